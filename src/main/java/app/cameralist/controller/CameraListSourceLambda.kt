package app.cameralist.controller

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the camera list of [source].
 */
class CameraListSourceLambda2(private val source: CameraListRepository) {
    /**
     * Each invocation asks source for one more camera list refresh.
     */
    suspend operator fun invoke(cx: CoroutineScope) {
        source.refreshCameraList()
    }
}
