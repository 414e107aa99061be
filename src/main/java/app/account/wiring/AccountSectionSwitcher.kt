/*
 * Switches an account fragment between an ACCOUNT and a PROFILE section, with its header acting as
 * the navigation bar. The constructor only registers onViewCreated, so click listeners, the first
 * section and the no-connection banner are set up once the fragment's view exists. showSection is
 * the single routine that updates section, profileVisible, the header title and which layout is
 * visible. onBackPressed reads section: from PROFILE it steps back to ACCOUNT, and from ACCOUNT it
 * passes control to the navigation delegate.
 */
package app.account.wiring

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.settings.ui.SnackbarHelper
import dalritor.applink.R
import app.account.wiring.ProfileSection.ACCOUNT
import app.account.wiring.ProfileSection.PROFILE
import home.HomeActivityDirector
import app.applink.prefs.ConnectivityService
import connectivity.ConnectivityState
import app.locale.StringProvider
import app.settings.ui.addOnCreateObserver
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.launch
import app.snackbar.HomeSnackBarHelper
import app.profile.base.NavigationDelegate
import dalritor.applink.profile.account.AccountFragment
import dalritor.applink.profile.databinding.AccountLayoutBinding
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ProfileLayoutBinding

class AccountSectionSwitcher(
    val fragment: AccountFragment,
    val stringProvider: StringProvider,
    @JvmField val profileNavigationDelegate: NavigationDelegate,
    @JvmField val connectivityState: ConnectivityState,
    @JvmField val connectivityService: ConnectivityService,
    @JvmField val homeSnackBarHelper: HomeSnackBarHelper,
) {

    /**
     * Section that onViewCreated shows first, ACCOUNT unless changed before the view is created.
     */
    var section: ProfileSection = ProfileSection.ACCOUNT
    /**
     * Kept equal to section == PROFILE by showSection.
     */
    var profileVisible: Boolean = false


    init {

       // Registers rather than runs onViewCreated, so fragment.binding is not read during
       // construction.
       addOnCreateObserver(::onViewCreated, fragment)


    }


    private fun onViewCreated() {
        // The header's back and the rows whose screens the router knows run the click actions:
        // plans and subscriptions (its screen shows its own offline banner), the profile section,
        // and its general information (online only).
        ProfileIncludeHeaderBinding.bind(fragment.binding.root).profileModificationHeaderBackbutton
            .setOnClickListener { ClickHandler(this, 0).invoke() }
        // Each click builds a new ClickHandler from this switcher and the row's code, then invokes
        // it.
        fragment.binding.accountLayout.plansSubscriptions.root.setOnClickListener { ClickHandler(this, 5).invoke() }
        fragment.binding.accountLayout.profile.root.setOnClickListener { ClickHandler(this, 4).invoke() }
        fragment.binding.profileLayout.generalInformation.root.setOnClickListener { ClickHandler(this, 3).invoke() }
        // Its login & security and preferences rows open their screens through the same router.
        fragment.binding.profileLayout.loginSecurity.root.setOnClickListener { SnackbarHelper.show(profileNavigationDelegate, R.id.maps) }
        fragment.binding.profileLayout.preferences.root.setOnClickListener { SnackbarHelper.show(profileNavigationDelegate, R.id.profilePreferencesFragment) }
        // Reapplies the stored section so the visibility and title match it when the view is
        // created.
        showSection(section)
        // Runs the banner setup in the view lifecycle scope, tying it to this view instead of the
        // fragment.
        fragment.viewLifecycleScope().launch { AccountViewCoroutine(this@AccountSectionSwitcher)(this) }
    }


    fun onBackPressed() {

        when(section){
            // At the top section, back goes to the delegate; a delegate that is not a
            // HomeActivityDirector makes this cast throw ClassCastException.
            ACCOUNT -> (profileNavigationDelegate as HomeActivityDirector).onResume()

            // From PROFILE, back stays on this screen and returns to ACCOUNT.
            PROFILE -> showSection(ACCOUNT)

        }

    }

    fun showSection(section: ProfileSection) {

        // Called on every switch, including the first one from onViewCreated.
        connectivityState.checkConnectivity()

        this.section = section

        // Both layouts are rebound on each call; the map lets every layout except the chosen one
        // be hidden in a single pass.
        val bindings = mapOf(
            ACCOUNT to AccountLayoutBinding.bind(fragment.binding.accountLayout.root),
            PROFILE to ProfileLayoutBinding.bind(fragment.binding.profileLayout.root),
        )


        // For example, showSection(PROFILE) sets the account layout gone and leaves the profile
        // layout for the step below.
        bindings.filterKeys { it != section }.forEach {
            (_, binding) -> binding.root.isGone = true }

        val topbar = ProfileIncludeHeaderBinding.bind(fragment.binding.root)

        // Each section has its own fixed title string id.
        topbar.profileModificationHeaderTitle.text = when (section) {
            ACCOUNT -> stringProvider.getString2(2131953669)
            PROFILE -> stringProvider.getString2(2131953802)
        }

        // The chosen layout is shown only after the other is hidden, so exactly one of the two
        // ends up visible.
        when (section) {
            ACCOUNT -> {
                AccountLayoutBinding.bind(fragment.binding.accountLayout.root).root.isVisible = true
                profileVisible = false
            }
            PROFILE -> {
                ProfileLayoutBinding.bind(fragment.binding.profileLayout.root).root.isVisible = true
                profileVisible = true
            }
        }

    }

}
