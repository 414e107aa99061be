/*
 * Calls AccountMeasurementHelper.measurementUnitsFromCountry with two-letter country codes,
 * checking which give imperial and which give metric units. A three-letter code throws
 * InvalidISOCountryException.
 */
package app.profile.helper

import app.model.MeasurementUnit
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidISOCountryException
import org.junit.Assert.assertEquals
import org.junit.Test

/** The units an account gets by default from its country. */
class AccountMeasurementHelperTest {

    @Test
    fun theThreeImperialCountriesGetImperialAndOthersMetric() {
        // The code is also accepted in lowercase.
        assertEquals(MeasurementUnit.IMPERIAL, AccountMeasurementHelper.measurementUnitsFromCountry("us"))
        assertEquals(MeasurementUnit.IMPERIAL, AccountMeasurementHelper.measurementUnitsFromCountry("LR"))
        assertEquals(MeasurementUnit.IMPERIAL, AccountMeasurementHelper.measurementUnitsFromCountry("MM"))
        assertEquals(MeasurementUnit.METRIC, AccountMeasurementHelper.measurementUnitsFromCountry("CA"))
    }

    @Test(expected = InvalidISOCountryException::class)
    fun aThreeLetterCodeIsRefused() {
        AccountMeasurementHelper.measurementUnitsFromCountry("USA")
    }
}
