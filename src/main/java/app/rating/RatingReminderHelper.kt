package app.rating

import androidx.lifecycle.lifecycleScope
import app.applink.prefs.ConnectivityService
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RatingReminderHelper constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val baseActivity: BaseActivity,
    private val ratingGalleryMonitor: RatingGalleryMonitor,
    private val ratingAppUsageMonitor: RatingAppUsageMonitor,
    private val connectivityService: ConnectivityService,
    private val playStoreReviewManagerWrapper: PlayStoreReviewWrapper,
    private val preferenceService: PreferenceService,
) {
    val reminderState = Logger2(LogLevel.NONE, false, 0)

    var started = false

    init {
        // With rating usage disabled, no collector starts and gallery changes never reach the
        // review prompt.
        if (preferenceService.isRatingUsageEnabled) {
            baseActivity.runOnLifecycle(::monitorGallery)
        } else {
            reminderState.log("RatingReminderHelper - isRatingAppUsageEnabled is false")
        }
    }

    private fun monitorGallery() {
        baseActivity.lifecycleScope.launch(ioDispatcher) {
            // Offers the in-app review when the gallery monitor reports a change
            ratingGalleryMonitor.galleryChanges.collect {
                // started becomes true only after a review flow completes, so a change arriving
                // while a request is pending can start another request.
                if (!started) {
                    // The review flow is launched against the activity, so it is requested on
                    // mainDispatcher.
                    withContext(mainDispatcher) {
                        playStoreReviewManagerWrapper.showInAppRating(
                            onSuccessBlock = { started = true },
                            onFailBlock = { started = false }
                        )
                    }
                }
            }
        }
    }
}
