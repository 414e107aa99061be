/*
 * Shows the home snackbar once the activity's content view has a size. Construction registers
 * onActivityResumed with runOnLifecycleOwner and, through observeUntil, removes any pending retry
 * from the main handler so none fires afterwards. onActivityResumed reposts itself while the
 * content measures zero in either dimension. Once the content is laid out, it calls
 * baseSnackbarHelper.showSnackbar with true on the coordinator layout found through
 * homeSnackBarHelper's activity.
 */
package app.snackbar

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.R
import app.camera.ui.observeUntil
import app.base.BaseActivity
import app.settings.ui.runOnLifecycleOwner
import app.logging.LogLevel
import app.logging.Logger2
import app.mainthread.MainHandlerHolder

class HomeShowSnackBarOnRestartHelper(
    val activity: BaseActivity,
    val homeSnackBarHelper: HomeSnackBarHelper,
) {
    val showSnackBarRunnable = Runnable {
        onActivityResumed()
    }

    val logger = Logger2(LogLevel.NONE, false, 0)

    companion object {
        var wasResumed: Boolean = false
    }

    init {
        activity.runOnLifecycleOwner(::onActivityResumed)
        activity.observeUntil { MainHandlerHolder.handler.removeCallbacks(showSnackBarRunnable) }
    }

    fun onActivityResumed() {
        val content = activity.findViewById<View>(android.R.id.content)
        val measuredWidth = content?.measuredWidth
        logger.debug("HomeShowSnackBarOnRestartHelper onActivityResumed homeSnackBarHelper.showSnackBar() content:$content measuredWidth:$measuredWidth")
        // Without a content view, nothing is shown and no retry is posted.
        if (content != null) {
            if (content.measuredWidth <= 0 || content.measuredHeight <= 0) {
                // Retry once the content has been laid out
                MainHandlerHolder.handler.post(showSnackBarRunnable)
            } else {
                val homeSnackBarLayout = homeSnackBarHelper.activity.findViewById<CoordinatorLayout>(R.id.baseactivity_main_coordinatorlayout)
                homeSnackBarHelper.baseSnackbarHelper.showSnackbar(true, homeSnackBarLayout, null)
            }
        }
    }
}
