package app.core

import android.content.ClipData
import android.content.ClipboardManager
import app.map.ui.EvleRenShapeDisplayController
import app.maps.model.UserShapeModel

/**
 * The shape info sheet's copy button, in the form the shape display builds it (kind 26 of the
 * merged click lambdas): copies the shape's centre, the mean of its points, as "lat,lon" under the
 * clip label "gps"; a shape with no points copies "0.0,0.0".
 * The file sits beside its one caller, so it comes into the build with the map's folder.
 */
class DispatchLambda(
    private val kind: Int,
    private val controller: EvleRenShapeDisplayController,
    private val shape: UserShapeModel?,
) : () -> Unit {
    override fun invoke() {
        val points = shape?.coordinates.orEmpty()
        val latitude = if (points.isEmpty()) 0.0 else points.sumOf { it.latitude } / points.size
        val longitude = if (points.isEmpty()) 0.0 else points.sumOf { it.longitude } / points.size
        val clipboard = controller.fragment.activity?.getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("gps", "$latitude,$longitude"))
    }
}
