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
import country.CountryRepository
import dalritor.applink.profile.modification.ProfileModificationFragment
import territory2.TerritoryRepository

/**
 * Drives the profile modification screen; it attaches its lifecycle callbacks to the fragment as
 * soon as it is constructed.
 */
class ProfileModificationPresenter(
    val fragment: ProfileModificationFragment,
    private val homeSnackBarHelper: HomeSnackBarHelper,
    val stringProvider: StringProvider,
    private val profileNavigationDelegate: NavigationDelegate,
    val accountRepository: AccountRepository,
    val countryRepository: CountryRepository,
    val territoryRepository: TerritoryRepository,
    private val profilePhoneHelper: ProfilePhoneHelper,
    private val profileLanguageHelper: ProfileLanguageHelper,
    private val accountMeasurementHelper: AccountMeasurementHelper,
    val preferenceService: PreferenceService,
    private val profileModificationFragmentContentHelper: ProfileModificationContentHelper,
) {

    internal val uiState: Logger2 = Logger2(LogLevel.NONE, false, 0)
    private var isViewCreated: Boolean = false
    var isFragmentCreated: Boolean = false

    /**
     * Both callbacks are registered during construction, so they are in place before any later
     * fragment lifecycle event can reach the presenter.
     */
    init {
        disposeOnDestroy(this::onFragmentCreated, fragment)
        addOnCreateObserver(this::onViewCreated, fragment)
    }

    /**
     * Shows or hides all seven edit-row angle views together. GONE also removes them from layout
     * rather than leaving blank space.
     */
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
         * Blank means empty or whitespace-only text. GONE frees the view's space instead of
         * leaving a gap.
         */
        private fun TextView.hideIfBlank() {
            visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        }
    }
}
