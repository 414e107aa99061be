/*
 * Formats a stored phone number for national display, and gives an empty string for blank or
 * unparseable input.
 */
package app.profile.helper

import app.logging.LogLevel
import app.logging.Logger2
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ProfilePhoneHelper {

  private val logger = Logger2(LogLevel.NONE, false, 0)

  /**
   * Returns the phone number in national format, or an empty string.
   */
  fun toNationalFormat(phoneNumber: String): String =
    if (phoneNumber.isNotBlank()) {
      with (PhoneNumberUtil.getInstance()) {
        try {
          // With no default region, parsing succeeds only for numbers written in international
          // form with a leading plus sign.
          format(parse(phoneNumber, null), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: Exception) {
          logger.error("ProfilePhoneHelper phoneNumberToNationalFormat ERROR", e)
          ""
        }
      }
    } else ""
}
