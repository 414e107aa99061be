/*
 * Exercises the profile area from a signed-in home screen against a fresh backend for each test.
 * It navigates from the menu to the account, then to a section row. There it edits forms and
 * checks the backend user record those forms write to. Navigation uses click, which idles 3000 ms
 * after each tap, and HomeScreens.shown to take the fragment of the requested type. Only the
 * free-trial tests set the LaunchDarkly flag, and trialFlag records this so teardown can reset it.
 */
package dalritor.applink.profile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.model.MeasurementUnit
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.profile.about.ProfileAboutFragment
import dalritor.applink.profile.account.AccountFragment
import dalritor.applink.profile.databinding.ProfileAboutFragmentBinding
import dalritor.applink.profile.databinding.ProfileLayoutBinding
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment
import dalritor.applink.profile.password.ProfileModificationPasswordFragment
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment
import dalritor.applink.start.TestApp
import flags.FeatureFlag
import localbackend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Login & security, preferences, the profile menu's plan and free-trial pill, and about, from the home screen. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private lateinit var server: BackendServer

    @Before fun start() {
        server = TestApp.backend()
    }

    @After fun stop() {
        // Only a test that switched the flag on resets it to null, so the value does not carry
        // over to the next test.
        if (trialFlag) LDClient.get().putFlag(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB.key, LDValue.ofNull())
        server.stop()
    }

    private var trialFlag = false

    /** The club's free-trial flag on (the flag client is set up by the app's start). */
    private fun trialFlagOn() {
        trialFlag = true
        LDClient.get().putFlag(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB.key, LDValue.of(true))
    }

    /**
     * A getter, so each read fetches the user-1 record from the store anew and sees what the
     * screens saved.
     */
    private val user get() = server.store.user("user-1")

    private fun click(view: View) {
        view.performClick()
        TestApp.idle(3000)
    }

    /** The profile menu, opened by the home toolbar's profile icon. */
    private fun menu(home: HomeActivity): ProfileMenuFragment {
        click(home.findViewById(R.id.header_menu))
        // The declared return type selects which fragment class shown looks for. The header_menu
        // click must come first so the menu is there.
        return home.shown()
    }

    /** A row of the account overview's profile section (menu, account row, profile row), clicked. */
    private inline fun <reified T : Fragment> fromTheAccount(home: HomeActivity, row: (ProfileLayoutBinding) -> View): T {
        click(menu(home).binding.profileAccount)
        val account = home.shown<AccountFragment>()
        click(account.binding.accountLayout.profile.root)
        click(row(account.binding.profileLayout))
        // The type parameter T chosen by the caller picks the section screen that is returned.
        return home.shown()
    }

    /** Clicks a form's save once its dirty state has made it clickable. */
    private fun save(button: View) {
        TestApp.until { button.isClickable }
        click(button)
    }

    @Test fun loginAndSecurityChangesThePasswordThenComesBack() {
        val home = HomeScreens.home()
        val screen = fromTheAccount<ProfileLoginAndSecurityFragment>(home) { it.loginSecurity.root }
        // These are the values of the seeded user-1 record as the screen displays them.
        assertEquals("alex@example.com", screen.binding.profileModificationEmail.text.toString())
        assertEquals("United States", screen.binding.profileModificationAddressCountry.text.toString())
        click(screen.binding.profileModificationPasswordCell)
        val password = home.shown<ProfileModificationPasswordFragment>()
        password.binding.profileModificationCurrentpasword.setText("trail-cam-1")
        password.binding.profileModificationNewpassword.setText("a-longer-secret")
        save(password.headerBinding.profileModificationHeaderSavebutton)
        TestApp.until { user["password"] == "a-longer-secret" }
        assertEquals("a-longer-secret", user["password"])
        // The password screen closes on the server's answer: login & security is shown again.
        TestApp.until { HomeScreens.fragments(home.supportFragmentManager).none { it is ProfileModificationPasswordFragment } }
        assertTrue(home.shown<ProfileLoginAndSecurityFragment>().isVisible)
        // Each until is followed by asserting the same condition, so a wait that ends without it
        // still fails the test.
        assertTrue(HomeScreens.fragments(home.supportFragmentManager).none { it is ProfileModificationPasswordFragment })
    }

    @Test fun readOnlyAccountOpensNoEditScreenFromLoginAndSecurity() {
        // Set on the store before the home screen loads, so the account is read-only when the
        // screens fetch it.
        user["isReadOnlyProfile"] = true
        val home = HomeScreens.home()
        click(fromTheAccount<ProfileLoginAndSecurityFragment>(home) { it.loginSecurity.root }.binding.profileModificationPasswordCell)
        assertTrue(HomeScreens.fragments(home.supportFragmentManager).none { it is ProfileModificationPasswordFragment })
        home.shown<ProfileLoginAndSecurityFragment>()
    }

    @Test fun preferencesSaveTheUnitsAfterTheConfirmation() {
        val home = HomeScreens.home()
        click(fromTheAccount<ProfilePreferencesFragment>(home) { it.preferences.root }.binding.profileModificationMeasurementCell)
        val units = home.shown<ProfileModificationMeasurementUnitFragment>()
        // The enum ordinal is used as the spinner index, which relies on the spinner listing units
        // in enum order.
        units.binding.profileModificationMeasurementunitSpinner.selection = MeasurementUnit.METRIC.ordinal
        save(units.headerBinding.profileModificationHeaderSavebutton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.until { user["measurementUnits"] == "metric" }
        assertEquals("metric", user["measurementUnits"])
    }

    @Test fun profileMenuShowsTheFreeTrialPillAndTheClubPlan() {
        @Suppress("UNCHECKED_CAST")
        (user["offerEligibility"] as MutableList<MutableMap<String, Any?>>).add(linkedMapOf(
            "name" to "InsidersClubFreeTrial", "campaignId" to "club-trial",
            "startDate" to "2024-03-01T00:00:00Z", "endDate" to "2030-06-01T00:00:00Z", "duration" to 14L))
        val home = HomeScreens.home()
        // The flag goes on after the home screen exists but before the menu is opened. The pill
        // text is then awaited because it fills in asynchronously.
        trialFlagOn()
        val menu = menu(home).binding
        TestApp.until { menu.profileFreeTrialPill.text.isNotEmpty() }
        assertEquals("Alex", menu.profileHeaderFirstName.text.toString())
        assertTrue(menu.profileFreeTrialPill.isVisible)
        assertEquals(TestApp.app.getString(R.string.free_insider_club), menu.profileFreeTrialPill.text.toString())
        // The user's storage subscription is the club's (a paid plan): its label is shown.
        assertTrue(menu.profileHeaderSoldaVik.isVisible)
    }

    @Test fun freePlanWithoutTheOfferShowsNeitherPillNorPlan() {
        val home = HomeScreens.home("sam@example.com", "guest-pass-2")
        trialFlagOn()
        val menu = menu(home).binding
        // Both conditions are awaited together, so the asserts run once neither view is visible or
        // the wait runs out.
        TestApp.until { !menu.profileFreeTrialPill.isVisible && !menu.profileHeaderSoldaVik.isVisible }
        assertFalse(menu.profileFreeTrialPill.isVisible)
        assertFalse(menu.profileHeaderSoldaVik.isVisible)
    }

    @Test fun aboutShowsTheVersionAndTheServerInUse() {
        val home = HomeScreens.home()
        click(menu(home).binding.profileAbout)
        val about = ProfileAboutFragmentBinding.bind(home.shown<ProfileAboutFragment>().requireView())
        // The expected text is the localized version label, a space, then 1.0-SNAPSHOT.
        assertEquals("${home.getString(R.string.profile_about_version)} 1.0-SNAPSHOT", about.profileAboutVersion.text.toString())
        // The custom server setting selects the CUSTOM environment, whose address is shown.
        assertEquals(server.baseUrl.substringBefore("/api/"), about.profileAboutEnvionmenturl.text.toString())
    }
}
