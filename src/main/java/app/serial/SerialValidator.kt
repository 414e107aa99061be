/*
 * Accepts a normalized serial if any of three checks passes, tried in order. The first is a
 * base-32 string with a trailing check character, the second a Luhn-checked ICCID. The third, used
 * only when includeSerialPattern is true, is a 14- or 16-digit number or an ICCID with no checksum
 * test. A failed check falls through to the next.
 */
package app.serial

import app.applink.prefs.DeveloperPropertiesService
import app.camera.ui.NormalizeUtils

/**
 * Validates camera serial numbers across multiple allowed formats.
 */
class SerialValidator(private val developerProperties: DeveloperPropertiesService) {
  private val base32Pattern = Regex("^[A-Z2-7]{11,14}$") // Dynamic width (11-14 characters)
  private val iccidPattern = Regex("^89\\d{17,18}$") // 19 or 20-digit ICCID pattern
  private val serialPattern = Regex("^(\\d{14}|\\d{16}|89\\d{17,18})$") // Optional: 14, 16-digit, or ICCID
  private val base32Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

  /**
   * Validates a camera serial number across multiple allowed formats.
   */
  fun isValid(serial: String, includeSerialPattern: Boolean): Boolean {
    val normalizedSerial = NormalizeUtils.normalize(serial)

    if (normalizedSerial.isNotEmpty() && normalizedSerial.matches(base32Pattern)) {
      // Extract the checksum character
      val assignedCheckDigit = base32Alphabet.indexOf(normalizedSerial.last())

      var calculatedCheckDigit = 0
      var evenOdd = 0
      for (char in normalizedSerial.substring(0, normalizedSerial.length - 1).trim()) {
        evenOdd++
        val x = base32Alphabet.indexOf(char)
        // The first, third and later odd-position characters have their index doubled, and the
        // decimal digits of each value are added. For example, 'Z' (index 25) in first place gives
        // 50, which adds 5.
        calculatedCheckDigit += ((x * Math.pow(2.0, (evenOdd % 2).toDouble())).toInt())
          .toString().toCharArray().sumBy { it.toString().toInt() }
      }

      // For a sum of 5, 31*5 % 32 = 27, so the last character must be '3', the character at index
      // 27.
      calculatedCheckDigit =
        (base32Alphabet.length - 1) * calculatedCheckDigit % base32Alphabet.length

      if (calculatedCheckDigit == assignedCheckDigit) {
        return true
      }
    }

    // Check for ICCID format
    if (normalizedSerial.matches(iccidPattern)) {
      var sum = 0
      // Luhn check: digits in odd positions counted from the right are added as they are.
      for (x in normalizedSerial.length - 1 downTo 0 step 2) {
        sum += normalizedSerial[x].toInt() - '0'.toInt()
      }
      for (x in normalizedSerial.length - 2 downTo 0 step 2) {
        // The other digits are doubled, with 9 taken off when the result is over 9 (7 gives 14,
        // which counts as 5). A total that is a multiple of 10 passes.
        val doubled = (normalizedSerial[x].toInt() - '0'.toInt()) * 2
        sum += if (doubled > 9) doubled - 9 else doubled
      }
      if (sum % 10 == 0) {
        return true
      }
    }

    val devAllowDummy = developerProperties.allowDummyData
    // Accepts an ICCID here even if it failed the Luhn check above.
    if (includeSerialPattern && normalizedSerial.matches(serialPattern)) {
      return true
    }
    return false
  }
}
