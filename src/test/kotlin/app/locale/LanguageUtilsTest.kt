/*
 * Checks toLanguage2 and the locale of INTERNATIONAL. toLanguage2 maps a language code to
 * CurrentLanguage regardless of case, and gives null for an unknown code or a null string.
 */
package app.locale

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageUtilsTest {
    @Test
    fun languageCodesMapToLanguagesWhateverTheirCase() {
        assertEquals(CurrentLanguage.FR, "fr".toLanguage2())
        assertEquals(CurrentLanguage.SV, "Sv".toLanguage2())
    }

    @Test
    fun unsupportedOrMissingCodeGivesNoLanguage() {
        assertNull("xx".toLanguage2())
        // The cast lets the nullable-receiver extension be called on a null.
        assertNull((null as String?).toLanguage2())
    }

    @Test
    fun internationalUsesTheFrenchLocale() {
        assertEquals(Locale.FRENCH, CurrentLanguage.INTERNATIONAL.toLocale())
    }
}
