/*
 * Refreshes the camera list, then runs the confirm dialog logic on the main dispatcher, because
 * that logic changes the UI.
 */
package app.profile2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAndShowCoroutine(private val owner: BuyFullHdPresenter) {
    suspend operator fun invoke() {
        val data = owner.cameraListRepository.refreshCameraList()
        withContext(Dispatchers.Main) {
            ConfirmDialogCoroutine(owner, data)()
        }
    }
}
