/*
 * One FlowCollector serves three flows, and its constructor kind decides what each emitted value
 * means. Kinds 0 and 1 treat the value as a request status and raise the fatal snackbar on ERROR.
 * Any other kind treats it as an account state and fills the profile screen's text views. The
 * account branch reads the binding, helpers and preferences through the controller. It may also
 * write a language or units default back to the account repository, guarded by the controller's
 * two applied flags. Failures are logged through the controller's uiState and can switch the
 * content to its error state.
 */
package app.profile.modification2

import app.profile.modification.ProfileContentState

import app.account.AccountRepository.Companion.updateLanguageForCurrentAccount
import app.account.AccountRepository.Companion.updateMeasurementUnitsForCurrentAccount
import app.account.AccountState
import app.account.model.AccountModel
import formats.DateFormat2
import formats.TimeFormat
import app.model.MeasurementUnit
import app.model.RequestStatus
import app.profile.helper.AccountMeasurementHelper
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidISOCountryException
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidMeasurementUnitsException
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import dalritor.applink.profile.R

/**
 * The kind is fixed per instance: callers pass 0 for the country list status, 1 for territory
 * validation and 2 for account state.
 */
class ProfileModificationCollector(
    private val controller: ProfileModificationController,
    private val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // If the collecting coroutine was cancelled, this throws before any view or repository is
        // touched.
        coroutineContext.ensureActive()
        // Precondition: the value's type must match the kind, or the cast throws
        // ClassCastException out of emit and ends that flow's collection.
        when (kind) {
            0 -> onNetworkStatus(value as RequestStatus)
            1 -> checkCountryAndTerritoryOnSuccess(value as RequestStatus)
            else -> onAccount(value as AccountState)
        }
    }

    /**
     * Territory validation reacts only to ERROR; every other status is ignored.
     */
    private fun checkCountryAndTerritoryOnSuccess(requestStatus: RequestStatus) {
        if (requestStatus == RequestStatus.ERROR) {
            controller.homeSnackBarHelper.showFatalSnackBar()
        }
    }

    /**
     * The screen is filled only when both the country ISO code and its localized name are
     * non-blank. Otherwise both values are logged, the content error state is shown, and the views
     * keep whatever text they had.
     */
    private fun onAccount(value: AccountState) {
        with(controller) {
            val accountInfo = value.accountModel
            if (!accountInfo.countryIso.isBlank() && !accountInfo.countryLocalizedString.isBlank()) {
                with(fragment.binding) {
                    // Trimming drops the joining space when a part is empty: first name "Ana" and
                    // last name "" gives "Ana".
                    profileModificationName.text = "${accountInfo.firstName} ${accountInfo.lastName}".trim()
                    profileModificationAddressFirstLine.text = run {
                        val address = accountInfo.address.ifBlank { "" }
                        // Address "12 Main St" and apartment "4B" give "12 Main St <apt label>
                        // 4B". A blank address gives only the label and the apartment, because
                        // trim removes the leading space.
                        if (!accountInfo.apartment.isBlank()) {
                            "$address ${stringProvider.getString(R.string.space_apt)} ${accountInfo.apartment}".trim()
                        } else {
                            address
                        }
                    }
                    // A comma appears only when the city and at least one of territory or postal
                    // code are present. City "Austin", territory "TX", postal "78701" gives
                    // "Austin, TX 78701", and a blank territory gives "Austin, 78701". City ""
                    // with "ON" and "K1A" gives "ON K1A", and city "Lyon" alone gives "Lyon".
                    profileModificationAddressSecondLine.text = if (accountInfo.city.isBlank() ||
                        (accountInfo.territoryLocalizedString.isBlank() && accountInfo.postalCode.isBlank())
                    ) "${accountInfo.city} ${accountInfo.territoryLocalizedString} ${accountInfo.postalCode}".trim()
                    else "${accountInfo.city}, ${"${accountInfo.territoryLocalizedString} ${accountInfo.postalCode}".trim()}"

                    profileModificationAddressCountry.text = accountInfo.countryLocalizedString
                    profileModificationPhonenumber.text = profilePhoneHelper.toNationalFormat(accountInfo.phoneNumber)
                    profileModificationEmail.text = accountInfo.email
                    // Any date format other than MDY shows the day-first label. Likewise, any time
                    // format other than TWELVE shows the 24-hour label.
                    profileModificationDateFormat.text = if (preferenceService.getDateFormat() == DateFormat2.MDY) stringProvider.getString(R.string.mmddyyyy) else stringProvider.getString(R.string.ddmmyyyy)
                    profileModificationTimeFormat.text = if (preferenceService.getTimeFormat() == TimeFormat.TWELVE) stringProvider.getString(R.string.twelvehour) else stringProvider.getString(R.string.twentyfourhour)
                    // These two calls may write account defaults and may show the error state
                    // while this block is still filling views.
                    profileModificationMeasurementUnit.text = getMeasurementUnits(accountInfo)
                    profileModificationLanguage.text = getUserLanguage(accountInfo)
                    // hide fields whose text is blank
                    if (contentHelper.state != ProfileContentState.ERROR) {
                        // Only these five views are hidden when blank, and only while the content
                        // helper is not in ERROR; all other views keep their visibility.
                        val views = arrayOf(
                            profileModificationName,
                            profileModificationPhonenumber,
                            profileModificationAddressFirstLine,
                            profileModificationAddressSecondLine,
                            profileModificationAddressCountry
                        )
                        views.forEach { view ->
                            // set visibility according to text - gone if text is blank
                            ProfileModificationController.hideIfBlank(view)
                        }
                    }
                }
            } else {
                uiState.error("ProfileModificationFragmentController setTextViews(): error: country is empty. country:'${accountInfo.countryIso}' countryLocalizedString:'${accountInfo.countryLocalizedString}'")
                contentHelper.showErrorState()
            }
        }
    }


    /**
     * A blank account language falls back to the device language and is saved to the account, but
     * only on the first such pass. Later blank emissions skip the fallback and reach the checks
     * below with the blank value.
     */
    private fun getUserLanguage(accountInfo: AccountModel): String {
        var userLanguage = accountInfo.language
        // Apply the device language as the account default only once
        if (userLanguage.isBlank() && !controller.languageDefaultApplied) {
            controller.languageDefaultApplied = true
            userLanguage = Locale.getDefault().language
            controller.accountRepository.updateLanguageForCurrentAccount(userLanguage)
        }
        val text: Any = when {
            // A match with the device language shows the device locale's display name with its
            // first letter title-cased. For example, "français" becomes "Français".
            Locale.getDefault().language == userLanguage -> {
                Locale.getDefault().displayLanguage.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }

            // Any other ISO code is named in its own language by the helper. Anything else is
            // logged and shown as an empty string.
            controller.profileLanguageHelper.isIsoLanguage(userLanguage) -> {
                controller.profileLanguageHelper.translateDisplayLanguageInSameLanguage(
                    Locale(
                        userLanguage
                    )
                )
            }

            else -> {
                controller.uiState.error("ProfileModificationFragmentController translateDisplayLanguageInSameLanguage error: not iso language '$userLanguage'")
                ""
            }
        }
        // Every branch yields a String, so this cast always holds.
        return text as String
    }

    /**
     * A unit other than UNKNOWN is labelled directly. UNKNOWN derives the units from the country
     * ISO code. Either way, a helper exception gives an empty label, is logged and shows the
     * content error state.
     */
    private fun getMeasurementUnits(accountInfo: AccountModel): String {
        var measurementUnitsString = ""
        val accountMeasurementUnitsSet = (accountInfo.measurementUnits != MeasurementUnit.UNKNOWN)
        if (accountMeasurementUnitsSet) {
            try {
                measurementUnitsString =
                    controller.accountMeasurementHelper.measurementUnitsLabel(accountInfo.measurementUnits)
            } catch (e: InvalidMeasurementUnitsException) {
                measurementUnitsString = ""
                controller.uiState.error(
                    "ProfileModificationFragmentController getMeasurementUnits error: $e",
                    e
                )
                controller.contentHelper.showErrorState()
            }
        } else {
            try {
                // This derivation runs on every emission whose units are UNKNOWN, even after the
                // default has been saved; only the repository write is limited to once.
                val measurementUnits =
                    AccountMeasurementHelper.measurementUnitsFromCountry(accountInfo.countryIso)
                // Set default measurementUnits for the account
                if (controller.measurementUnitsDefaultApplied.not()) {
                    // apply the default only once
                    controller.measurementUnitsDefaultApplied = true
                    controller.accountRepository.updateMeasurementUnitsForCurrentAccount(measurementUnits)
                }
                measurementUnitsString =
                    controller.accountMeasurementHelper.measurementUnitsLabel(measurementUnits)
            } catch (e: InvalidISOCountryException) {
                measurementUnitsString = ""
                controller.uiState.error(
                    "ProfileModificationFragmentController getDefaultMeasurementUnitsLocalizedString error: $e",
                    e
                )
                controller.contentHelper.showErrorState()
            } catch (e: InvalidMeasurementUnitsException) {
                measurementUnitsString = ""
                controller.uiState.error(
                    "ProfileModificationFragmentController getDefaultMeasurementUnitsLocalizedString error: $e",
                    e
                )
                controller.contentHelper.showErrorState()
            }
        }
        return measurementUnitsString
    }

    /**
     * The country list status has the same reaction as territory validation: the fatal snackbar on
     * ERROR only.
     */
    private fun onNetworkStatus(networkStatus: RequestStatus) {
        if (networkStatus == RequestStatus.ERROR) {
            controller.homeSnackBarHelper.showFatalSnackBar()
        }
    }
}
