package app.rating

import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import clock.TimeProvider

/**
 * Holds the clock and preferences alongside a logger at LogLevel.NONE.
 */
class RatingAppUsageMonitor constructor(
    private val timeService: TimeProvider,
    private val preferenceService: PreferenceService,
) {
    private val appUsageState = Logger2(LogLevel.NONE, false, 0)
}
