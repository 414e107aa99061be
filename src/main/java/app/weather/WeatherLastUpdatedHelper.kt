package app.weather

import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import dalritor.applink.R
import java.time.ZonedDateTime

/**
 * Builds the weather card's "last updated" line from the time the cached weather was stored.
 */
class WeatherLastUpdatedHelper(
    private val stringProvider: StringProvider,
    private val dateStringHelper: DateStringHelper,
) {
    fun weatherLastUpdated(updatedOn: ZonedDateTime): String =
        stringProvider.getString(R.string.weather_last_updated)
            .replace("{date}", dateStringHelper.formatDateTime(updatedOn))
}
