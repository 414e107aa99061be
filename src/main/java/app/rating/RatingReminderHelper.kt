/*
 * Links gallery activity to the in-app review prompt. If the rating-usage preference is enabled at
 * construction, monitorGallery is registered on the activity lifecycle. It then collects
 * ratingGalleryMonitor.galleryChanges on ioDispatcher through a CollectorAdapter bound to this
 * helper. Otherwise the helper only logs and never collects. postInAppReview passes the request to
 * PlayStoreReviewWrapper and records the outcome in started.
 */
package app.rating

import androidx.lifecycle.lifecycleScope
import app.applink.prefs.ConnectivityService
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.flow.CollectorAdapter
import app.settings.ui.runOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class RatingReminderHelper constructor(
    private val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    private val baseActivity: BaseActivity,
    private val ratingGalleryMonitor: RatingGalleryMonitor,
    val ratingAppUsageMonitor: RatingAppUsageMonitor,
    val connectivityService: ConnectivityService,
    private val playStoreReviewManagerWrapper: PlayStoreReviewWrapper,
    val preferenceService: PreferenceService,
) {
    val reminderState = Logger2(LogLevel.NONE, false, 0)

    /**
     * Starts false and stays false until a review is requested; it then records the result of the
     * latest request.
     */
    var started = false

    init {
        // The preference is read only once, so changing it later does not affect an existing
        // helper.
        if (preferenceService.isRatingUsageEnabled()) {
            baseActivity.runOnLifecycle(::monitorGallery)
        } else {
            reminderState.log("RatingReminderHelper - isRatingAppUsageEnabled is false")
        }
    }

    private fun monitorGallery() {
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            // Offers the in-app review when the gallery monitor reports its threshold and the
            // rating rules hold
            ratingGalleryMonitor.galleryChanges.collect(CollectorAdapter(this@RatingReminderHelper, 8))
        }
    }

    /** Launched against the activity, so it runs on mainDispatcher; a failed request may be retried. */
    fun postInAppReview() {
        // A failed request sets started back to false, so a later call can try again.
        playStoreReviewManagerWrapper.showInAppRating(
            onSuccessBlock = { started = true },
            onFailBlock = { started = false }
        )
    }
}
