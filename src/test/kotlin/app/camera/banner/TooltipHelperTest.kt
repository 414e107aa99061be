/*
 * Checks that TooltipHelper's tooltip, once shown for an anchor, is hidden by a touch outside it.
 * A real activity holds a 40-by-40 anchor, and the main looper is advanced so the tooltip appears.
 * A touch is then sent straight to the tooltip's container.
 */
package app.camera.banner

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.locale.LokaliseHolder
import app.locale.StringProvider
import clock.TimeProvider
import com.lokalise.sdk.LokaliseResources
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class TooltipTestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // setTheme has to come before super.onCreate for the AppCompat theme to apply to the
        // activity's views.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class TooltipHelperTest {

    private fun touch(x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        // Builds a single ACTION_DOWN at the given coordinates with no meta state, using now as
        // both the down time and the event time.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)
    }

    /**
     * Runs the main-looper tasks that fall due within the next 500 ms, before the test checks the
     * tooltip.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun aTouchOutsideTheAnchorHidesTheShownTooltip() {
        val activity = Robolectric.buildActivity(TooltipTestActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        val strings = StringProvider(PreferenceService(app, TimeProvider()), app, LokaliseHolder().apply { resources = LokaliseResources(app) })
        val anchor = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, FrameLayout.LayoutParams(40, 40)) })
        val helper = TooltipHelper(activity, strings)

        helper.toggleTooltip(anchor)
        settle()
        assertNotNull(helper.tooltipView)

        // A touch far outside the anchor's rect reaches the container first and hides the tooltip.
        val container = helper.tooltipView!!.parent as FrameLayout
        // Calling onInterceptTouchEvent directly tests the container's own handling. The point
        // lies far beyond the anchor's 40-pixel bounds.
        container.onInterceptTouchEvent(touch(5000f, 5000f))
        assertNull(helper.tooltipView)
    }
}
