package dalritor.applink.zalmevex

import android.view.View
import androidx.core.view.isVisible
import camera.events.RevokeAllCamerasEvent
import dalritor.applink.R
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.profile.ProfileMenuFragment
import dalritor.applink.start.TestApp
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guests of the user's cameras, opened from the profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GuestsJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server from this
     * initializer, and the After method stops it.
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    /**
     * Returns the home activity with the guests fragment, so a test can later look up the editor
     * that the guests screen opens on the same home.
     */
    private fun guestsScreen() = HomeScreens.home().let { home ->
        home.homeActivityDirector.profileBehavior.showFragment(R.id.labFragment, null)
        TestApp.idle(3000)
        home to home.shown<ZalmeVexManageFragment>()
    }

    /**
     * The guests screen as a club member reaches it: from the profile menu, once the menu shows
     * the club plan (the user's storage subscription has loaded).
     */
    private fun clubGuestsScreen() = HomeScreens.home().let { home ->
        home.findViewById<View>(R.id.header_menu).performClick()
        TestApp.idle(3000)
        val menu = home.shown<ProfileMenuFragment>().binding
        // until gives up after WAIT_MILLIS without failing; if the header never shows, the test
        // goes on and fails later, at the canManageGuests check.
        TestApp.until { menu.profileHeaderSoldaVik.isVisible }
        home.homeActivityDirector.profileBehavior.showFragment(R.id.labFragment, null)
        TestApp.idle(3000)
        home.shown<ZalmeVexManageFragment>()
    }

    @Test
    fun guestsOfTheUsersCamerasAreListed() {
        val (_, guests) = guestsScreen()
        val list = guests.zalmeVexManageViewModel.guestsFlow.value.list
        assertEquals(setOf("sam@example.com", "taylor@example.com"), list.map { it.guestUserEmail }.toSet())
    }

    @Test
    fun editingAGuestSharesAnotherCamera() {
        val (home, guests) = guestsScreen()
        val sam = guests.zalmeVexManageViewModel.guestsFlow.value.list.single { it.guestUserEmail == "sam@example.com" }
        guests.zalmeVexManageViewModel.addOrEditGuest(false, sam)
        TestApp.idle(2000)
        // addOrEditGuest leaves an EditGuestFragment on the home, which this lookup needs after
        // two seconds of the looper's clock.
        val editor = home.shown<EditGuestFragment>().editGuestViewModel
        val creek = editor.selectedCamerasState.value.single { it.cameraId.value == "cam-2" }
        // Switching cam-2 on adds it to the guest's cameras; the wait below expects exactly cam-1
        // and cam-2, so the guest's existing cam-1 share must survive the update.
        editor.switchClicked(creek, true)
        editor.updateGuestClick("Sam", "sam@example.com", editor.selectedCamerasState.value)
        fun shared() = server.store.shares.filter { it["guestEmail"] == "sam@example.com" }.map { it["cameraId"] }.toSet()
        TestApp.until { shared() == setOf("cam-1", "cam-2") }
        assertEquals(setOf("cam-1", "cam-2"), shared())
    }

    @Test
    fun revokingAccessForAClubMemberTakesEveryGuestsCameras() {
        val manage = clubGuestsScreen().zalmeVexManageViewModel
        assertTrue(manage.canManageGuests.value)
        TestApp.until { manage.guestsFlow.value.list.isNotEmpty() }
        // The screen's "revoke access" button, then OK in its warning dialog.
        manage.onRevokeCameraEvent(RevokeAllCamerasEvent)
        manage.dialogState.events.value!!.onPositiveButtonClick()
        fun shared() = server.store.shares.filter { it["owner"] == "user-1" }
        // The wait needs both conditions, so the result and snackbar asserted below have been
        // posted by the view model and not only the store emptied.
        TestApp.until { shared().isEmpty() && manage.snackbarMessage.value != null }
        assertEquals(emptyList<Any>(), shared())
        assertEquals(true, manage.resultFlow.value?.success)
        assertEquals(manage.stringProvider.getString(R.string.message_success_revoke_access), manage.snackbarMessage.value)
    }
}
