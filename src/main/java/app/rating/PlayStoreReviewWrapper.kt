/*
 * Wraps the Play in-app review flow: showInAppRating asks the review manager for review info, and
 * launches the review flow against the activity only if that request succeeds. It calls
 * onSuccessBlock once the launch task completes, or onFailBlock when the request fails.
 */
package app.rating

import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import com.google.android.play.core.review.ReviewManagerFactory

class PlayStoreReviewWrapper(baseActivity: BaseActivity) {
    private val baseActivity: BaseActivity = baseActivity
    private val wrapperState = Logger2(LogLevel.NONE, false, 0)
    val logger: Logger2 get() = wrapperState

    fun showInAppRating(onSuccessBlock: () -> Unit, onFailBlock: () -> Unit) {
        wrapperState.log("PlayStoreReviewManagerWrapper showInAppRating START")
        val reviewManager = ReviewManagerFactory.create(baseActivity)
        val request = reviewManager.requestReviewFlow()
        // A failed request fires this listener and the complete listener below, so a failure is
        // both logged and passed on to onFailBlock.
        request.addOnFailureListener { exception ->
            wrapperState.log("PlayStoreReviewManagerWrapper requestReviewFlow error: $exception")
        }
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The completion listener runs whatever the launch task's outcome, so
                // onSuccessBlock runs even if the flow was not shown.
                reviewManager.launchReviewFlow(baseActivity, task.result)
                    .addOnCompleteListener { onSuccessBlock() }
            } else {
                onFailBlock()
            }
        }
    }
}
