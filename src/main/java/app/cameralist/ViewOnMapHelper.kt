package app.cameralist

import android.content.Context
import app.camera.CameraModel
import app.locale.StringProvider
import app.maps.repository.UserMarkerRepository
import app.model.CameraId

/**
 * The "view on map" action of a camera: a camera whose place is known (its GPS position or a
 * marker the user set for it) is shown on the map ([goToCameraOnMap]); any other opens its settings ([goToCameraSettings]), where
 * its place is set.
 */
abstract class ViewOnMapHelper(
    val stringProvider: StringProvider,
    val userMarkerRepository: UserMarkerRepository,
) {
    abstract fun goToCameraSettings(id: CameraId)

    abstract fun goToCameraOnMap(cameraId: CameraId)

    fun invokeGoToCameraOnMap(camera: CameraModel) {
        val hasPlace = camera.cameraLocation != null ||
            userMarkerRepository.stateFlow.value.list.any { it.cameraId == camera.id }
        if (hasPlace) goToCameraOnMap(camera.id) else goToCameraSettings(camera.id)
    }

    /** The same action from a list item (the context is not needed). */
    fun viewOnMap(context: Context, camera: CameraModel) = invokeGoToCameraOnMap(camera)
}
