package dalritor.applink.app.home

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import dalritor.applink.R
import dalritor.applink.profile.SignedInHome
import dalritor.applink.start.TestApp
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home shell's Level 2: a screen opened from the toolbar is drawn above the Level-2 background. */
@RunWith(RobolectricTestRunner::class)
class HomeLevel2Test : SignedInHome() {

    /** The root's child drawn on top at the root's centre (a FrameLayout draws later children over earlier ones). */
    private fun drawnAtCentre(root: ViewGroup): View? {
        val hit = Rect()
        return (root.childCount - 1 downTo 0).map(root::getChildAt)
            .firstOrNull { it.isVisible && hit.also(it::getHitRect).contains(root.width / 2, root.height / 2) }
    }

    @Test fun profileMenuIsDrawnAboveTheLevel2Background() {
        val root = home.binding.root as ViewGroup
        val screen = home.findViewById<View>(R.id.level2_fragmentcontainer)
        val background = home.findViewById<View>(R.id.level2_fragmentcontainer_background)
        home.findViewById<View>(R.id.header_menu).performClick()
        TestApp.until { screen.isVisible && background.isVisible && drawnAtCentre(root) === screen }
        assertTrue(screen.isVisible && background.isVisible)
        assertSame(screen, drawnAtCentre(root))
    }
}
