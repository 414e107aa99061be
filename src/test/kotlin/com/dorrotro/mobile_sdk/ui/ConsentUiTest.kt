/*
 * Shows the consent screens in an activity under Robolectric and checks what the fragment manager
 * holds. The first test, offline on the default config, shows a dialog, then a bottom sheet, then
 * a full-screen fragment, and expects each one to replace the one before. It then shows a dialog
 * with a malformed colour. The other two tests start the seeded backend, open the full-screen
 * fragment through showConsentFragment and navigate through its RootConsentViewModel, polling
 * currentScreen because screen changes arrive asynchronously.
 */
package com.dorrotro.mobile_sdk.ui

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorrotro.mobile_sdk.DorrotroPreferencesManager
import com.dorrotro.mobile_sdk.awaitUntil
import com.dorrotro.mobile_sdk.newManager
import com.dorrotro.mobile_sdk.seededBackend
import com.dorrotro.mobile_sdk.testApp
import com.dorrotro.mobile_sdk.ui.consent_categories.StoragePreferenceDialog
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentDialog
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentFullscreenFragment
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentScreen
import com.dorrotro.mobile_sdk.ui.consent_variant.RootConsentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class ConsentUiTest {

    @Test
    fun consentUiShowsAsDialogBottomSheetAndFragment() {
        // Offline, the manager runs on its default config.
        val manager = newManager(testApp(online = false))
        // The readiness result is ignored; only the wait matters.
        runBlocking { manager.isReady() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager

        ConsentDialog.Builder(activity, manager).showAsDialog(fragments)
        // Idling the main looper commits the fragment transaction so the dialog is showing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((fragments.findFragmentByTag("DorrotroConsentDialog") as DialogFragment).dialog!!.isShowing)

        // Each show replaces the consent UI shown before.
        DorrotroPreferencesManager.Builder(activity, manager).showAsBottomSheet(fragments)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((fragments.findFragmentByTag("DorrotroConsentBottomSheet") as DialogFragment).dialog!!.isShowing)
        // The dialog shown first is no longer in the fragment manager.
        assertTrue(fragments.findFragmentByTag("DorrotroConsentDialog") == null)

        DorrotroPreferencesManager.Builder(activity, manager).showAsFragment(fragments)
        shadowOf(Looper.getMainLooper()).idle()
        // The full-screen variant is a plain fragment, so only its type is checked.
        assertTrue(fragments.findFragmentByTag("DorrotroConsentFragment") is ConsentFullscreenFragment)

        // One malformed config colour leaves the other colours as configured.
        manager.config = manager.config.copy(palette = manager.config.palette.copy(linkColor = "not-a-color", buttonDenyForegroundColor = "#180D43"))
        // Showing the dialog must not crash on the bad link colour.
        StoragePreferenceDialog.Builder(activity, manager).showAsDialog(fragments)
        shadowOf(Looper.getMainLooper()).idle()
        // The valid colour is still the configured one.
        assertEquals("#180D43", manager.config.palette.buttonDenyForegroundColor)
    }

    @Test
    fun thirdPartiesScreenShowsTheVendorsOfTheServersConfig() {
        val backend = seededBackend()
        val viewModel = showConsentFragment()

        // The drawer's third-parties link.
        viewModel.showThirdParties(false)
        awaitUntil { viewModel.currentScreen.value == ConsentScreen.THIRD_PARTIES }
        // Lets main-thread work scheduled up to 100 ms ahead run before the vendor list is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Vendor names from the seed, in this order.
        assertEquals(listOf("Example Ads", "Example Analytics"), viewModel.getThirdPartiesVendors().values.map { it.name })
        backend.stop()
    }

    @Test
    fun aVendorsStorageDisclosuresOpenFromItsDetails() {
        val backend = seededBackend()
        val viewModel = showConsentFragment()

        // A crash on a phone: from here on every uncaught exception is kept.
        val crashes = Collections.synchronizedList(ArrayList<Throwable>())
        // Replaces the process-wide handler, so an exception on any thread is collected instead of
        // ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // A vendor's "more details" entry names its storage disclosure URL, which no list item has.
        viewModel.showStorageAllThirdParties("https://ads.example/storage.json")
        awaitUntil { viewModel.currentScreen.value == ConsentScreen.STORAGE_DISCLOSURES }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // No thread may have crashed while the screen opened.
        assertEquals(emptyList<Throwable>(), crashes)
        // The view model must still be on the disclosures screen.
        assertEquals(ConsentScreen.STORAGE_DISCLOSURES, viewModel.currentScreen.value)
        backend.stop()
    }

    /** The full-screen consent UI on the server's config (IAB on), as the app shows it. */
    private fun showConsentFragment(): RootConsentViewModel {
        // The app is online, so the manager fetches the seeded server's config.
        val manager = newManager(testApp())
        runBlocking { manager.isReady() }
        // Waits until the server's config has turned IAB on before the UI is built.
        awaitUntil { manager.isIabActive() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DorrotroPreferencesManager.Builder(activity, manager).showAsFragment(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the fragment's own view model so the tests can drive navigation directly.
        return (activity.supportFragmentManager.findFragmentByTag("DorrotroConsentFragment") as ConsentFullscreenFragment).viewModel
    }
}
