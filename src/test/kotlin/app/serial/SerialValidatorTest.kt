/*
 * Checks SerialValidator.isValid on three serial forms. The second argument decides whether a
 * serial made only of digits may pass.
 */
package app.serial

import app.applink.prefs.DeveloperPropertiesService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialValidatorTest {
    private val validator = SerialValidator(DeveloperPropertiesService())

    @Test
    fun base32SerialNeedsItsCheckCharacter() {
        assertTrue(validator.isValid("cam7-xk2q plmnk", false))
        assertFalse(validator.isValid("CAM7XK2QPLMNA", false))
    }

    @Test
    fun iccidNeedsItsLuhnDigit() {
        assertTrue(validator.isValid("8910042348144559361", false))
        // The two numbers differ only in the last digit, the Luhn check digit.
        assertFalse(validator.isValid("8910042348144559362", false))
    }

    @Test
    fun plainDigitSerialsPassOnlyWhenAsked() {
        assertTrue(validator.isValid("12345678901234", true))
        assertFalse(validator.isValid("12345678901234", false))
        // Thirteen digits fail even with the flag set.
        assertFalse(validator.isValid("1234567890123", true))
    }
}
