/*
 * Shows result snackbars on the home activity, picking the container view and delegating styled
 * success, error and fatal messages to SnackbarHelper, while building plain Material snackbars
 * directly. Every container is looked up by id on each call, so it reflects the current view tree.
 */
package app.snackbar

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.R
import app.base.BaseActivity
import app.camera.banner.OperationResult
import app.camera.banner.SnackbarHelper
import com.google.android.material.snackbar.Snackbar

class HomeSnackBarHelper(
    val activity: BaseActivity,
    val baseSnackbarHelper: SnackbarHelper,
) {
    companion object {
        const val DEFAULT_ERROR_DURATION = 4000
        const val DEFAULT_SUCCESS_DURATION = 3000
    }

    fun showResultSnackBar(
        success: Boolean,
        messageId: Int,
        durationInMillis: Int?,
    ) {

        // Success shows messageId with the SUCCESS state and the given duration on the main
        // coordinator layout; failure shows SnackbarHelper's false snackbar there without
        // messageId or duration.
        if (success) {
            val snackBarState: OperationResult = OperationResult.SUCCESS
            val homeSnackBarLayout = activity.findViewById<ViewGroup>(R.id.baseactivity_main_coordinatorlayout)
            baseSnackbarHelper.showSnackbarWithAnchorView(messageId, snackBarState, homeSnackBarLayout, null, durationInMillis)
        } else {
            val homeSnackBarLayout = activity.findViewById<CoordinatorLayout>(R.id.baseactivity_main_coordinatorlayout)
            baseSnackbarHelper.showSnackbar(false, homeSnackBarLayout, null)
        }
    }

    fun showSnackBarInFragment(
        success: Boolean,
        resId: Int,
        duration: Int?,
    ) {
        val snackBarState: OperationResult = if (success) OperationResult.SUCCESS else OperationResult.ERROR
        val homeSnackBarLayout: ViewGroup? = activity.findViewById(R.id.base_content)
        val homeSnackBarLayoutTopAnchorView: View? = activity.findViewById(R.id.fragments_display_container)

        // isShown requires the view and all its ancestors to be visible, so a hidden base_content
        // falls back to snackbar_container, which gets no top anchor. Otherwise the snackbar is
        // anchored to the fragments display container.
        if (homeSnackBarLayout != null && homeSnackBarLayout.isShown) {
            baseSnackbarHelper.showSnackbarWithAnchorView(resId, snackBarState, homeSnackBarLayout, homeSnackBarLayoutTopAnchorView, duration)
        } else {
            val homeSnackBarLayout2 = activity.findViewById<ViewGroup>(R.id.snackbar_container)
            baseSnackbarHelper.showSnackbarWithAnchorView(resId, snackBarState, homeSnackBarLayout2, null, duration)
        }
    }

    /** A snackbar with [message] over the activity's main layout, not shown yet. */
    fun getSnackBar(message: String, snackBarDuration: Int): Snackbar =
        Snackbar.make(activity.findViewById<ViewGroup>(R.id.baseactivity_main_coordinatorlayout), message, snackBarDuration)

    /** Shows [snackbar] with red text. */
    fun showErrorSnackBar(snackbar: Snackbar) {
        // setTextColor returns the same snackbar, so the colour is applied before show.
        snackbar.setTextColor(activity.getColor(R.color.red)).show()
    }

    /** Shows [snackbar] with green text. */
    fun showSuccessSnackBar(snackbar: Snackbar) {
        snackbar.setTextColor(activity.getColor(R.color.green)).show()
    }

    /** A plain message over the activity's main layout, for [duration] (a Snackbar length). */
    fun showSnackbar(activity: BaseActivity, duration: Int, message: String) {
        // The view is taken from the activity argument, not from this helper's own activity.
        val homeSnackBarLayout = activity.findViewById<ViewGroup>(R.id.baseactivity_main_coordinatorlayout)
        Snackbar.make(homeSnackBarLayout, message, duration).show()
    }

    fun showErrorSnackBar(resId: Int) {
        val snackBarState: OperationResult = OperationResult.ERROR
        val homeSnackBarLayout = activity.findViewById<ViewGroup>(R.id.baseactivity_main_coordinatorlayout)
        // Passes no anchor view and null for the duration.
        baseSnackbarHelper.showSnackbarWithAnchorView(resId, snackBarState, homeSnackBarLayout, null, null)
    }

    fun showFatalSnackBar() {
        val snackBarState: OperationResult = OperationResult.FATAL
        val homeSnackBarLayout = activity.findViewById<ViewGroup>(R.id.snackbar_container)
        // The fatal state carries no message id and goes to snackbar_container rather than the
        // main coordinator layout.
        baseSnackbarHelper.showSnackbarForState(snackBarState, homeSnackBarLayout, null)
    }
}
