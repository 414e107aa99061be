/*
 * Renders an account state onto the profile modification screen and reacts to a request error. The
 * collector accepts every emitted value as Any?. An AccountState fills each text view of the
 * fragment binding from the account model and preference service, RequestStatus.ERROR shows a
 * fatal snackbar, and any other value is ignored. It reads and writes shared state on the
 * presenter: two flags that guard saving default measurement units and a default language to the
 * current account, and the content helper's state, which failures switch to ERROR. Blank fields
 * are hidden last, and only if no step switched to error.
 */
package profile.modification

import app.profile.modification.ProfileContentState

import app.account.AccountRepository.Companion.updateLanguageForCurrentAccount
import app.account.AccountRepository.Companion.updateMeasurementUnitsForCurrentAccount
import app.account.AccountState
import profile.modification.ProfileModificationPresenter.Companion.hideIfBlank
import formats.DateFormat2
import formats.TimeFormat
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import app.model.MeasurementUnit
import app.profile.helper.AccountMeasurementHelper
import app.model.RequestStatus
import dalritor.applink.profile.R
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidISOCountryException
import dalritor.applink.profile.helper.AccountMeasurementHelper.InvalidMeasurementUnitsException
import java.util.Locale
import kotlin.coroutines.coroutineContext

internal class ProfileModificationCollector(
   private val controller: ProfileModificationPresenter
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no view is
        // touched after cancellation.
        coroutineContext.ensureActive()
        when (value) {
            is AccountState -> {
                val account = value.accountModel

                // A missing country aborts the whole bind: the error is logged, the content
                // switches to the error view, and no other field is set.
                if (account.countryIso.isBlank() || account.countryLocalizedString.isBlank()) {
                    controller.uiState.error(
                        "ProfileModificationFragmentController setTextViews(): error: country is empty. country:'${account.countryIso}' countryLocalizedString:'${account.countryLocalizedString}'"
                    )
                    controller.contentHelper.switchToError()
                    return
                }

                    val binding = controller.fragment.binding
                    binding.profileModificationName.text =
                        "${account.firstName} ${account.lastName}".trim()
                    val address = account.address.ifBlank { "" }
                    // The apartment is appended with its localized label only when present; a
                    // blank apartment leaves the address line unchanged.
                    binding.profileModificationAddressFirstLine.text =
                        if (account.apartment.isNotBlank()) "$address ${controller.stringProvider.getString(R.string.app_profile_address_appartment)} ${account.apartment}".trim()
                        else address
                    // With a city and any territory part, the comma form is used: city "Lyon", iso
                    // "ARA", localized "" gives "Lyon, ARA". With both territory parts blank, the
                    // else branch trims "Lyon  " to "Lyon".
                    binding.profileModificationAddressSecondLine.text =
                        if (account.city.isNotBlank()
                         && (account.territoryIso.isNotBlank() || account.territoryLocalizedString.isNotBlank())
                        )
                        "${account.city}, ${"${account.territoryIso} ${account.territoryLocalizedString}".trim()}"
                    else
                        "${account.city} ${account.territoryIso} ${account.territoryLocalizedString}".trim()
                binding.profileModificationAddressCountry.text =
                    account.countryLocalizedString
                binding.profileModificationPhonenumber.text =
                    controller.phoneHelper.toNationalFormat(account.phoneNumber)
                binding.profileModificationEmail.text =
                    account.email
                // Only MDY selects the mdy label; every other date format shows the dmy label.
                binding.profileModificationDateFormat.text =
                    controller.stringProvider.getString(
                        if (controller.preferenceService.dateFormat == DateFormat2.MDY) R.string.app_profile_date_format_mdy else R.string.app_profile_date_format_dmy
                    )
                // Only TWELVE selects the 12-hour label; every other time format shows the 24-hour
                // label.
                binding.profileModificationTimeFormat.text =
                    controller.stringProvider.getString(
                        if (controller.preferenceService.timeFormat == TimeFormat.TWELVE) R.string.app_profile_time_format_12 else R.string.app_profile_time_format_24
                    )


                val measureUnit = account.measurementUnits
                // Known units are labelled directly, while UNKNOWN derives units from the country
                // ISO. Any helper failure switches to the error view and leaves the text empty.
                binding.profileModificationMeasurementUnit.text = (if (measureUnit != MeasurementUnit.UNKNOWN) {
                    try {
                        controller.measurementHelper.measurementUnitsLabel(measureUnit)
                    } catch (e: InvalidMeasurementUnitsException) {
                        controller.uiState.error("ProfileModificationFragmentController getMeasurementUnits error: $e", e)
                        controller.contentHelper.switchToError()
                        ""
                    }
                } else {
                    try {
                        val defaultUnits = AccountMeasurementHelper.measurementUnitsFromCountry(account.countryIso)
                        // The country's default units are saved to the account only once
                        if (!controller.isDefaultMeasurementUnitsSaved) {
                            // The flag is set before the save, so later emissions that still carry
                            // UNKNOWN show the derived label without saving again.
                            controller.isDefaultMeasurementUnitsSaved = true
                            controller.accountRepository.updateMeasurementUnitsForCurrentAccount(defaultUnits)
                        }
                        controller.measurementHelper.measurementUnitsLabel(defaultUnits)
                    } catch (e: InvalidISOCountryException) {
                        controller.uiState.error("ProfileModificationFragmentController getDefaultMeasurementUnitsLocalizedString error: $e", e)
                        controller.contentHelper.switchToError()
                        ""
                    } catch (e: InvalidMeasurementUnitsException) {
                        controller.uiState.error("ProfileModificationFragmentController getDefaultMeasurementUnitsLocalizedString error: $e", e)
                        controller.contentHelper.switchToError()
                        ""
                    }
                })

                var language = account.language
                // A blank language is replaced by the device language and saved once. Later
                // emissions with a blank language keep it blank and fall through to the comparison
                // below.
                if (language.isBlank() && !controller.isFragmentCreated) {
                    controller.isFragmentCreated = true

                    language = Locale.getDefault().language
                    controller.accountRepository.updateLanguageForCurrentAccount(language)
                }
                val textView = controller.fragment.binding.profileModificationLanguage
                    val locale = Locale.getDefault()
                    // When the language matches the device locale, its display name is shown with
                    // the first letter titlecased, e.g. "français" becomes "Français".
                    textView.text = if (locale.language == language) {
                        locale.displayLanguage.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    } else {
                        with(controller.languageHelper) {
                            // A non-ISO code only logs an error and yields empty text; unlike the
                            // measurement failures, it does not switch to the error view.
                            if (language.isIsoLanguage()) {
                                val currentLocale = Locale(language)
                                currentLocale.displayLanguageInOwnLanguage()
                            } else {
                                controller.uiState.error("ProfileModificationFragmentController translateDisplayLanguageInSameLanguage error: not iso language '$language'")
                                ""
                            }
                        }
                    }

                // Hiding is skipped in the error state because switchToError has already hidden
                // every group.
                if (controller.contentHelper.state != ProfileContentState.ERROR) {
                    with(controller.fragment.binding) {
                        profileModificationName.hideIfBlank()
                        profileModificationPhonenumber.hideIfBlank()
                        profileModificationAddressFirstLine.hideIfBlank()
                        profileModificationAddressSecondLine.hideIfBlank()
                        profileModificationAddressCountry.hideIfBlank()
                    }
                }
            }
            // This branch matches by equality with RequestStatus.ERROR; other statuses and
            // unrelated types fall through with no effect.
            RequestStatus.ERROR -> {
                controller.snackBarHelper.showFatalSnackBar()
            }
        }
    }
}
