/*
 * Opens the support page from the bottom navigation and works its composed content through the
 * semantics tree, with taps as a user would make them. supportPage returns the root of that
 * content, tap finds and runs a clickable node by its text, and texts collects every text on the
 * page for the assertions. Each tap idles the app before the next read.
 */
package dalritor.applink.profile

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.start.TestApp
import localbackend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The support page of the home's bottom navigation, for the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest : SignedInHome() {

    /** The support page's composed content, opened by the bottom navigation's support item. */
    private fun supportPage(): RootForTest {
        // Setting the selected item runs the navigation's listener as a tap would, so the home
        // switches to the support screen.
        home.binding.screenBottomnavigation.selectedItemId = R.id.support
        TestApp.idle(3000)
        val support = HomeScreens.fragments(home.supportFragmentManager).last()
        // The class is checked by its full name as a string, so SupportFragment needs no import.
        assertTrue(support.javaClass.name == "dalritor.applink.support.SupportFragment")
        // Child 0 of the fragment's view is taken as its composed root.
        return (support.requireView() as ViewGroup).getChildAt(0) as RootForTest
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The unmerged tree gives each text node on its own, so a text inside a merged clickable row
     * is still listed separately.
     */
    private fun RootForTest.texts(): List<String> = semanticsOwner.unmergedRootSemanticsNode.all()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Taps the first control that shows [label] (any control without one), as a finger would. */
    private fun RootForTest.tap(label: String?) {
        // With a null label the first clickable node in depth-first order is tapped; first throws
        // when nothing matches.
        semanticsOwner.rootSemanticsNode.all().first { node ->
            SemanticsActions.OnClick in node.config &&
                (label == null || node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label })
        }.config[SemanticsActions.OnClick].action!!.invoke()
        TestApp.idle(3000)
    }

    @Test fun contactInfoShowsTheSignedInAccountsDetails() {
        val page = supportPage()
        page.tap(home.getString(R.string.support_contact_info))
        val shown = page.texts()
        assertTrue(shown.toString(), "Alex Morgan" in shown)
        assertTrue(shown.toString(), "alex@example.com" in shown)
        // The seeded phone number is expected just as stored, with no added formatting.
        assertTrue(shown.toString(), "+16085550100" in shown)
    }

    @Test fun backFromTheContactInfoListsTheEntriesAgain() {
        val page = supportPage()
        page.tap(home.getString(R.string.support_contact_info))
        // The contact details' only control: the header's back arrow.
        page.tap(null)
        // The manual subheader is back on the page, so the entry list shows again; texts() is
        // built a second time only for the failure message.
        assertTrue(page.texts().toString(), home.getString(R.string.support_manual_subheader) in page.texts())
    }

    @Test fun manualEntriesOpenTheSeriesManual() {
        val page = supportPage()
        page.tap(home.getString(R.string.support_manual_subheader))
        page.tap(home.getString(R.string.support_manual_title))
        page.tap(home.getString(R.string.support_manual_series_a))
        val webView = home.shown<BaseWebFragment>().binding.baseWebWebview
        // The expected manual address comes from a string resource and is compared with what the
        // WebView last loaded.
        assertEquals(home.getString(R.string.support_manuals_latest_series_a_url), shadowOf(webView).lastLoadedUrl)
    }
}
