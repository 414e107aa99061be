/*
 * Fills the date and time dropdowns of the profile date-time screen with two labeled formats each
 * and preselects the one stored in preferences. setUpContent builds each adapter from holder
 * objects whose toString gives the label, then maps the stored format to a list index; setUpFields
 * sets the hints from resolved strings. The base controller receives the title, the fragment and
 * the save helper, which later reads the selected holders back from these spinners to save them.
 */
package app.profile

import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.locale.StringProvider
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import composeui.DropdownItems
import formats.DateFormat2
import formats.TimeFormat
import dalritor.applink.profile.R
import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment

class ProfileModificationDateTimeFragmentController(
    accountRepository: AccountRepository,
    stringProvider: StringProvider,
    navigationDelegate: NavigationDelegate,
    profileModificationDateTimeSaveHelper: ProfileModificationDateTimeSaveHelper,
    private val preferences: PreferenceService,
    private val dateTimeFragment: ProfileModificationDateTimeFragment,
) : BaseProfileModificationController(
    R.string.profile_modification_date_title,
    dateTimeFragment,
    accountRepository,
    stringProvider,
    navigationDelegate,
    profileModificationDateTimeSaveHelper
) {
    /**
     * The selection indices depend on list order: MDY and TWELVE must stay first, the other format
     * second.
     */
    override fun setUpContent() {
        dateTimeFragment.binding.profileModificationDateSpinner.apply {
            val dateFormats = listOf(
                DateFormatHolder(stringProvider.getString(R.string.profile_mdy), DateFormat2.MDY),
                DateFormatHolder(stringProvider.getString(R.string.profile_dmy), DateFormat2.DMY),
            )
            // The adapter receives the resource id as text, not the resolved string
            val dateDescription = R.string.profile_modification_date_description.toString()

            adapter = DropdownItems(
                    itemsList = dateFormats.toMutableList(),
                    description = dateDescription
                )
            val preferredDateFormat = preferences.dateFormat
            // For example a stored MDY gives 0, while DMY or any other value gives 1, the DMY
            // entry.
            selection = if (preferredDateFormat == DateFormat2.MDY) 0 else 1
        }

        dateTimeFragment.binding.profileModificationTimeSpinner.apply {
            val timeFormats = listOf(
                TimeFormatHolder(stringProvider.getString(R.string.profile_12hr), TimeFormat.TWELVE),
                TimeFormatHolder(stringProvider.getString(R.string.profile_24hr), TimeFormat.TWENTY_FOUR),
            )
            // The adapter receives the resource id as text, not the resolved string
            val timeDescription = R.string.profile_modification_time_description.toString()

            adapter = DropdownItems(
                    itemsList = timeFormats.toMutableList(),
                    description = timeDescription
                )
            val preferredTimeFormat = preferences.timeFormat
            // Same mapping as the date list: TWELVE gives 0, anything else points at the 24-hour
            // entry at 1.
            selection = if (preferredTimeFormat == TimeFormat.TWELVE) 0 else 1
        }
    }

    /**
     * Hints use the resolved strings, unlike the adapter descriptions built from the resource ids.
     */
    override fun setUpFields() {
        dateTimeFragment.binding.profileModificationDateSpinner.hint = stringProvider.getString(R.string.profile_modification_date_description)
        dateTimeFragment.binding.profileModificationTimeSpinner.hint = stringProvider.getString(R.string.profile_modification_time_description)
    }
}
