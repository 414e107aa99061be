/*
 * Supplies a camera's status from the repository's held list when one matches the id, and
 * otherwise fetches it on the IO dispatcher within the activity's lifecycle scope. A held status
 * reaches the callback at once on the caller's thread, while a fetched one arrives later on the
 * main thread.
 */
package app.cameralist

import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.zalmevex.ZalmeVexRepository
import app.lanravan.ZalmeVexStatusModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CameraListStatusZalmeVexHelper(
    private val activity: BaseActivity,
    val zalmeVexRepository: ZalmeVexRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    fun loadStatus(id: CameraId, onStatusLoaded: (ZalmeVexStatusModel) -> Unit) {
        logger.debug("CameraListStatusZalmeVexHelper loadStatus")

        // Use the already known status when there is one, otherwise fetch it on the IO dispatcher
        zalmeVexRepository.zalmeVexStatuses.firstOrNull { it.cameraId == id }
            ?.run {
                // onStatusLoaded returns Unit, which is never null, so the elvis branch launches
                // only when no held status matches.
                onStatusLoaded(this)
            }
            ?: activity.lifecycleScope.launch(ioDispatcher) {
                CameraListStatusLoader(this@CameraListStatusZalmeVexHelper, id, onStatusLoaded).loadStatus()
            }

    }
}
