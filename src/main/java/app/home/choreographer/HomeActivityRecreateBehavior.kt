/*
 * Restarts the home activity in place when the gallery feed's stored last-update time is more than
 * 12 hours old. Stored epoch millis are turned into a zoned time and compared with the current
 * time. When the feed is stale, the gallery update time is written through the preference service,
 * and the same intent is relaunched without animation.
 */
package app.home.choreographer

import android.content.Intent
import java.time.Instant
import java.time.ZonedDateTime
import app.logging.LogLevel
import app.logging.Logger2
import app.applink.prefs.PreferenceService
import dalritor.applink.app.home.HomeActivity
import clock.TimeProvider

class HomeActivityRecreateBehavior(
    val activity: HomeActivity,
    val timeService: TimeProvider,
    val preferenceService: PreferenceService,
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * @return true if the activity was destroyed. false otherwise.
     */
    fun maybeRecreateHomeActivity(): Boolean {
        val now = timeService.now()
        val lastUpdateMillis = preferenceService.prefs.getLong("PREF_GALLERY_LAST_UPDATE", 0L)
        // A stored 0 means no update was recorded, and then the method always returns false.
        val galleryFeedLastUpdate: ZonedDateTime? = if (lastUpdateMillis == 0L) {
            null
        } else {
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastUpdateMillis), timeService.zoneId())
        }
        logger.debug("HomeActivityRecreateBehavior maybeRecreateHomeActivity now:$now galleryFeedLastUpdate:$galleryFeedLastUpdate THRESHOLD_FOR_ACTIVITY_RECREATION_IN_HOURS:12")
        if (galleryFeedLastUpdate != null) {
            // Last update 08:00 plus 12 hours gives 20:00. If now is 20:01, 20:00 is before it, so
            // the activity recreates. At exactly 20:00 isBefore is false and nothing happens.
            if (galleryFeedLastUpdate.plusHours(12L).isBefore(now)) {
                logger.info("HomeActivityRecreateBehavior maybeRecreateHomeActivity exceeding threshold. Recreating")
                preferenceService.setGalleryLastUpdate()

                val intent = activity.getIntent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // The activity finishes, then restarts from its own intent.
                // overridePendingTransition(0, 0) removes the transition animation between them.
                activity.finish()
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
                return true
            }
        }
        return false
    }

}
