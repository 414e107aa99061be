/*
 * Singleton that holds shared map rendering state: a scalar value, an optional view-projection
 * controller, a data list view and three matrices that all start as the identity.
 */
package app.map.callbacks

import app.geometry2.DataListView
import app.geometry2.Mat4
import app.graphics.camera.ViewProjectionController

object MapState {
    var value: Double = 0.0
    var viewProjection: ViewProjectionController? = null
    val identityMatrix: Mat4
    val baseMatrix: Mat4
    val dataView: DataListView
    var activeMatrix: Mat4

    init {
        Mat4()
        val identity = Mat4.IDENTITY
        identityMatrix = Mat4.copyOf(identity)
        Mat4()
        val base = Mat4()
        // Clearing first leaves exactly the identity entries, whatever a new Mat4 holds.
        base.values.clear()
        base.values.addAll(identity)
        baseMatrix = base
        dataView = DataListView()
        Mat4()
        val active = Mat4()
        active.values.clear()
        active.values.addAll(identity)
        activeMatrix = active
    }
}
