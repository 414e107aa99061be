/*
 * Turns emissions from three flows into UI updates on the controller's fragment, with the kind
 * chosen at construction picking the handler. Kinds 0 and 1 read a RequestStatus and show the
 * fatal snackbar only on ERROR. Any other kind reads an AccountState and fills the name, address,
 * phone, email, date, time, measurement and language fields. It may also write defaulted units or
 * a defaulted language back to the account once per controller. Bad country or measurement data
 * switches the content helper to its error state, which then stops blank fields from being hidden.
 */
package app.profile.modification

import app.profile.modification.ProfileContentState

import app.account.AccountRepository.Companion.updateLanguageForCurrentAccount
import app.account.AccountRepository.Companion.updateMeasurementUnitsForCurrentAccount
import app.account.AccountRepository
import app.account.AccountState
import kotlinx.coroutines.ensureActive
import formats.DateFormat2
import formats.TimeFormat
import app.profile.helper.AccountMeasurementHelper
import kotlinx.coroutines.flow.FlowCollector
import app.profile.language.ProfileLanguageHelper
import app.model.MeasurementUnit
import app.model.RequestStatus
import dalritor.applink.profile.R
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidISOCountryException
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidMeasurementUnitsException
import java.util.Locale
import kotlin.coroutines.coroutineContext

class ProfileModificationStateCollector(
    private val controller: ProfileModificationFragmentController,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Any kind other than 0 or 1 goes to accountState, so the account collector's kind 2 lands in
     * the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> dataState(value)
            1 -> errorState(value)
            else -> accountState(value)
        }
    }
    private suspend fun dataState(value: Any?) {
        // ensureActive throws CancellationException if the collecting coroutine was cancelled, so
        // no snackbar or view write happens after cancellation.
        coroutineContext.ensureActive()
        // The cast throws ClassCastException if the flow emits anything but RequestStatus, so each
        // kind must be paired with the matching flow.
        val countryListStatus = value as RequestStatus
        if (countryListStatus == RequestStatus.ERROR) {
            controller.homeSnackBarHelper.showFatalSnackBar()
        }
    }
    private suspend fun errorState(value: Any?) {
        coroutineContext.ensureActive()
        val state = value as RequestStatus
        if (state == RequestStatus.ERROR) controller.homeSnackBarHelper.showFatalSnackBar()
    }
    private suspend fun accountState(value: Any?) {
        coroutineContext.ensureActive()
        val accountModel = (value as AccountState).accountModel
        val countryIso = accountModel.countryIso
        val countryLocalizedString = accountModel.countryLocalizedString
        // A blank ISO code or a blank country name puts the screen into the error state and skips
        // every field write for this emission, which leaves the previous text in place.
        if (countryIso.isBlank() || countryLocalizedString.isBlank()) {
            controller.loadState.error("ProfileModificationFragmentController setTextViews(): error: country is empty. country:'${countryIso}' countryLocalizedString:'${countryLocalizedString}'")
            controller.profileModificationFragmentContentHelper.switchToErrorState()
        } else {
            controller.fragment.binding.apply {
                // trim drops the joining space when a part is empty: first name "Ana" with a blank
                // last name gives "Ana".
                profileModificationName.setText("${accountModel.firstName} ${accountModel.lastName}".trim())
                val address = accountModel.address.takeIf { it.isNotBlank() } ?: ""
                // With address "12 Main St" and apartment "4B", the line reads the address, then
                // the localized apartment label, then "4B". With a blank address, trim removes the
                // leading space.
                profileModificationAddressFirstLine.setText(
                    if (accountModel.apartment.isNotBlank())
                        "$address ${controller.stringProvider.getString2(R.string.address_apartment)} ${accountModel.apartment}".trim()
                    else
                        address
                )
                // The comma appears only when there is a city and something after it. City
                // "Laval", territory "QC" and postal code "H7A" give "Laval, QC H7A"; "Laval"
                // alone gives "Laval"; with no city the result is "QC H7A".
                profileModificationAddressSecondLine.setText(
                    if (accountModel.city.isNotBlank() && (accountModel.territoryLocalizedString.isNotBlank() || accountModel.postalCode.isNotBlank()))
                        "${accountModel.city}, ${"${accountModel.territoryLocalizedString} ${accountModel.postalCode}".trim()}"
                    else
                        "${accountModel.city} ${accountModel.territoryLocalizedString} ${accountModel.postalCode}".trim()
                )
                profileModificationAddressCountry.setText(countryLocalizedString)
                profileModificationPhonenumber.setText(controller.profilePhoneHelper.toNationalFormat(accountModel.phoneNumber))
                profileModificationEmail.setText(accountModel.email)
                // Any date format other than MDY falls back to the day-first text, and any time
                // format other than TWELVE falls back to the 24-hour text.
                profileModificationDateFormat.setText(controller.stringProvider.getString2(
                    if (controller.preferenceService.getDateFormat() == DateFormat2.MDY) R.string.dateFormatText_mmddyyyy
                    else R.string.dateFormatText_ddmmyyyy))
                profileModificationTimeFormat.setText(controller.stringProvider.getString2(
                    if (controller.preferenceService.getTimeFormat() == TimeFormat.TWELVE) R.string.timeFormatText_12h
                    else R.string.timeFormatText_24h))
                profileModificationMeasurementUnit.setText(
                    if (accountModel.measurementUnits != MeasurementUnit.UNKNOWN) {
                        try {
                            controller.accountMeasurementHelper.measurementUnitsLabel(accountModel.measurementUnits)
                        } catch(e: InvalidMeasurementUnitsException) {
                            controller.loadState.error("ProfileModificationFragmentController getMeasurementUnits error: $e", e)
                            controller.profileModificationFragmentContentHelper.switchToErrorState()
                            ""
                        }
                    } else {
                        try {
                            // UNKNOWN units are derived from the country ISO code. The derived
                            // value is written to the account only on the first such emission, but
                            // its label is shown every time.
                            val units = AccountMeasurementHelper.measurementUnitsFromCountry(countryIso)
                            if (!controller.measurementUnitsDefaulted) {
                                controller.measurementUnitsDefaulted = true
                                controller.accountRepository.updateMeasurementUnitsForCurrentAccount(units)
                            }
                            controller.accountMeasurementHelper.measurementUnitsLabel(units)
                        } catch(e: InvalidISOCountryException) {
                            controller.loadState.error("ProfileModificationFragmentController getDefaultMeasurementUnitsLocalizedString error: $e", e)
                            controller.profileModificationFragmentContentHelper.switchToErrorState()
                            ""
                        } catch(e: InvalidMeasurementUnitsException) {
                            controller.loadState.error("ProfileModificationFragmentController getDefaultMeasurementUnitsLocalizedString error: $e", e)
                            controller.profileModificationFragmentContentHelper.switchToErrorState()
                            ""
                        }
                    })

                // An account without a language gets the device language, stored once
                var language = accountModel.language
                if (language.isBlank() && !controller.languageDefaulted) {
                    controller.languageDefaulted = true
                    language = Locale.getDefault().language
                    controller.accountRepository.updateLanguageForCurrentAccount(language)
                }
                // Later emissions before the write-back lands still show the device language.
                if (language.isBlank()) language = Locale.getDefault().language
                val locale = Locale.getDefault()
                // When the account language matches the device locale, the device's own display
                // name is used with its first letter title-cased, so a French device shows
                // "Français".
                val displayLanguage = if (locale.language == language) {
                    locale.displayLanguage.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                } else if (ProfileLanguageHelper.isIsoLanguage(language)) {
                    ProfileLanguageHelper.displayLanguageInOwnLanguage(Locale(language))
                } else {
                    // A non-ISO code is logged and shown as an empty label, without switching to
                    // the error state.
                    controller.loadState.error("ProfileModificationFragmentController translateDisplayLanguageInSameLanguage error: not iso language '$language'")
                    ""
                }
                controller.fragment.binding.profileModificationLanguage.setText(displayLanguage)

                // The measurement branch above may have switched to the error state during this
                // same emission; in that case blank fields keep their current visibility instead
                // of being hidden.
                if (controller.profileModificationFragmentContentHelper.state != ProfileContentState.ERROR) {
                    controller.fragment.binding.apply {
                        ProfileModificationFragmentController.hideIfBlank(profileModificationName)
                        ProfileModificationFragmentController.hideIfBlank(profileModificationPhonenumber)
                        ProfileModificationFragmentController.hideIfBlank(profileModificationAddressFirstLine)
                        ProfileModificationFragmentController.hideIfBlank(profileModificationAddressSecondLine)
                        ProfileModificationFragmentController.hideIfBlank(profileModificationAddressCountry)
                    }
                }
            }
        }
    }
}
