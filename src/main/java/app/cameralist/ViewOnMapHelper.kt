package app.cameralist

import android.content.Context
import app.camera.CameraModel
import app.locale.StringProvider
import app.maps.repository.UserMarkerRepository
import app.model.CameraId

/**
 * The "view on map" action of a camera: a camera whose place is known (its GPS position or a
 * marker the user set for it) is shown on the map ([n]); any other opens its settings ([m]), where
 * its place is set.
 */
abstract class ViewOnMapHelper(
    val stringProvider: StringProvider,
    val userMarkerRepository: UserMarkerRepository,
) {
    abstract fun m(id: CameraId)

    abstract fun n(cameraId: CameraId)

    fun invokeGoToCameraOnMap(camera: CameraModel) {
        val hasPlace = camera.cameraLocation != null ||
            userMarkerRepository.stateFlow.value.list.any { it.cameraId == camera.id }
        if (hasPlace) n(camera.id) else m(camera.id)
    }

    /** The same action from a list item (the context is not needed). */
    fun p(context: Context, camera: CameraModel) = invokeGoToCameraOnMap(camera)
}
