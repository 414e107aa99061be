/*
 * Loads the country list for the dropdown. It fetches and sorts the countries and maps each to a
 * CountryItem with its dialing prefix, then switches to Main. There it either reports a
 * no-connection failure through the activity result or refills the adapter, and it hides the
 * loading overlay in both cases.
 */
package app.onboarding.createaccount

import android.app.Activity.RESULT_OK
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.RequestStatus
import applink.AppLinkHelpers
import applink.sortCountriesFirst

//============================================================================

internal
class LoadCountriesLambda(
    private val presenter: CreateAccountPresenter
                         )
{
//------------------------------------------------------------------------------

    internal suspend
    fun load()
    {
        // The fetch runs on the caller's dispatcher, which is IO as launched from onViewCreated.
        // Whether the load failed is decided later from countryListStatus, not from this response.
        val countryResponse =
            presenter.countryRepository.getCountryList()

        val sortedCountries =
            AppLinkHelpers.sortCountriesFirst(countryResponse.countries)

        val countryItems =
            sortedCountries.map {
                CountryItem(
                    it.name,
                    "+${presenter.phoneNumberUtil.getCountryCodeForRegion(it.isoCode)}",
                    it
                           )
            }

        // Main is required because the adapter, the spinner and the activity result are touched
        // below.
        withContext(Dispatchers.Main)
        {
            if (presenter.countryRepository.countryListStatus.value == RequestStatus.ERROR)
            {
                // Without a country list the onboarding cannot go on, so the caller is told why.
                Intent().also {
                    it.putExtra("BUNDLE_RESULT_ONBOARDING_FAILED_NO_CONNECTION", true)

                    // The failure is reported as RESULT_OK plus an extra set to true, not as a
                    // canceled result.
                    presenter.activity.setResult(RESULT_OK, it)

                    presenter.onboardingDirector.isReady()
                }
            }
            else
            {
                presenter.countryAdapter?.let {
                    // Clearing first keeps a repeated load from duplicating entries, and index 0
                    // then selects the first of the sorted countries.
                    it.clearItems()
                    it.addItems(countryItems)
                    presenter.fragment.binding.onboardingCreateaccountCountryfield.selection = 0
                }
            }

            presenter.baseLoadingOverlayHelper.hideLoading()
        }
    }

//------------------------------------------------------------------------------
}

//============================================================================
