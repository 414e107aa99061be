/*
 * Turns the camera list into filter items: a single text placeholder when there are no cameras,
 * otherwise one named item per camera holding its id value, title and icon URL.
 */
package app.callbacks

import ui.model.NamedItem
import ui.model.TextItem
import dalritor.applink.R

/** Builds the camera section items (empty placeholder or one per camera). */
class BuildCameraItemsLambda(private val controller: GalleryOwnedFilterViewModel) {
    suspend operator fun invoke(): List<Any> {
        val cameras = controller.cameraListRepository.state.cameras
        return if (cameras.isEmpty()) {
            listOf(TextItem(controller.stringProvider.getString(R.string.kids_camera_haven_message)))
        } else {
            cameras.map { NamedItem(it.id.value, it.title, it.iconUrl) }
        }
    }
}
