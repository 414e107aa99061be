package app.welcome

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.appcompat.app.AlertDialog
import app.camera.banner.OperationResult
import dalritor.applink.R

class WelcomeResultCallbacks(
    val controller: WelcomePresenter,
    val type: Int
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Any?) {
        // Both launchers parse to a Boolean or null, which this cast depends on.
        val failed = result as Boolean?
        when (type) {
            // 1: the auto login scan reported a failure
            1 -> {
                if (failed == true) {
                    val dialog = AlertDialog.Builder(controller.activity, R.style.AlertDialogTheme)
                    dialog.setPositiveButton(controller.strings.getString(2131952501), null)
                    val strings = controller.strings.getString(2131953022)
                    dialog.setMessage(strings)
                    dialog.create()
                    dialog.show()
                }
            }
            // otherwise: onboarding failed for lack of a connection
            else -> {
                if (failed == true) {
                    val activity = controller.activity
                    controller.snackbarHelper.showSnackbarWithAnchorView(
                        R.string.error_failed_server_connection_no_error_code,
                        OperationResult.ERROR,
                        activity.bindings.welcomeRoot,
                        null,
                        null
                    )
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // One set of insets, read with mask 519, drives both the banner's top margin and the
        // logo's bottom constraint.
        val systemBars = insets.getInsets(519)

        val noConnectionView = controller.activity.bindings.welcomeNoConnectionBannerInclude.bannerNoconnection
        // If the banner's params are not margin params, the top margin step is skipped.
        val marginParams = noConnectionView.layoutParams as? ViewGroup.MarginLayoutParams
        marginParams?.topMargin = systemBars.top

        val constraintSet = ConstraintSet()
        // The current constraints are cloned so that applying them back changes only the logo's
        // connection.
        constraintSet.clone(controller.activity.bindings.welcomeContent.welcomeContent)

        constraintSet.clear(R.id.welcome_logo, 4)
        val topMargin = controller.activity.resources.getDimension(R.dimen.welcome_logo_margin_top).toInt()
        // The margin is the bottom inset plus the dimen truncated to whole pixels. For example, a
        // 48px inset and a 32.5px dimen give 80.
        constraintSet.connect(R.id.welcome_logo, 4, 0, 4, systemBars.bottom + topMargin)

        constraintSet.applyTo(controller.activity.bindings.welcomeContent.welcomeContent)

        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }
}
