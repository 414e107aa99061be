/*
 * Drives the admin console activity under Robolectric and checks four of its pages. The bottom
 * navigation swaps the fragment in admin_fragmentcontainer. The general page shows and shares the
 * stored device id, the advanced page fills in a forced location, the ad page stores the splash ad
 * time, and the feature flags page checks the gallery column count. Each page test builds the
 * activity through page(), which selects a menu item and drains the main looper so the fragment
 * transaction has run before findFragmentById is read. Values seeded in applink_lastloginprefs
 * before the activity starts are what its pages read and write.
 */
package dalritor.applink.app.admin

import android.os.Looper
import android.widget.LinearLayout
import dalritor.applink.R
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment
import dalritor.applink.start.TestApp
import flags.FeatureFlag
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The admin console: it opens on the general page, and its menu swaps the pages. */
@RunWith(RobolectricTestRunner::class)
class AdminActivityTest {

    @Test
    fun opensOnGeneralPageAndMenuShowsFeatureFlags() {
        TestApp.process()
        val activity = Robolectric.buildActivity(AdminActivity::class.java).setup().get()
        // Draining the main looper lets the fragment commit posted during setup run; without it
        // findFragmentById could still return null.
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda rather than a value, so each call looks up whatever fragment the container
        // holds at that moment, before and after the menu switch.
        val page = { activity.supportFragmentManager.findFragmentById(R.id.admin_fragmentcontainer) }
        assertTrue(page() is AdminGeneralFragment)

        // Setting selectedItemId selects the item as a tap would, so the activity's selection
        // listener swaps the page.
        activity.binding.adminBottomnavigation.selectedItemId = R.id.admin_featureFlags
        shadowOf(Looper.getMainLooper()).idle()
        val flags = page() as FeatureFlagsFragment
        // One row a flag, in the page's flag container.
        val rows = (flags.binding.flagContainer.getChildAt(0) as LinearLayout).childCount
        // The expected count is FeatureFlag.ALL.size, so adding a flag needs no change here.
        assertEquals(FeatureFlag.ALL.size, rows)
    }

    /** The admin console, showing the page of [menuId]. */
    private fun page(menuId: Int): androidx.fragment.app.Fragment {
        TestApp.process()
        val activity = Robolectric.buildActivity(AdminActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The second idle runs the transaction for the newly selected item before the container is
        // read.
        activity.binding.adminBottomnavigation.selectedItemId = menuId
        shadowOf(Looper.getMainLooper()).idle()
        // The !! makes a missing page fail here rather than at the cast in the caller.
        return activity.supportFragmentManager.findFragmentById(R.id.admin_fragmentcontainer)!!
    }

    /**
     * A getter, so each access reads the preferences of TestApp.app as it is at that moment
     * instead of a copy captured at construction.
     */
    private val adminPrefs get() = TestApp.app.getSharedPreferences("applink_lastloginprefs", Context.MODE_PRIVATE)

    @Test
    fun generalPageSharesTheDeviceIdThatItShows() {
        TestApp.process()
        // commit() writes synchronously, so the id is stored before the page reads it.
        adminPrefs.edit().putString("PREF_DEVICE_UUID", "device-42").commit()
        val general = page(R.id.admin_general) as AdminGeneralFragment
        assertEquals("device-42", general.binding.adminGeneralMobileCloudDeviceIdValue.text.toString())
        general.binding.adminGeneralMobileCloudDeviceIdShare.performClick()
        // The share button starts a chooser; the shared intent is carried inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(general.requireActivity()).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the ending is checked: the id must follow a space, whatever text comes before it.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" device-42"))
    }

    @Test
    fun advancedPageForcesTheLocationOfAPickedPlace() {
        val advanced = page(R.id.admin_advanced) as AdminAdvancedFragment
        advanced.binding.adminAdvancedForceGpsLocationAti.performClick()
        TestApp.idle(1000)
        assertEquals("13.2154", advanced.binding.adminAdvancedForceLocationLatitude.text.toString())
        // The summary is compared with the same format string filled with the expected latitude
        // and longitude, so the check holds whatever the translation's wording.
        assertEquals(advanced.getString(2131951685, "13.2154", "18.3353"), advanced.binding.adminAdvancedForceLocationValue.text.toString())
    }

    @Test
    fun adPageStoresTheSplashAdTimeOfAtLeastOneSecond() {
        val ad = page(R.id.admin_ad) as AdminAdFragment
        // Zero is below the floor of one second, so the stored value shows the clamp: entering 0
        // saves 1.
        ad.binding.adminAdForceRemoteConfigSplashScreenAdTime.setText("0")
        ad.binding.adminAdForceRemoteConfigSplashScreenAdSet.performClick()
        // -1 is the default that would come back if nothing had been stored.
        assertEquals(1, adminPrefs.getInt("PREF_AD_FORCE_REMOTE_CONFIG_SPLASHSCREEN_AD_TIME", -1))
    }

    @Test
    fun galleryColumnsAreSetOnlyFromOneToTen() {
        val flags = page(R.id.admin_featureFlags) as FeatureFlagsFragment
        val edit = flags.binding.adminGeneralFeatureFlagsLocalNbreColumnValueEdit
        // 11 is one above the accepted range of 1 to 10.
        edit.setText("11")
        flags.binding.adminGeneralFeatureFlagsLocalNbreColumnValueSet.performClick()
        assertNotNull(edit.error)
        // Still the default -1: a rejected value is not written.
        assertEquals(-1, adminPrefs.getInt("PREF_GALLERY_NUMBER_OF_COLUMN", -1))
        edit.setText("4")
        flags.binding.adminGeneralFeatureFlagsLocalNbreColumnValueSet.performClick()
        // A valid entry clears the earlier error, and 4 is stored.
        assertNull(edit.error)
        assertEquals(4, adminPrefs.getInt("PREF_GALLERY_NUMBER_OF_COLUMN", -1))
    }
}
