package dalritor.applink.zalmevex

import dalritor.applink.R
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.start.TestApp
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guests of the user's cameras, opened from the profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GuestsJobsTest {

    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    private fun guestsScreen() = HomeScreens.home().let { home ->
        home.homeActivityDirector.profileBehavior.showFragment(R.id.labFragment, null)
        TestApp.idle(3000)
        home to home.shown<ZalmeVexManageFragment>()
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
        val editor = home.shown<EditGuestFragment>().editGuestViewModel
        val creek = editor.selectedCamerasState.value.single { it.cameraId.value == "cam-2" }
        editor.switchClicked(creek, true)
        editor.updateGuestClick("Sam", "sam@example.com", editor.selectedCamerasState.value)
        fun shared() = server.store.shares.filter { it["guestEmail"] == "sam@example.com" }.map { it["cameraId"] }.toSet()
        TestApp.until { shared() == setOf("cam-1", "cam-2") }
        assertEquals(setOf("cam-1", "cam-2"), shared())
    }
}
