/*
 * Sets the first list state: if no base info comes from the cache and no one is logged in, it
 * publishes an empty list marked LOADED, with INITIALIZING as the previous status.
 */
package app.cameralist.controller

import app.model.CameraListStatus
import app.camera.CameraDisplayListData

class LoadStateInitializer(
    private val repository: CameraListLazyRepository
) {
    suspend fun initialize() {
        // The login check runs only when the cache load returns false.
        if (!repository.loadBaseInfoFromCache() && !repository.applicationContextProvider.currentState().isLoggedIn) {
            repository.publishDisplayList(
                CameraDisplayListData(
                    status = CameraListStatus.LOADED,
                    previousStatus = CameraListStatus.INITIALIZING,
                    list = emptyList()
                )
            )
        }
    }
}
