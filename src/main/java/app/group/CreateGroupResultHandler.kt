/*
 * Creates a group and turns the network outcome into UI. saveOrUpdateMarker shows the loading
 * overlay and launches GroupFetchLambda on the IO dispatcher; that block calls the repository and
 * passes its result back to handleResult. handleResult hides the overlay on every path. Failures
 * get an error dialog on the main thread, and success refreshes the group list and closes the
 * activity.
 */
package app.group

import android.app.Activity
import android.content.Intent
import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.banner.LoadingOverlayHelper
import androidx.appcompat.app.AlertDialog
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.Group2
import app.maps.repository.MapGroupRepository
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.R
import dalritor.applink.groups.CreateGroupActivity

class CreateGroupResultHandler(val activity: CreateGroupActivity,
                               val stringProvider: StringProvider,
                               val baseLoadingOverlayHelper: LoadingOverlayHelper,
                               val mapGroupRepository: MapGroupRepository) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Creates a group of the given name: the loading overlay shows while the request runs, and
     * handleResult reports the outcome.
     */
    fun saveOrUpdateMarker(groupName: String) {
        baseLoadingOverlayHelper.showLoading()
        // Runs in the activity's lifecycleScope, so the request is cancelled if the activity is
        // destroyed. The group name travels into GroupFetchLambda as its groupId.
        activity.lifecycleScope.launch(Dispatchers.IO, block = GroupFetchLambda(this, groupName))
    }

    /**
     * Any result that is not NetworkSuccessData must be a NetworkErrorData, or the cast below
     * throws. newGroup is only read on success.
     */
    suspend fun handleResult(result: NetworkResult<*>, newGroup: Group2?) {
        if (result !is NetworkSuccessData) {
            // INVALID_JSON and every other error type end the same way and differ only in the
            // debug message.
            when((result as NetworkErrorData).state){
                ErrorType.INVALID_JSON -> {
                    logger.debug("MapsMarkerSaveHelper handleResult INVALID_JSON")

                    baseLoadingOverlayHelper.hideLoadingIfVisible()
                    // handleResult is called from the IO coroutine, so the dialog is built and
                    // shown on the main thread here.
                    withContext(Dispatchers.Main){
                        AlertDialog.Builder(activity, R.style.CustomAlertDialogNoTitleStyle)
                            .setTitle(stringProvider.getString2(R.string.error))
                            .setMessage(stringProvider.getString2(R.string.alertMsgError))
                            .setPositiveButton(stringProvider.getString2(R.string.ok), null)
                            .show()
                    }
                }
                else -> {
                    logger.debug("MapsMarkerSaveHelper handleResult Connection error")

                    baseLoadingOverlayHelper.hideLoadingIfVisible()
                    withContext(Dispatchers.Main){
                        AlertDialog.Builder(activity, R.style.CustomAlertDialogNoTitleStyle)
                            .setTitle(stringProvider.getString2(R.string.error))
                            .setMessage(stringProvider.getString2(R.string.alertMsgError))
                            .setPositiveButton(stringProvider.getString2(R.string.ok), null)
                            .show()
                    }
                }
            }
        } else {
            // After Save
            baseLoadingOverlayHelper.hideLoadingIfVisible()
            mapGroupRepository.refreshGroupList()

            // Only a non-null group is sent back: setResult with RESULT_OK and the group under
            // "group" comes before finish, so the caller receives it.
            if(newGroup != null) {
                val intent = Intent()
                intent.putExtra("group", newGroup)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            activity.finish()
        }
    }

}
