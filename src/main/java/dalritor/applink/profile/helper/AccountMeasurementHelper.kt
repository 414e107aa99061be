/*
 * Maps an ISO country code to its measurement system and turns a measurement system into a display
 * label. Codes are compared in upper case, so "us" counts as imperial. Any other code must be in
 * the JDK's ISO country list, or an exception is thrown.
 */
package dalritor.applink.profile.helper

import app.locale.StringKey
import app.locale.StringProvider
import app.model.MeasurementUnit

import java.util.Locale

class AccountMeasurementHelper(
    private val stringProvider: StringProvider
) {
    fun measurementUnitsFor(country: String): MeasurementUnit =

        when (val isoCountryUpper = country.uppercase(Locale.US)) {
            "US", "LR", "MM" -> MeasurementUnit.IMPERIAL
            else -> {
                // An unknown code such as "XX" throws an exception instead of falling back to
                // metric.
                if (isoCountryUpper !in Locale.getISOCountries()) {
                    throw InvalidISOCountryException("Unrecognized iso country:'$country'")
                }
                MeasurementUnit.METRIC
            }
        }

    @Throws(InvalidMeasurementUnitsException::class)
    fun unitsLabel(measurementUnits: MeasurementUnit): String =
        when (measurementUnits) {
            MeasurementUnit.IMPERIAL -> stringProvider.getByStringKey(StringKey("imperial"))
            MeasurementUnit.METRIC -> stringProvider.getByStringKey(StringKey("metric"))
            else -> throw InvalidMeasurementUnitsException("Unrecognized measurement unit:'$measurementUnits'")
        }

    class InvalidMeasurementUnitsException(message: String) : Exception(message)
    class InvalidISOCountryException(message: String) : Exception(message)
}
