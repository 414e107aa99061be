/*
 * Resolves the user's currency from an explicit code, falls back to the country and then to US
 * dollars, and gives a display symbol. The fallback only ever returns one of supportedCurrencies.
 */
package app.profile.helper

import app.logging.LogLevel
import app.logging.Logger2
import java.util.Currency
import java.util.Locale

class ProfileCurrencyHelper {

  private val logger = Logger2(LogLevel.NONE, false, 0)

  fun getUserCurrency(currencyCode: String, countryIso: String): Currency {
    logger.debug("ProfileCurrencyHelper getUserCurrency currencyCode:${currencyCode} countryIso:" + countryIso)

    var currency: Currency? = null

    // A valid nonblank code is returned as it is, even one outside supportedCurrencies such as
    // JPY; an invalid one is logged and left to the fallback.
    if (currencyCode.isNotBlank()) {
      try {
        // use the given currency code
        currency = Currency.getInstance(currencyCode)
      }
      catch (error: IllegalArgumentException) {
        logger.error("ProfileCurrencyHelper getUserCurrency ERROR:" + error, error)
      }
    }

    if (currency == null) {
      // fallback on the currency ISO based on countryIso
      currency = try {
        // The country must match exactly, case included, and no match makes first throw, which
        // ends in USD. For example, DE gives EUR, while GB gives GBP, which is swapped for USD.
        val locale = Locale.getAvailableLocales().first { locale -> locale.country == countryIso }
        Currency.getInstance(locale).let { if (supportedCurrencies.contains(it.currencyCode)) it else Currency.getInstance(
          Locale.US) }
      } catch (e: Exception) {
        logger.error("ProfileCurrencyHelper getCountryCurrency country:$countryIso ERROR", e)
        Currency.getInstance(Locale.US)
      }

      if (!supportedCurrencies.contains(currency.currencyCode)) {
        return Currency.getInstance(Locale.US)
      }
    }

    return currency
  }

  /** The symbol, for callers that hold an instance. */
  fun currencySymbol(currency: Currency): String = ProfileCurrencyHelper.currencySymbol(currency)

  companion object {
    val supportedCurrencies = listOf("USD", "CAD", "EUR")

    fun currencySymbol(currency: Currency): String {
      // Every code except EUR gets the dollar sign, CAD included.
      return if (currency.currencyCode == "EUR") "€" else "$"
    }
  }

  // getUserCurrency under the name that the plan adapter calls.
  fun getUserCurrency2(currencyCode: String, countryIso: String): Currency = getUserCurrency(currencyCode, countryIso)
}
