/*
 * Loads guests from the database, then rebuilds the shared-cameras list from its local cache entry
 * and publishes it. A successful conversion publishes LOADED with the cached list. Any exception
 * thrown during conversion or publishing is logged, and ERROR is published with an empty list.
 */
package app.zalmevex

import kotlinx.coroutines.CoroutineScope
import app.model.CameraListStatus
import app.lanravan.SharedCamerasListData

internal class LoadSharedCamerasLambda(val repository: ZalmeVexRepository) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.loadGuestFromDb()
        with(repository) {
            val zalmeVexListFlow = this.zalmeVexListFlow
            val logger = this.logger

            logger.debug("ZalmeVexRepository loadSharedCamerasFromDB() START")

            val cache = localCacheDao.getEntity("shared-cameras/all")

            // Without a cache entry nothing is published, so the flow keeps its existing status
            // and list.
            if (cache != null) {
                try {
                    val sharedCamerasList =
                        zalmeVexAssembler.fromCacheEntity(cache)

                    logger.debug("ZalmeVexRepository loadSharedCamerasFromDB list size:${sharedCamerasList.size}")

                    // previousStatus is the flow's status just before this publish; for example, a
                    // flow at ERROR records ERROR here alongside the new LOADED status.
                    this.publishSharedCamerasList(
                        SharedCamerasListData(
                            status = CameraListStatus.LOADED,
                            previousStatus = zalmeVexListFlow.value.status,
                            sharedCamerasList
                        )
                    )
                } catch (e: Exception) {
                    logger.error("ZalmeVexRepository loadSharedCamerasFromDB exception", e)
                    this.publishSharedCamerasList(
                        SharedCamerasListData(
                            status = CameraListStatus.ERROR,
                            previousStatus = zalmeVexListFlow.value.status,
                            emptyList()
                        )
                    )
                }
            }
        }
    }
}
