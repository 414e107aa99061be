package app.rating

import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import clock.TimeProvider

/**
 * Holds the clock and preferences alongside a logger at LogLevel.NONE. The app's start counts its
 * launches (SplashStartupLambda); enough of them within a week reach the threshold.
 */
class RatingAppUsageMonitor constructor(
    val timeProvider: TimeProvider,
    val preferenceService: PreferenceService,
) {
    val logger = Logger2(LogLevel.NONE, false, 0)

    /** Whether the app has been used often enough to ask for a review. */
    fun hasReachedThreshold(): Boolean =
        preferenceService.prefs.getBoolean("PREF_RATING_APP_USAGE_THRESHOLD_REACHED", false)
}
