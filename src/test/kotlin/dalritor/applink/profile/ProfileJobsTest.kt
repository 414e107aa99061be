/*
 * Drives each profile-menu screen of a signed-in home through its real views against the local
 * backend's store, then checks what reached the store or what the screen shows. Most tests open a
 * screen with open(), which goes through menu() and the home's director and returns the fragment
 * on top, typed as the caller asks; the others click the menu's own rows or the toolbar. Each
 * action goes through SignedInHome.click, which idles the app afterwards, and results that come
 * later are awaited with TestApp.until before the matching assertion. Saved values are read back
 * through the user property, which looks the account up in the store again on every read.
 */
package dalritor.applink.profile

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import dalritor.applink.app.logout.LogoutActivity
import androidx.fragment.app.Fragment
import app.deleteaccount.DeleteAccountCallback
import app.fragments.SoldaVikAdapter
import app.deleteaccount.checkPasswordAction
import app.settings.ui.viewLifecycleScope
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.feature_message_center.MessageCenterFragment
import dalritor.applink.notification.settings.NotificationSettingsFragment
import app.navigation.BaseWebFragmentBundle
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.fullhd.BuyFullHdFragment
import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment
import dalritor.applink.soldavik.SoldaVikFragment
import dalritor.applink.profile.account.AccountFragment
import dalritor.applink.profile.address.ProfileModificationAddressFragment
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment
import dalritor.applink.profile.name.ProfileModificationNameFragment
import dalritor.applink.profile.password.ProfileModificationPasswordFragment
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment
import dalritor.applink.referral.ReferralConfirmationFragment
import dalritor.applink.referral.ReferralFragment
import dalritor.applink.start.TestApp
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment
import kotlinx.coroutines.launch
import localbackend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Collections
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The profile menu's screens, opened from the home screen of the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : SignedInHome() {

    /**
     * A getter, not a stored value: each read asks the store for user-1 again, so a check made
     * after a save sees what the server has written since setup.
     */
    private val user get() = server.store.user("user-1")

    /** Clicks a form's save once its dirty state has made it clickable. */
    private fun save(button: View) {
        TestApp.until { button.isClickable }
        // click idles the app after the click (see SignedInHome.click), yet the callers still wait
        // on the store, as the server's write can land later.
        click(button)
    }

    /** The profile menu, opened by the home toolbar's profile icon. */
    private fun menu(): ProfileMenuFragment {
        // The profile icon is in the home activity's toolbar, so it is looked up on the activity,
        // not inside a fragment.
        click(home.findViewById(R.id.header_menu))
        // The return type fixes shown's type argument to ProfileMenuFragment, so callers can chain
        // straight on its binding.
        return home.shown()
    }

    /** From here on, every uncaught exception (a crash on a phone) is kept in the list returned. */
    private fun crashes(): MutableList<Throwable> = Collections.synchronizedList(ArrayList<Throwable>())
        .also { list -> Thread.setDefaultUncaughtExceptionHandler { _, e -> list += e } }

    /** Opens a profile screen from the menu through the router, as the menu's entries do. */
    private inline fun <reified T : Fragment> open(id: Int): T {
        // The menu is opened first, so the director is called from the state a menu entry would be
        // in.
        menu()
        // Calls the home's director directly with the screen's id, so no menu row has to be found
        // for the screen.
        home.homeActivityDirector.showProfileScreen(id, null)
        TestApp.idle(3000)
        // T is reified, so the caller's fragment type reaches shown; notificationSettingsOpen has
        // no check beyond this call.
        return home.shown()
    }

    @Test fun logoutRowAsksThenLogsOut() {
        click(menu().binding.profileLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The class of what TestApp.next(home) returns must be LogoutActivity, so confirming the
        // dialog has to lead on to the logout screen.
        assertEquals(LogoutActivity::class.java, TestApp.next(home).javaClass)
    }

    @Test fun accountOverviewOpensThePlans() {
        click(menu().binding.profileAccount)
        click(home.shown<AccountFragment>().binding.accountLayout.plansSubscriptions.root)
        // No assertion: reaching the plans screen is checked by shown alone.
        home.shown<PlansAndSubscriptionFragment>()
    }

    @Test fun accountProfileSectionOpensGeneralInformationAndGoesBack() {
        // Both account sections live in this one fragment and are switched by visibility, as the
        // next two asserts check.
        val account = open<AccountFragment>(R.id.camera)
        click(account.binding.accountLayout.profile.root)
        assertTrue(account.binding.profileLayout.root.isVisible)
        assertFalse(account.binding.accountLayout.root.isVisible)
        // Back from the profile section returns to the account section, not out of the screen.
        click(account.requireView().findViewById(R.id.profile_modification_header_backbutton))
        assertTrue(account.binding.accountLayout.root.isVisible)
        // The same fragment is still on top after back.
        home.shown<AccountFragment>()
        // The profile section is entered again, then its general-information row leads out to a
        // new screen.
        click(account.binding.accountLayout.profile.root)
        click(account.binding.profileLayout.generalInformation.root)
        home.shown<ProfileGeneralInformationsFragment>()
    }

    @Test fun accountRowOfflineShowsTheSnackbarAndStays() {
        val account = open<AccountFragment>(R.id.camera)
        click(account.binding.accountLayout.profile.root)
        // The network goes off only after the profile section is open, so only the
        // general-information row meets the offline state.
        TestApp.network(internet = false)
        click(account.binding.profileLayout.generalInformation.root)
        // The snackbar sits in the activity's container, outside the fragment's view.
        val container = home.findViewById<ViewGroup>(R.id.snackbar_container)
        // The text is compared with the app's string resource, so the check follows any change of
        // wording.
        assertEquals(home.getString(R.string.string_0995), container.findViewById<TextView>(R.id.snackbar_msg).text.toString())
        // The account screen stays on top: the row did not navigate.
        home.shown<AccountFragment>()
    }

    @Test fun storagePlansListEveryPlanAgainstTheActiveOne() {
        click(menu().binding.profileSoldaVik)
        val list = home.shown<SoldaVikFragment>().binding.soldavikRecyclerview
        // The plans come after the screen opens; the adapter can still be null at first, which ?:
        // 0 counts as no items.
        TestApp.until { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as SoldaVikAdapter
        // Highest price first; the user's subscription is the club plan.
        assertEquals(listOf("storage-club", "storage-basic"), adapter.allStoragePlans.map { it.id })
        assertEquals("storage-club", adapter.activeStorageSubscriptionModel.plan.id)
        // The plans are shown and no loading overlay stays over them.
        val overlay = home.findViewById<View>(R.id.base_overlayprogress_include)
        // The overlay may still be up after the list fills, so the test waits for it to go before
        // checking both views.
        TestApp.until { !overlay.isVisible }
        assertTrue(list.isVisible)
        assertFalse(overlay.isVisible)
    }

    @Test fun nameIsSavedToTheAccount() {
        val name = open<ProfileModificationNameFragment>(R.id.profileModificationNameFragment)
        // Read at once with no wait: the field is already filled from the seeded first name Alex
        // when open returns.
        assertEquals("Alex", name.binding.profileModificationNameFirstnameField.text.toString())
        name.binding.profileModificationNameFirstnameField.setText("Alexis")
        save(name.headerBinding.profileModificationHeaderSavebutton)
        // The save is read back from the store, not from the screen.
        TestApp.until { user["firstName"] == "Alexis" }
        assertEquals("Alexis", user["firstName"])
    }

    @Test fun addressIsSavedToTheAccount() {
        val address = open<ProfileModificationAddressFragment>(R.id.profileModificationAddressFragment)
        val city = address.binding.profileAddressModificationCityField
        // Unlike the name form, the address fields fill later, so the test waits for the seeded
        // city before editing it.
        TestApp.until { city.text.toString() == "Madison" }
        assertEquals("Madison", city.text.toString())
        city.setText("Milwaukee")
        save(address.headerBinding.profileModificationHeaderSavebutton)
        TestApp.until { user["city"] == "Milwaukee" }
        assertEquals("Milwaukee", user["city"])
        // The street was not edited and has to come through the save unchanged.
        assertEquals("12 Forest Road", user["address"])
    }

    @Test fun phoneNumberIsSavedToTheAccount() {
        val phone = open<ProfileModificationPhoneNumberFragment>(R.id.profileModificationPhoneNumberFragment)
        // Waits for the country list to be filled before typing, since the saved number is built
        // from a country prefix.
        TestApp.until { phone.binding.profileModificationPhonenumberCountrycode.selectedItem != null }
        phone.binding.profileModificationPhonenumberPhone.setText("+1 608 555 0199")
        save(phone.headerBinding.profileModificationHeaderSavebutton)
        // +16085550100 is the seeded number, so any change means the save landed; typed as +1 608
        // 555 0199, it is expected back with prefix +1, then 608 in parentheses, then 555-0199.
        TestApp.until { user["cell"] != "+16085550100" }
        // Saved in international form: the country's prefix, then the national number.
        assertEquals("+1(608)555-0199", user["cell"])
    }

    @Test fun aNumberTypedWithAnotherCountrysCodeKeepsThatCode() {
        val phone = open<ProfileModificationPhoneNumberFragment>(R.id.profileModificationPhoneNumberFragment)
        TestApp.until { phone.binding.profileModificationPhonenumberCountrycode.selectedItem != null }
        // Valid as a British number, while the country list still shows the account's country.
        phone.binding.profileModificationPhonenumberPhone.setText("+44 20 7946 0958")
        save(phone.headerBinding.profileModificationHeaderSavebutton)
        TestApp.until { user["cell"] != "+16085550100" }
        // The first argument is the failure message, so a wrong save reports the stored number;
        // only the +44 prefix is checked, not the rest of the format.
        assertTrue(user["cell"].toString(), user["cell"].toString().startsWith("+44"))
    }

    @Test fun passwordRulesKeepTheOldPassword() {
        val password = open<ProfileModificationPasswordFragment>(R.id.profileModificationPasswordFragment)
        // Too short: refused before any request.
        password.binding.profileModificationCurrentpasword.setText("trail-cam-1")
        // The current password typed here is the stored one, trail-cam-1, so only the length of
        // "short" can raise the new-password error.
        password.binding.profileModificationNewpassword.setText("short")
        save(password.headerBinding.profileModificationHeaderSavebutton)
        // Checked right after save with no wait, which the client-side refusal allows.
        assertEquals(View.VISIBLE, password.binding.profileModificationNewpasswordError.visibility)
        // A wrong current password: the server refuses and the screen says so.
        password.binding.profileModificationCurrentpasword.setText("not-my-password")
        password.binding.profileModificationNewpassword.setText("a-longer-secret")
        save(password.headerBinding.profileModificationHeaderSavebutton)
        TestApp.until { password.binding.profileModificationCurrentpasswordError.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, password.binding.profileModificationCurrentpasswordError.visibility)
        // After both attempts the store still holds the seeded password.
        assertEquals("trail-cam-1", user["password"])
    }

    @Test fun loginAndSecurityShowsTheErrorViewForAnAccountWithoutCountry() {
        // Set before opening, so the screen loads an account whose country is empty.
        user["countryLocalizedString"] = ""
        val screen = open<ProfileLoginAndSecurityFragment>(R.id.maps)
        val error = screen.requireView().findViewById<View>(R.id.error_view)
        TestApp.until { error.isVisible }
        assertTrue(error.isVisible)
        // With the error shown, the account's fields stay hidden; the email field stands for them
        // in the check.
        assertFalse(screen.binding.profileModificationEmail.isVisible)
    }

    @Test fun passwordCellOfflineShowsTheFatalSnackbar() {
        val screen = open<ProfileLoginAndSecurityFragment>(R.id.maps)
        // Offline only after opening, so the password cell's click is what meets the missing
        // network.
        TestApp.network(internet = false)
        click(screen.binding.profileModificationPasswordCell)
        val container = home.findViewById<ViewGroup>(R.id.snackbar_container)
        // Here the generic snackbar text is expected, unlike the account row's offline message in
        // accountRowOfflineShowsTheSnackbarAndStays.
        assertEquals(home.getString(R.string.snackbar_default_message), container.findViewById<TextView>(R.id.snackbar_msg).text.toString())
        home.shown<ProfileLoginAndSecurityFragment>()
    }

    @Test fun dateAndTimeFormatsAreSavedToTheCameras() {
        // The date-and-time screen is reached from the login-and-security cell, not through the
        // director.
        click(open<ProfileLoginAndSecurityFragment>(R.id.maps).binding.profileModificationDateTimeFormatCell)
        val dateTime = home.shown<ProfileModificationDateTimeFragment>()
        // Index 1 of the date spinner is the format the cameras are then expected to store as dmy.
        dateTime.binding.profileModificationDateSpinner.selection = 1
        save(dateTime.headerBinding.profileModificationHeaderSavebutton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Re-reads the dateFormat of every camera the user owns on each call, so the wait below
        // sees fresh values.
        val formats = { server.store.ownCameraIds("user-1").map { (server.store.camera(it)["settings"] as Map<*, *>)["dateFormat"] } }
        // all is true for an empty list, but the set comparison after it also needs at least one
        // camera, and no format other than dmy.
        TestApp.until { formats().all { it == "dmy" } }
        assertEquals(setOf("dmy"), formats().toSet())
    }

    @Test fun countryListSelectsTheAccountsCountry() {
        val info = open<ProfileGeneralInformationsFragment>(R.id.profileGeneralInformationsFragment)
        val spinner = info.binding.profileModificationAddressLayout.profileAddressModificationCountrySpinner
        // The spinner fills after a load; its selection is then the account's country.
        TestApp.until { spinner.selectedItem != null }
        assertEquals("United States", spinner.selectedItem.toString())
        assertEquals(3, spinner.adapter!!.items.size)
    }

    @Test fun fullHdShowsThePackagesThenBuysOnTheWeb() {
        click(menu().binding.profileHd)
        val hd = home.shown<BuyFullHdFragment>()
        // Waits on the video price, then checks both prices by their endings only, so whatever
        // precedes the amount is not checked.
        TestApp.until { hd.binding.buyfullhdvideoPrice.text.isNotEmpty() }
        assertTrue(hd.binding.buyfullhdPrice.text.endsWith("4.99"))
        assertTrue(hd.binding.buyfullhdvideoPrice.text.endsWith("9.99"))
        // Both seeded cameras take full HD, so no warning: the web shop opens (nothing is paid here).
        click(hd.binding.buyfullhdPhotoRedirectionBtn)
        // The web screen can appear after the click's idle, so the test waits until any fragment
        // in the manager is a BaseWebFragment.
        TestApp.until { HomeScreens.fragments(home.supportFragmentManager).any { it is BaseWebFragment } }
        // The page's address is read from the fragment's arguments under BUNDLE_WEB_INFO; !! fails
        // the test if no such bundle is there.
        val page = home.shown<BaseWebFragment>().requireArguments().getParcelable<BaseWebFragmentBundle>("BUNDLE_WEB_INFO")!!
        assertTrue(page.url.endsWith("/billing"))
    }

    @Test fun fullHdPackagesWithoutAVideoPackageHideTheOverlayWithoutACrash() {
        // The server lists two photo packages and no video package: the prices can't be loaded.
        server.store.hdPackages[1]["chargeType"] = "hdPhotos"
        // crashes() sets the default handler for every thread before the click, so an exception
        // thrown on any thread during the load lands in its synchronized list.
        val crashes = crashes()
        click(menu().binding.profileHd)
        home.shown<BuyFullHdFragment>()
        val overlay = home.findViewById<View>(R.id.base_overlayprogress_include)
        TestApp.until { !overlay.isVisible }
        // Comparing with an empty list prints any caught exceptions when the test fails.
        assertEquals(emptyList<Throwable>(), crashes)
        assertFalse(overlay.isVisible)
    }

    @Test fun addressScreenWithNoCountriesEndsItsLoadWithoutACrash() {
        // Emptied before the screen opens, so the address screen's country load gets an empty
        // list.
        server.store.countries.clear()
        val crashes = crashes()
        // An empty list counts as a server error, so the screen goes back at once: not open<>().
        menu()
        // The same steps as open, but without its closing shown, which would look for a screen
        // that has already gone back.
        home.homeActivityDirector.showProfileScreen(R.id.profileModificationAddressFragment, null)
        TestApp.idle(3000)
        val overlay = home.findViewById<View>(R.id.base_overlayprogress_include)
        TestApp.until { !overlay.isVisible }
        assertEquals(emptyList<Throwable>(), crashes)
        assertFalse(overlay.isVisible)
    }

    @Test fun communicationsOptInIsSaved() {
        // Seeded as opted out, so the checkbox click must turn it on.
        user["marketingEmail"] = false
        val screen = open<ProfileModificationCommunicationsFragment>(R.id.profileModificationCommunicationsFragment)
        TestApp.idle(2000)
        // The click below is made only after isFirstLoad has turned false once the screen's load
        // settled.
        assertFalse(screen.controller.isFirstLoad)
        click(screen.binding.profileModificationCommunicationsCheckbox)
        TestApp.until { user["marketingEmail"] == true }
        assertEquals(true, user["marketingEmail"])
        // After the save, the controller's isFirstLoad turns true again, and the test waits for
        // that as its last step.
        TestApp.until { screen.controller.isFirstLoad }
        assertTrue(screen.controller.isFirstLoad)
    }

    @Test fun notificationSettingsOpen() {
        open<NotificationSettingsFragment>(R.id.notificationSettingsFragment)
    }

    @Test fun deleteAccountChecksThePasswordThenDeletes() {
        val screen = open<DeleteAccountFragment>(R.id.logs)
        // checkPasswordAction is launched in a coroutine of the screen's view lifecycle scope
        // rather than through a control of the screen.
        screen.viewLifecycleScope.launch { screen.checkPasswordAction("wrong") }
        // A fixed idle instead of until: the wrong password must leave the flag false, so there is
        // no change to wait for.
        TestApp.idle(2000)
        assertFalse(screen.stateHolder.value.isPasswordChecked)
        screen.viewLifecycleScope.launch { screen.checkPasswordAction("trail-cam-1") }
        TestApp.until { screen.stateHolder.value.isPasswordChecked }
        assertTrue(screen.stateHolder.value.isPasswordChecked)
        // The callback is built with the screen and 1 and invoked directly, not through a dialog.
        DeleteAccountCallback(screen, 1).invoke()
        // The account is looked up by its email; null means the store no longer holds it.
        TestApp.until { server.store.userByEmail("alex@example.com") == null }
        assertNull(server.store.userByEmail("alex@example.com"))
    }

    @Test fun supportLinkOpensTheWebPageAndAPdfLinkThePdfView() {
        menu()
        // The support screen is taken as the last fragment in the manager, without a type check.
        home.homeActivityDirector.showProfileScreen(R.id.displayFragment, null)
        TestApp.idle(3000)
        val support = HomeScreens.fragments(home.supportFragmentManager).last()
        // The fragment's first child view is its composed root, cast to RootForTest so tap can
        // search its semantics tree.
        tap((support.requireView() as ViewGroup).getChildAt(0) as RootForTest, home.getString(R.string.support_page_link))
        TestApp.until { HomeScreens.fragments(home.supportFragmentManager).any { it is BaseWebFragment } }
        val webView = home.shown<BaseWebFragment>().binding.baseWebWebview
        // shadowOf gives Robolectric's record of the WebView, whose lastLoadedUrl is the last
        // address loaded into it.
        assertEquals(home.getString(R.string.support_url), shadowOf(webView).lastLoadedUrl)
        // A PDF link in the page is taken by the PDF view; the WebView doesn't load it.
        val pdf = "https://localhost/manuals/a.pdf"
        // shouldOverrideUrlLoading is called directly on the installed client, as a link in the
        // page would call it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pdf))
        // lastLoadedUrl is unchanged, so nothing was loaded for the PDF.
        assertEquals(home.getString(R.string.support_url), shadowOf(webView).lastLoadedUrl)
        // The class is compared by simple name, so no import of PdfStatusListener is needed; with
        // ?. a missing listener compares as false.
        assertTrue(home.shown<BaseWebFragment>().binding.pdfView.statusListener?.javaClass?.simpleName == "PdfStatusListener")
    }

    /** Taps the control of a composed screen that shows [label], as a finger would. */
    private fun tap(root: RootForTest, label: String) {
        // Lists the node and all its descendants depth first, each parent before its children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Searching the merged tree folds a button's child text into its clickable node, so the
        // label matches that node; first throws if no clickable node shows the label.
        root.semanticsOwner.rootSemanticsNode.all().first { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles after the tap, as click does for views.
        TestApp.idle(3000)
    }

    @Test fun plansListTheUsersSubscriptions() {
        val plans = open<PlansAndSubscriptionFragment>(R.id.placeSettingFragment)
        // Checked at once after open, with no wait for the list.
        assertTrue(plans.binding.plansRecyclerview.adapter!!.itemCount > 0)
    }

    @Test fun referralCodeIsRedeemed() {
        val referral = open<ReferralFragment>(R.id.schedule)
        referral.binding.referralPromoCode.setText("NOT-A-CODE")
        click(referral.binding.referralRedeemBtn)
        // The invalid code's error is checked right after the click's idle, with no wait.
        assertEquals(View.VISIBLE, referral.binding.referralPromoCodeError.visibility)
        referral.binding.referralPromoCode.setText("FRIEND-ALEX")
        // Editing the field clears the error before any new redeem.
        assertFalse(referral.binding.referralPromoCodeError.isVisible)
        click(referral.binding.referralRedeemBtn)
        home.shown<ReferralConfirmationFragment>()
    }

    @Test fun guestsListTheSharedCameras() {
        val guests = open<ZalmeVexManageFragment>(R.id.labFragment)
        // Reads the view model's current guest list directly; two guests are expected for the
        // seeded shared cameras.
        assertEquals(2, guests.zalmeVexManageViewModel.guestsFlow.value.list.size)
    }

    @Test fun messageCenterOpensFromTheToolbar() {
        // The alert icon is also on the home activity, so it is found there like the profile icon
        // in menu().
        click(home.findViewById(R.id.header_alert))
        home.shown<MessageCenterFragment>()
    }
}
