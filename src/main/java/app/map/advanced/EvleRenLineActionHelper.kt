/*
 * Turns the outcome of a user-line network call into map and overlay updates. handleResult may be
 * called off the main thread, so each UI step inside it switches to Dispatchers.Main. A success
 * for a user line refreshes the line list, redraws the lines and then hides the loading overlay.
 * Any other success only hides the overlay, and every failure hides it and shows a dialog.
 */
package app.map.advanced

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.ui.EvleRenViewModel
import app.maps.repository.UserLineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenLineActionHelper(
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val evleRenLineDisplayHelper: EvleRenLineDisplayHelper,
    private val evleRenLineFormEditHelper: EvleRenLineFormDisplayHelper,
    val userLineRepository: UserLineRepository,
    private val evleRenViewModel: EvleRenViewModel
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /** The map's view model, under the name the refresh step reads. */
    val viewModel: EvleRenViewModel get() = evleRenViewModel

    suspend fun handleResult(result: NetworkResult<*>, isUserLine: Boolean) {
        when (result) {
            is NetworkSuccessData -> {
                if (isUserLine) {
                    // Redrawing waits for reloadLines to return, so the repository refresh has
                    // finished before the lines are drawn again.
                    reloadLines()
                    withContext(Dispatchers.Main) {
                        evleRenLineDisplayHelper.redrawLines()
                    }
                    setLoading(false)
                } else {
                    setLoading(false)
                }
            }

            else -> {
                // Every result that is not NetworkSuccessData lands here, including
                // NetworkErrorData with other states; INVALID_JSON differs only in its log
                // message.
                if (result is NetworkErrorData && result.state == ErrorType.INVALID_JSON) {
                    logger.debug("EvleRenLineActionHelper handleResult INVALID_JSON")
                    setLoading(false)
                    withContext(Dispatchers.Main) { ShowDialogLambda(this@EvleRenLineActionHelper).invoke() }
                    // Returning stops the overlay from being hidden and the dialog from being
                    // shown a second time.
                    return
                }

                logger.debug("EvleRenLineActionHelper handleResult Connection error")
                setLoading(false)
                withContext(Dispatchers.Main) { ShowDialogLambda(this@EvleRenLineActionHelper).invoke() }
            }
        }
    }

    /**
     * The refresh step runs on the main thread first; the repository refresh then runs in the
     * caller's context.
     */
    private suspend fun reloadLines() {
        withContext(Dispatchers.Main) { RefreshLambda(this@EvleRenLineActionHelper).invoke() }
        userLineRepository.refreshUserLineList()
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) baseLoadingOverlayHelper.showLoading()
        else baseLoadingOverlayHelper.hideLoadingIfVisible()
    }

}
