package com.dorrotro.mobile_sdk.ui

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorrotro.mobile_sdk.DorrotroPreferencesManager
import com.dorrotro.mobile_sdk.newManager
import com.dorrotro.mobile_sdk.testApp
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentDialog
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentFullscreenFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentUiTest {

    @Test
    fun consentUiShowsAsDialogBottomSheetAndFragment() {
        // Offline, the manager runs on its default config.
        val manager = newManager(testApp(online = false))
        runBlocking { manager.isReady() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager

        ConsentDialog.Builder(activity, manager).showAsDialog(fragments)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((fragments.findFragmentByTag("DorrotroConsentDialog") as DialogFragment).dialog!!.isShowing)

        // Each show replaces the consent UI shown before.
        DorrotroPreferencesManager.Builder(activity, manager).showAsBottomSheet(fragments)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((fragments.findFragmentByTag("DorrotroConsentBottomSheet") as DialogFragment).dialog!!.isShowing)
        assertTrue(fragments.findFragmentByTag("DorrotroConsentDialog") == null)

        DorrotroPreferencesManager.Builder(activity, manager).showAsFragment(fragments)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.findFragmentByTag("DorrotroConsentFragment") is ConsentFullscreenFragment)
    }
}
