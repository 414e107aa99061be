package app.serial

import app.applink.prefs.DeveloperPropertiesService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialValidatorTest {
    private val validator = SerialValidator(DeveloperPropertiesService())

    @Test
    fun activationCodeNeedsItsCheckCharacterWhateverItsSpacingOrCase() {
        assertTrue(validator.isValid("ABCDEFGHIJ2K", false))
        assertTrue(validator.isValid("abcd-efgh ij2k", false))
        assertFalse(validator.isValid("ABCDEFGHIJ2L", false))
    }

    @Test
    fun simNumberNeedsItsLuhnDigitUnlessPlainSerialsAreAllowed() {
        assertTrue(validator.isValid("89014103211118510720", false))
        assertFalse(validator.isValid("89014103211118510721", false))
        assertTrue(validator.isValid("89014103211118510721", true))
        assertTrue(validator.isValid("12345678901234", true))
        assertFalse(validator.isValid("12345678901234", false))
    }
}
