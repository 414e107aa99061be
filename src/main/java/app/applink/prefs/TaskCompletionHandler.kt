/*
 * One listener class serves several kinds of asynchronous completion, chosen by the kind given at
 * construction. Its four untyped constructor arguments are cast inside the callbacks, and their
 * meaning depends on kind. For kind 0 they are the config update, the watched keys, the service
 * and the callback. For any other kind they are the review manager, the review wrapper, the
 * failure callback and the success callback. ready ignores kind and forwards all four arguments.
 */
package app.applink.prefs

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.ConfigUpdate
import com.salesforce.marketingcloud.sfmcsdk.modules.Config
import com.salesforce.marketingcloud.sfmcsdk.modules.Module
import com.salesforce.marketingcloud.sfmcsdk.modules.`Module$initModule$1`
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import app.callbacks3.DispatchingLambda
import app.dispatch.ReviewSuccessAdapter
import app.messaging.client.MultiKindHolder
import app.rating.PlayStoreReviewWrapper
import app.rating.ControllerActionReference
import app.calendar.SwitchLambda
import app.remoteconfig.RemoteConfigKey

/**
 * Shared completion callback. Kind 0 handles the activation that follows a real-time remote config
 * update; any other kind handles the result of a Play Store review flow request. It also forwards
 * the readiness of an SDK module.
 */
internal class TaskCompletionHandler<T>(private val kind: Int, arg0: Any, arg1: Any, arg2: Any, arg3: Any) : OnCompleteListener<T>, ModuleReadyListener {
    /**
     * These hold no type information, so the caller must pass them in the order the chosen branch
     * expects. A mismatch fails with a ClassCastException only when a callback fires.
     */
    private val arg0: Any
    private val arg1: Any
    private val arg2: Any
    private val arg3: Any

    init {
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                val changedKeys: Set<String> = (arg0 as ConfigUpdate).updatedKeys
                val watchedKeys: Set<String> = (arg1 as List<RemoteConfigKey>).map({ key -> key.key }).toSet()
                // For example, updated keys {"a","b"} and watched keys mapping to {"b","c"} give
                // ["b"].
                val watchedKeysChanged: List<String> = changedKeys.intersect(watchedKeys).toList()
                (arg2 as RemoteConfigurationService).logger.debug("RemoteConfigurationService setupRealTimeUpdates configUpdate list of changed watched keys: $watchedKeysChanged")
                // The changed keys are logged even when activation fails. The callback needs both
                // a successful task and at least one changed watched key. Success is judged by
                // isSuccessful, not by the task's Boolean result.
                if (task.isSuccessful) {
                    if (watchedKeysChanged.isNotEmpty()) {
                        (arg3 as SwitchLambda).invoke()
                    }
                }
            }
            else -> {
                val failureCallback = arg2 as ControllerActionReference
                val wrapper = arg1 as PlayStoreReviewWrapper
                if (task.isSuccessful) {
                    val activity = wrapper.activity
                    // On success the result is assumed to be a ReviewInfo, which is handed to
                    // launchReviewFlow together with the wrapper's activity.
                    val reviewInfo = task.result as ReviewInfo
                    val reviewManager = arg0 as ReviewManager
                    val reviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    // The success path receives the fourth argument, and the failure path receives
                    // the third.
                    reviewFlow.addOnSuccessListener(ReviewSuccessAdapter(MultiKindHolder(16, wrapper, arg3 as ControllerActionReference), 17))
                    reviewFlow.addOnFailureListener(DispatchingLambda(12, wrapper, failureCallback))
                } else {
                    val exception = task.exception
                    wrapper.logger.error(
                        "PlayStoreReviewManagerWrapper - Internal error while requesting ReviewFlow",
                        exception ?: RuntimeException("PlayStoreReviewManagerWrapper - Internal error while requesting ReviewFlow")
                    )
                    // On a failed request the failure callback runs after logging, and no review
                    // flow is launched.
                    failureCallback.invoke()
                }
            }
        }
    }

    override fun ready(mi: ModuleInterface) {
        // Passes the four stored arguments, cast in order, plus the ready module to a static
        // helper.
        `Module$initModule$1`.a(arg0 as `Module$initModule$1`, arg1 as Module, arg2 as Config, arg3 as ModuleReadyListener, mi)
    }
}
