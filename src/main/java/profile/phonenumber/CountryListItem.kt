/*
 * Dropdown entry pairing a display label and prefix with its Country.
 */
package profile.phonenumber

import country2.Country

class CountryListItem (

  val text: String,

  val phonePrefix: String,

  val countryModel: Country) {

  override fun toString(): String {

    return text
  }
}
