/*
 * Builds the measurement unit screen for profile editing on top of the shared profile modification
 * controller. The constructor prepares a two-entry dropdown list of localized metric and imperial
 * choices. setUpContent attaches that list to the fragment's spinner and preselects the current
 * account's unit, while setUpFields fills in the hint and the label and description texts for each
 * unit. The repository, string provider and navigation arguments are handed to the base class,
 * whose members this class then reads.
 */
package profile.measurementunit

import app.account.AccountRepository
import app.locale.StringProvider
import app.model.MeasurementUnit
import app.profile.base.BaseProfileModificationController
import app.profile.base.NavigationDelegate
import composeui.DropdownItems
import dalritor.applink.profile.R
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment

class MeasurementUnitPresenter(
    accountRepository: AccountRepository,
    stringProvider: StringProvider,
    navigationDelegate: NavigationDelegate,
    profileModificationMeasurementUnitSaveHelper: ProfileModificationMeasurementUnitSaveHelper,
    private val measurementUnitFragment: ProfileModificationMeasurementUnitFragment
) : BaseProfileModificationController(
    titleId = R.string.account_profile_modification_measurementunit_id,
    measurementUnitFragment,
    accountRepository,
    stringProvider,
    navigationDelegate,
    profileModificationMeasurementUnitSaveHelper
) {
    /**
     * Created once in init and reused every time setUpContent runs, so the dropdown always shows
     * the same holder instances.
     */
    private val spinnerAdapter: DropdownItems

    init {
        // setUpContent selects by enum ordinal, so adding METRIC first and IMPERIAL second must
        // match the declaration order of MeasurementUnit.
        val items = mutableListOf<MeasurementUnitHolder>()
        items.add(
            MeasurementUnitHolder(
                MeasurementUnit.METRIC,
                stringProvider.getString(R.string.account_profile_measurementunit_metric)
            )
        )

        items.add(
            MeasurementUnitHolder(
                MeasurementUnit.IMPERIAL,
                stringProvider.getString(R.string.account_profile_measurementunit_imperial)
            )
        )

        spinnerAdapter = DropdownItems(items, R.string.account_profile_modification_measurementunit_id.toString())
    }

    override fun setUpContent() {
        val dropdown = measurementUnitFragment.binding.profileModificationMeasurementunitSpinner
        dropdown.adapter = spinnerAdapter
        // Selects by ordinal: an account whose unit is the enum's first constant lands on position
        // 0, the first holder added in init.
        dropdown.selection = accountRepository.currentAccountModel().measurementUnits.ordinal
    }


    override fun setUpFields() {
        val binding = measurementUnitFragment.binding
        val spinner = binding.profileModificationMeasurementunitSpinner
        spinner.hint = stringProvider.getString(R.string.account_profile_modification_measurementunit_id)

        binding.profileModificationMeasurementunitMetriclabel.text =
            stringProvider.getString(R.string.account_profile_measurementunit_metric)

        binding.profileModificationMeasurementunitMetricdesc.text =
            stringProvider.getString(R.string.account_profile_modification_measurementunit_metric_unit)

        binding.profileModificationMeasurementunitImperiallabel.text =
            stringProvider.getString(R.string.account_profile_measurementunit_imperial)

        binding.profileModificationMeasurementunitImperialdesc.text =
            stringProvider.getString(R.string.account_profile_modification_measurementunit_imperial_unit)
    }
}
