/*
 * Checks that AccountModelMapper, built with a real MoshiConverter, turns an AccountDO into the
 * account model the profile screens use. One case fills the answer and reads each field back. The
 * other leaves almost everything out and expects empty text, unknown units and default flags.
 */
package app.account.model

import app.json.MoshiConverter
import app.model.MeasurementUnit
import dalritor.applink.account.data.AccountDO
import dalritor.applink.account.data.OfferDO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account that the profile screens show, as the mapper builds it from the backend's answer. */
class AccountModelMapperTest {
    private val mapper = AccountModelMapper(MoshiConverter())

    @Test
    fun profileFieldsComeFromTheAccountAnswer() {
        val model = mapper.toAccountModel(
            AccountDO(
                id = "user-1", email = "alex@example.com", firstName = "Alex", country = "US", territory = "WI",
                cell = "+16085550100", language = "en", measurementUnits = "imperial",
                notificationTopics = arrayOf("photos"), notificationPhotosDisabled = true, consent = false,
                offerEligibility = listOf(OfferDO("Spring trial", "spring-trial", null, null, 30)),
            )
        )
        assertEquals("US", model.countryIso)
        assertEquals("WI", model.territoryIso)
        assertEquals("+16085550100", model.phoneNumber)
        // The lowercase "imperial" maps to MeasurementUnit.IMPERIAL, and isMetric is false for it.
        assertEquals(MeasurementUnit.IMPERIAL, model.measurementUnits)
        assertFalse(model.isMetric)
        assertEquals(listOf("photos"), model.notificationSpeciesIds.map { it.value })
        // The answer's flag is inverted: notificationPhotosDisabled = true gives
        // notificationPhotosEnabled false.
        assertFalse(model.notificationPhotosEnabled)
        assertFalse(model.userConsent)
        assertEquals(30, model.offerEligibility.single().duration)
    }

    @Test
    fun missingValuesGiveEmptyTextUnknownUnitsAndDefaultFlags() {
        // Only the units string is given, and its capitalised "Metric" is expected to map to
        // UNKNOWN, not to a metric unit.
        val model = mapper.toAccountModel(AccountDO(measurementUnits = "Metric"))
        assertEquals("", model.id)
        assertEquals("", model.lastName)
        assertEquals(MeasurementUnit.UNKNOWN, model.measurementUnits)
        // With the flags absent, photo notifications count as enabled and consent counts as given.
        assertTrue(model.notificationPhotosEnabled)
        assertTrue(model.userConsent)
        assertNull(model.hdVideosCount)
        assertTrue(model.offerEligibility.isEmpty())
    }
}
