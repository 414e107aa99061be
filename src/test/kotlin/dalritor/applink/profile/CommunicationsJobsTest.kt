/*
 * Tests the communications opt-out sheet. The sheet is drawn with Compose inside a view of the
 * screen's binding, so the tests walk its semantics tree rather than views. Setup seeds the user
 * as opted in and opens the communications screen through the profile menu. It then waits for the
 * controller's first load. Helpers detect the sheet by its dismiss action, find text by string
 * resource, and press buttons by invoking their OnClick semantics action. The tests check the
 * sheet's text, the controller's isFirstLoad and the backend's marketingEmail field.
 */
package dalritor.applink.profile

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment
import dalritor.applink.start.TestApp
import localbackend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The communications screen's opt-out: its checkbox opens the leave-or-stay sheet. */
@RunWith(RobolectricTestRunner::class)
class CommunicationsJobsTest {

    private lateinit var server: BackendServer
    private lateinit var home: HomeActivity
    private lateinit var screen: ProfileModificationCommunicationsFragment

    /** The seeded user, opted in, on the communications screen (profile menu, then its route). */
    @Before fun start() {
        server = TestApp.backend()
        // Seeded before the home screen loads, so unticking the checkbox is an opt-out.
        server.store.user("user-1")["marketingEmail"] = true
        home = HomeScreens.home()
        home.findViewById<android.view.View>(R.id.header_menu).performClick()
        TestApp.idle(3000)
        home.homeActivityDirector.showProfileScreen(R.id.profileModificationCommunicationsFragment, null)
        TestApp.idle(3000)
        screen = home.shown()
        TestApp.until { screen.controller.isFirstLoad }
    }

    @After fun stop() = server.stop()

    /**
     * A getter, so every read goes back to the store and waits can see the value the screen saved.
     */
    private val marketingEmail get() = server.store.user("user-1")["marketingEmail"]

    /**
     * Collects the sheet's whole semantics tree depth-first, each node before its children. The
     * Compose host must be the first child of bottomSheetCommunicationConfirmation and implement
     * RootForTest.
     */
    private fun nodes(): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val root = screen.binding.bottomSheetCommunicationConfirmation.getChildAt(0) as RootForTest
        return root.semanticsOwner.rootSemanticsNode.all()
    }

    /** The sheet is up: a shown modal sheet offers its dismiss action. */
    private fun sheetShown() = nodes().any { SemanticsActions.Dismiss in it.config }

    /**
     * True when any node's Text list holds an entry equal to the resolved string. Nodes without
     * Text contribute an empty list.
     */
    private fun shows(label: Int) = nodes().any { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == home.getString(label) }
    }

    /** Taps the sheet's button labelled [label], as a finger would. */
    private fun tap(label: Int) {
        // first throws if no clickable node carries the label, and !! fails if that node's action
        // lambda is null.
        nodes().first { node ->
            SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == home.getString(label) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        TestApp.idle(3000)
    }

    private fun untick() {
        screen.binding.profileModificationCommunicationsCheckbox.performClick()
        TestApp.until { sheetShown() && shows(R.string.communications_sheet_leave_or_stay) }
        assertTrue(sheetShown())
        assertTrue(shows(R.string.communications_sheet_leave_or_stay))
    }

    @Test fun optOutIsSavedAndConfirmedInTheSheet() {
        assertFalse(sheetShown())
        untick()
        tap(R.string.communications_sheet_leave)
        TestApp.until { marketingEmail == false }
        assertEquals(false, marketingEmail)
        TestApp.until { shows(R.string.communications_sheet_confirmation) }
        // After the opt-out is saved isFirstLoad reads false, while the stay path leaves it true.
        assertFalse(screen.controller.isFirstLoad)
        assertTrue(shows(R.string.communications_sheet_confirmation))
        tap(R.string.communications_sheet_close)
        assertFalse(sheetShown())
    }

    @Test fun stayKeepsTheConsentAndClosesTheSheet() {
        untick()
        tap(R.string.communications_sheet_stay)
        assertFalse(sheetShown())
        assertEquals(true, marketingEmail)
        assertTrue(screen.controller.isFirstLoad)
    }

    @Test fun backPressWithTheSheetOpenClosesTheSheetAndStays() {
        untick()
        // The home screen asks the shown screen first: it takes the press while its sheet is open.
        assertTrue(screen.isEnabled())
        TestApp.idle(3000)
        assertFalse(sheetShown())
        assertTrue(home.shown<ProfileModificationCommunicationsFragment>() === screen)
        assertEquals(true, marketingEmail)
    }
}
