/*
 * Turns a measurement unit into its display label through the injected StringProvider, and chooses
 * units from a two-letter country code. Both paths throw on input they do not recognise, and the
 * country mapping sits in the companion so it needs no instance.
 */
package app.profile.helper

import app.locale.StringProvider
import app.model.MeasurementUnit
import java.util.Locale
import dalritor.applink.R
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidISOCountryException
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidMeasurementUnitsException

class AccountMeasurementHelper(
  val stringProvider: StringProvider
) {
  /**
   * Any unit other than IMPERIAL and METRIC reaches the else branch and throws.
   */
  @Throws(InvalidMeasurementUnitsException::class)
  public fun measurementUnitsLabel(measurementUnits: MeasurementUnit): String =
    when (measurementUnits) {
      MeasurementUnit.IMPERIAL -> stringProvider.getString2(R.string.ihb_units_imperial)
      MeasurementUnit.METRIC -> stringProvider.getString2(R.string.ihb_units_metric)
      else -> throw InvalidMeasurementUnitsException("Unrecognized measurement unit:'$measurementUnits'")
    }

  companion object {
    /**
     * @param country An ISO 3166-1 alpha-2 country code, so
     * US rather than USA.
     */
    fun measurementUnitsFromCountry(country: String): MeasurementUnit {
      // Uppercasing with a fixed locale lets "us" match "US" whatever the device's locale is.
      val iSOCountry = country.uppercase(Locale.US)
      val usaIso = "US"
      val liberiaIso = "LR"
      val myanmarIso = "MM"

      return when (iSOCountry) {
        usaIso,
        liberiaIso,
        myanmarIso -> {
          MeasurementUnit.IMPERIAL
        }
        else -> {
          // getISOCountries holds only two-letter codes, so "gb" gives METRIC while "USA" throws;
          // the message quotes the input as it was given.
          if (Locale.getISOCountries().contains(iSOCountry)) {
            MeasurementUnit.METRIC
          } else
            throw InvalidISOCountryException("Unrecognized iso country:'$country'")
        }
      }
    }
  }
}
