/*
 * Turns the result of a group settings network call into UI effects. An error hides the loading
 * overlay and shows an error dialog on the main thread. A success hides the overlay, refreshes the
 * group list, finishes the activity when isLeaving is set, and then runs the caller's callback.
 * handleResult is a suspend function, so callers such as UpdateGroupLambda call it from a
 * coroutine once their request has returned.
 */
package app.group

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.repository.MapGroupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.groups.GroupSettingActivity

class GroupSettingSaveHelper(
    val activity: GroupSettingActivity,
    val stringProvider: StringProvider,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val mapGroupRepository: MapGroupRepository,
    val settingViewModel: GroupSettingViewModel
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    suspend fun handleResult(
        result: NetworkResult<*>,
        isLeaving: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        when (result) {
            !is NetworkSuccessData -> {
                // Every non-success result is treated as NetworkErrorData. Both error kinds end
                // the same way and differ only in the logged message.
                when ((result as NetworkErrorData).state) {
                    ErrorType.INVALID_JSON -> {
                        logger.debug("MapsMarkerSaveHelper handleResult INVALID_JSON")
                        setLoading(boolean = false)
                        // withContext switches to Dispatchers.Main, so the dialog is shown on the
                        // UI thread whatever dispatcher the caller runs on. The return skips the
                        // list refresh and the callback.
                        withContext(Dispatchers.Main, GroupErrorDialogLambda(outer = this))
                        return
                    }
                    else -> {
                        logger.debug("MapsMarkerSaveHelper handleResult Connection error")
                        setLoading(boolean = false)
                        withContext(Dispatchers.Main, GroupErrorDialogLambda(outer = this))
                        return
                    }
                }
            }
            else -> {
                setLoading(boolean = false)
                mapGroupRepository.refreshGroupList()
                // The activity finishes after a leave or a delete. The callback
                // runs only on success, after the list refresh.
                if (isLeaving) {
                    activity.finish()
                }
                callback?.invoke()
            }
        }

    }

    fun setLoading(boolean: Boolean) {
        if (boolean) {
            baseLoadingOverlayHelper.showLoading()
        } else {
            baseLoadingOverlayHelper.hideLoadingIfVisible()
        }
    }
}
