/*
 * Drives the profile modification screen. At construction it hands two callbacks to the fragment's
 * lifecycle helpers. One launches the country and territory collectors in the fragment's scope.
 * The other labels the header and cells, starts ProfileStateCollector in the view's scope and
 * wires the clicks. The current account's read-only flag decides both which angle arrows show and
 * whether the cells send ClickActionLambda actions. The public flows and suspend handlers expose
 * the same repositories and ProfileModificationCollector to outside setup code, and hideIfBlank
 * hides a text view whose text is blank.
 */
package profile.modification

import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.logging.LogLevel
import app.logging.Logger2
import app.locale.StringProvider
import app.profile.base.NavigationDelegate
import app.profile.helper.AccountMeasurementHelper
import app.profile.helper.ProfilePhoneHelper
import app.profile.language.ProfileLanguageHelper
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnDestroy
import app.snackbar.HomeSnackBarHelper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import country.CountryRepository
import dalritor.applink.profile.modification.ProfileModificationFragment
import territory2.TerritoryRepository

class ProfileModificationPresenter(
    val fragment: ProfileModificationFragment,
    internal val snackBarHelper: HomeSnackBarHelper,
    val stringProvider: StringProvider,
    @JvmField val navigationDelegate: NavigationDelegate,
    val accountRepository: AccountRepository,
    val countryRepository: CountryRepository,
    val territoryRepository: TerritoryRepository,
    internal val phoneHelper: ProfilePhoneHelper,
    internal val languageHelper: ProfileLanguageHelper,
    internal val measurementHelper: AccountMeasurementHelper,
    val preferenceService: PreferenceService,
    internal val contentHelper: ProfileModificationContentHelper,
) {

    internal val uiState: Logger2 = Logger2(LogLevel.NONE, false, 0)
    private var isViewCreated: Boolean = false
    var isFragmentCreated: Boolean = false
    /** Keeps the country's default units from being saved to the account more than once. */
    internal var isDefaultMeasurementUnitsSaved: Boolean = false

    /**
     * The presenter hands onFragmentCreated and onViewCreated to the fragment's lifecycle helpers
     * as soon as it is built, so it needs no separate start call.
     */
    init {
        disposeOnDestroy(this::onFragmentCreated, fragment)
        addOnCreateObserver(this::onViewCreated, fragment)
    }

    /**
     * The country and territory status collectors outlive view recreation; they only show the
     * fatal snackbar.
     */
    private fun onFragmentCreated() {
        // Two separate launches are needed because collect() suspends; in a single coroutine the
        // error collector would not start until the data collection ended.
        fragment.lifecycleScope.launch(Dispatchers.Main) { ProfileModificationDataCollector(this@ProfileModificationPresenter).collect() }
        fragment.lifecycleScope.launch(Dispatchers.Main) { ProfileModificationErrorCollector(this@ProfileModificationPresenter).collect() }
    }

    /**
     * Labels the header and cells, fills them from the account, and opens the edit screens from
     * the cells unless the profile is read-only.
     */
    private fun onViewCreated() {
        isViewCreated = true
        // The header's save label and image are hidden on every view creation, and the header
        // title is set below.
        fragment.headerBinding.apply {
            profileModificationHeaderSaveLabel.visibility = View.GONE
            profileModificationHeaderSaveImg.visibility = View.GONE
            profileModificationHeaderTitle.text = stringProvider.getString(2131953802)
        }
        fragment.binding.apply {
            // All labels are set in code through stringProvider instead of being left to the
            // layout.
            profileModificationGeneral.text = stringProvider.getString(2131953773)
            profileModificationNameLabel.text = stringProvider.getString(2131953785)
            profileModificationAddressLabel.text = stringProvider.getString(2131953752)
            profileModificationPhonenumberLabel.text = stringProvider.getString(2131953794)
            profileModificationLoginTitle.text = stringProvider.getString(2131953775)
            profileModificationEmailLabel.text = stringProvider.getString(2131953772)
            profileModificationPasswordLabel.text = stringProvider.getString(2131953788)
            profileModificationOtherParameters.text = stringProvider.getString(2131953797)
            profileModificationLanguageLabel.text = stringProvider.getString(2131953774)
            profileModificationMeasurementUnitLabel.text = stringProvider.getString(2131953776)
            profileModificationUpdateNotAllowed.text = stringProvider.getString(2131952385)
            profileModificationDateTimeFormatLabel.text = stringProvider.getString(2131953771)
            profileModificationCommunicationsLabel.text = stringProvider.getString(2131953759)
            profileModificationCommunications.text = stringProvider.getString(2131953762)
        }
        // This runs in the view lifecycle's scope, so it is cancelled with the view, unlike the
        // fragment-scoped collectors above.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { ProfileStateCollector(this@ProfileModificationPresenter).collect() }
        // A read-only profile only goes back (action 0); otherwise back is action 1 and the cells
        // open their screens (actions 2 to 9).
        val editable = !accountRepository.currentAccountModel().isReadOnlyProfile
        setAngleVisibility(editable)
        fragment.headerBinding.profileModificationHeaderBackbutton.setOnClickListener { ClickActionLambda(this, if (editable) 1 else 0).invoke() }
        if (editable) {
            fragment.binding.apply {
                // List order fixes the action number as index plus 2: the name cell sends 2, the
                // password cell (index 3) sends 5 and the communications cell (index 7) sends 9.
                listOf(profileModificationNameCell, profileModificationAddressCell, profileModificationPhonenumerCell,
                    profileModificationPasswordCell, profileModificationLanguageCell, profileModificationMeasurementCell,
                    profileModificationDateTimeFormatCell, profileModificationCommunicationsCell
                ).forEachIndexed { index, cell -> cell.setOnClickListener { ClickActionLambda(this@ProfileModificationPresenter, index + 2).invoke() } }
            }
        }
    }

    // The flows and handlers under the names that the screen's merged setup reference reads
    // (app.rating.ControllerActionReference 2 and 3): the same collector as onFragmentCreated's.
    val profileModificationData get() = countryRepository.countryListStatus
    val profileModificationError get() = territoryRepository.validationState
    /**
     * Maps each account state to editability, so an account whose model is read-only emits false.
     */
    val profileModificationState: Flow<Boolean> get() = accountRepository.accountState.map { !it.accountModel.isReadOnly }
    /**
     * Each call builds a fresh ProfileModificationCollector, so no collector state carries over
     * between calls; both handlers pass their argument to the same emit.
     */
    suspend fun updateProfileModificationUi(data: Any?) = ProfileModificationCollector(this).emit(data)
    suspend fun manageUpdateError(errorState: Any?) = ProfileModificationCollector(this).emit(errorState)
    /**
     * This only toggles the angle arrows; the cell click listeners are set in onViewCreated and
     * are neither added nor removed here.
     */
    fun setEditable(editable: Boolean) = setAngleVisibility(editable)

    private fun setAngleVisibility(
        visible: Boolean,
    ) = fragment.binding.run {
        profileModificationNameAngle.visibility = if (visible) View.VISIBLE else View.GONE
        profileModificationAddressEditAngle.visibility = if (visible) View.VISIBLE else View.GONE
        profileModificationPhonenumberEditAngle.visibility = if (visible) View.VISIBLE else View.GONE
        profileModificationPasswordEditAngle.visibility = if (visible) View.VISIBLE else View.GONE
        profileModificationLanguageEditAngle.visibility = if (visible) View.VISIBLE else View.GONE
        profileModificationMeasurementUnitEditAngle.visibility = if (visible) View.VISIBLE else View.GONE
        profileModificationCommunicationsEditAngle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Whitespace-only text counts as blank, so a label holding " " is hidden too; as a
         * companion extension it can be called on any TextView in the module.
         */
        internal fun TextView.hideIfBlank() {
            visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        }
    }
}
