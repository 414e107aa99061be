/*
 * Holds one entry of the country dropdown: the display name, the dialing prefix built from it, and
 * the country model it came from.
 */
package app.onboarding.createaccount

import country2.Country

//------------------------------------------------------------------------------

internal
class CountryItem(
    internal val text: String,
    internal val phonePrefix: String,
    internal val countryModel: Country
                                 )
{
//------------------------------------------------------------------------------

    override fun toString() =
        text

//------------------------------------------------------------------------------

}

//------------------------------------------------------------------------------
