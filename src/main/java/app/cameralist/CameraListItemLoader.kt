/*
 * Loads one camera's details by its id through the lazy repository, which also applies the update.
 */
package app.cameralist

import app.cameralist.controller.CameraListLazyRepository
import app.camera.CameraListItem

internal class CameraListItemLoader(
    private val repository: CameraListLazyRepository,
    private val model: CameraListItem,
) {
    suspend fun loadCameraItem() {
        val uuid = model.id
        repository.loadCameraDetailsAndUpdate(uuid)
    }
}
