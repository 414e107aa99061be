package dalritor.applink.app.admin

import android.os.Looper
import android.widget.LinearLayout
import dalritor.applink.R
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment
import dalritor.applink.start.TestApp
import flags.FeatureFlag
import org.junit.Assert.assertEquals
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
        shadowOf(Looper.getMainLooper()).idle()
        val page = { activity.supportFragmentManager.findFragmentById(R.id.admin_fragmentcontainer) }
        assertTrue(page() is AdminGeneralFragment)

        activity.binding.adminBottomnavigation.selectedItemId = R.id.admin_featureFlags
        shadowOf(Looper.getMainLooper()).idle()
        val flags = page() as FeatureFlagsFragment
        // One row a flag, in the page's flag container.
        val rows = (flags.binding.flagContainer.getChildAt(0) as LinearLayout).childCount
        assertEquals(FeatureFlag.ALL.size, rows)
    }
}
