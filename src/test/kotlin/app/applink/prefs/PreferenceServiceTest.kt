/*
 * Checks PreferenceService over Robolectric's SharedPreferences: the language setting, the
 * date-format default, per-key gallery filters, and recovery from stored rating stamps it cannot
 * parse.
 */
package app.applink.prefs

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.locale.CurrentLanguage
import clock.TimeProvider
import formats.DateFormat2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceServiceTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val service = PreferenceService(application, TimeProvider())

    @Test
    fun languageFollowsTheSystemUntilSetThenKeepsTheChoice() {
        assertEquals(CurrentLanguage.EN, service.language2)
        service.language2 = CurrentLanguage.FR
        // A second service reads FR back, so the choice is persisted and not only held by the
        // first instance.
        assertEquals(CurrentLanguage.FR, PreferenceService(application, TimeProvider()).language2)
    }

    @Test
    fun dateFormatDefaultsToMonthFirst() {
        assertEquals(DateFormat2.MDY, service.getDateFormat())
    }

    @Test
    fun settingOneUniversalFilterKeepsTheOthers() {
        // Each call replaces only its own key, so the filters map still holds the camera set after
        // the species set is written.
        service.setUniversalFilter("CAMERAS", setOf("c1"))
        service.setUniversalFilter("SPECIES", setOf("deer", "bear"))
        assertEquals(
            mapOf("CAMERAS" to setOf("c1"), "SPECIES" to setOf("deer", "bear")),
            service.galleryUniversalFilters,
        )
    }

    @Test
    fun unreadableRatingStampsAreClearedAndGiveNone() {
        application.getSharedPreferences("applink_prefs", 0).edit()
            .putString(PREF_RATING_APP_USAGE_STAMPS, "1000,abc").commit()
        assertTrue(service.getRatingAppUsages().isEmpty())
        // One unparsable stamp discards the whole list, and the stored value is rewritten as empty
        // text rather than removed.
        assertEquals("", application.getSharedPreferences("applink_prefs", 0).getString(PREF_RATING_APP_USAGE_STAMPS, null))
    }
}
