package dalritor.applink.profile

import android.view.View
import androidx.fragment.app.Fragment
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.feature_message_center.MessageCenterFragment
import dalritor.applink.notification.settings.NotificationSettingsFragment
import dalritor.applink.profile.about.ProfileAboutFragment
import dalritor.applink.profile.account.AccountFragment
import dalritor.applink.profile.address.ProfileModificationAddressFragment
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment
import dalritor.applink.profile.language.ProfileModificationLanguageFragment
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment
import dalritor.applink.profile.name.ProfileModificationNameFragment
import dalritor.applink.profile.password.ProfileModificationPasswordFragment
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment
import dalritor.applink.referral.ReferralFragment
import dalritor.applink.start.TestApp
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment
import localbackend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile menu's screens, opened from the home screen of the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity

    @Before fun start() {
        server = TestApp.backend()
        home = HomeScreens.home()
    }

    @After fun stop() = server.stop()

    private val user get() = server.store.user("user-1")

    /** Opens a profile screen through the router, as the profile menu's entries do. */
    private inline fun <reified T : Fragment> open(id: Int): T {
        home.homeActivityDirector.showProfileScreen(id, null)
        TestApp.idle(3000)
        return home.shown()
    }

    private fun click(view: View) {
        view.performClick()
        TestApp.idle(3000)
    }

    @Test fun accountOverviewOpens() {
        assertNotNull(open<AccountFragment>(R.id.camera).viewModel)
    }

    @Test fun nameIsSavedToTheAccount() {
        val name = open<ProfileModificationNameFragment>(R.id.profileModificationNameFragment)
        assertEquals("Alex", name.binding.profileModificationNameFirstnameField.text.toString())
        name.binding.profileModificationNameFirstnameField.setText("Alexis")
        TestApp.idle(500)
        click(name.headerBinding.profileModificationHeaderSavebutton)
        assertEquals("Alexis", user["firstName"])
    }

    @Test fun addressShowsTheAccountsAddress() {
        val address = open<ProfileModificationAddressFragment>(R.id.profileModificationAddressFragment)
        assertEquals("Madison", address.binding.profileAddressModificationCityField.text.toString())
    }

    @Test fun loginAndSecurityShowsTheEmail() {
        val screen = open<ProfileLoginAndSecurityFragment>(R.id.maps)
        assertEquals("alex@example.com", screen.binding.profileModificationEmail.text.toString())
    }

    @Test fun phoneNumberOpens() {
        open<ProfileModificationPhoneNumberFragment>(R.id.profileModificationPhoneNumberFragment)
    }

    @Test fun languageOpens() {
        open<ProfileModificationLanguageFragment>(R.id.profileModificationLanguageFragment)
    }

    @Test fun unitsOpen() {
        open<ProfileModificationMeasurementUnitFragment>(R.id.profileModificationMeasurementUnitFragment)
    }

    @Test fun passwordOpens() {
        open<ProfileModificationPasswordFragment>(R.id.profileModificationPasswordFragment)
    }

    @Test fun communicationsOpen() {
        open<ProfileModificationCommunicationsFragment>(R.id.profileModificationCommunicationsFragment)
    }

    @Test fun deleteAccountOpens() {
        open<DeleteAccountFragment>(R.id.logs)
    }

    @Test fun aboutOpens() {
        open<ProfileAboutFragment>(R.id.profileAboutFragment)
    }

    @Test fun supportOpens() {
        home.homeActivityDirector.showProfileScreen(R.id.displayFragment, null)
        TestApp.idle(3000)
        assertEquals("SupportFragment", HomeScreens.fragments(home.supportFragmentManager).last().javaClass.simpleName)
    }

    @Test fun plansOpen() {
        open<PlansAndSubscriptionFragment>(R.id.placeSettingFragment)
    }

    @Test fun referralOpens() {
        open<ReferralFragment>(R.id.schedule)
    }

    @Test fun guestsOpen() {
        open<ZalmeVexManageFragment>(R.id.labFragment)
    }

    @Test fun messageCenterOpensFromTheToolbar() {
        click(home.findViewById(R.id.header_alert))
        home.shown<MessageCenterFragment>()
    }
}
