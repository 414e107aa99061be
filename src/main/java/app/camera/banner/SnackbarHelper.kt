/*
 * Shows a Material Snackbar whose text and optional icon come from a custom inflated layout
 * instead of the built-in text view. Calls run down a chain: showSnackbar turns a boolean into an
 * OperationResult, and showSnackbarForState picks a string resource for it.
 * showSnackbarWithAnchorView then resolves that resource through stringProvider, and
 * showSnackbarMessage builds and shows the bar. The result picks the message and its text color,
 * while the bar's background tint is the same for every result.
 */
package app.camera.banner

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import dalritor.applink.base.R
import dalritor.applink.base.databinding.ViewSnackbarCustomBinding
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper(val stringProvider: StringProvider) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Use the string resource that matches the given [successOrFail].
     */
    fun showSnackbar(
        successOrFail: Boolean,
        snackBarContainer: CoordinatorLayout,
        anchorViewId: View?,
    ) {
        // true maps to SUCCESS and false to ERROR, so this entry point never reaches the default
        // message.
        if (successOrFail) {
            showSnackbarForState(OperationResult.SUCCESS, snackBarContainer, anchorViewId)
        } else {
            showSnackbarForState(OperationResult.ERROR, snackBarContainer, anchorViewId)
        }
    }

    /**
     * Use the string resource that matches the given [snackBarState].
     */
    fun showSnackbarForState(
        snackBarState: OperationResult,
        snackbarContainer: ViewGroup,
        anchorViewId: View?
    ) {
        // Any result other than SUCCESS or ERROR gets the default message. No icon is passed, so
        // the icon view ends up hidden.
        showSnackbarWithAnchorView(
            when (snackBarState) {
                OperationResult.SUCCESS -> R.string.sync_settings_settings_saved
                OperationResult.ERROR -> R.string.somethingwentwrong
                else -> R.string.snackbar_default_message
            }, snackBarState, snackbarContainer, anchorViewId, null
        )
    }

    /**
     * Use the string resource with the given [msgKey].
     * The text color is chosen according to [snackBarState].
     */
    fun showSnackbarWithAnchorView(
        msgKey: Int,
        snackBarState: OperationResult,
        snackBarContainer: ViewGroup,
        anchorView: View?,
        @DrawableRes anchorViewIcon: Int?
    ) {
        // The context is read here only for the debug log.
        val context = snackBarContainer.context
        logger.debug("BaseSnackbarHelper showSnackBarWithAnchorView msgKey:$msgKey snackBarState:$snackBarState context:$context")
        showSnackbarMessage(
            stringProvider.getString(msgKey),
            snackBarState,
            snackBarContainer,
            anchorView,
            anchorViewIcon
        )
    }

    /**
     * Show a snackbar with the given [msg].
     * The text color is chosen according to [snackBarState]; the icon is only shown if [anchorViewIcon] is set.
     */
    fun showSnackbarMessage(
        msg: String,
        snackBarState: OperationResult,
        snackBarContainer: ViewGroup,
        anchorView: View?,
        @DrawableRes anchorViewIcon: Int?
    ) {
        val context = snackBarContainer.context
        logger.debug("BaseSnackbarHelper showSnackBarWithAnchorView msg:$msg snackBarState:$snackBarState context:$context")
        // Only SUCCESS gives green text; ERROR and every other result give red. The bar is made
        // below with empty text, because the custom layout carries the message, and with a
        // duration of 4000, which Snackbar reads as milliseconds.
        when (snackBarState) {
            OperationResult.SUCCESS -> R.color.green
            OperationResult.ERROR -> R.color.red
            else -> R.color.red
        }.let { textColor ->
            Snackbar.make(snackBarContainer, "", 4000).also { sb ->
                // slide animation
                sb.animationMode = Snackbar.ANIMATION_MODE_SLIDE
                // The background tint is fixed and does not follow the result.
                sb.view.run {
                    backgroundTintList =
                        ColorStateList.valueOf(context.getColor(R.color.spp_theme_background_system_bars_green))
                }
                if (anchorView != null) {
                    // Drops the earlier anchor's listeners and follows this view.
                    sb.anchorView = anchorView
                }
                // The cast throws ClassCastException if the bar's view is not a SnackbarLayout.
                val sbLayout = (sb.view as SnackbarLayout)
                // This layout is inflated without a parent, and its root is attached to the bar's
                // layout further down.
                ViewSnackbarCustomBinding.inflate(
                    LayoutInflater.from(snackBarContainer.context)
                ).run {
                    this.snackbarMsg.text = msg
                    // Messages longer than three lines are cut at the third.
                    this.snackbarMsg.maxLines = 3
                    this.snackbarMsg.setTextColor(snackBarContainer.context.getColor(textColor))
                    // A null icon sets the icon view to GONE, so it takes no space in the layout.
                    if (anchorViewIcon != null) {
                        this.snackbarIcon.visibility = View.VISIBLE
                        this.snackbarIcon.setImageDrawable(snackBarContainer.context.getDrawable(anchorViewIcon))
                    } else {
                        this.snackbarIcon.visibility = View.GONE
                    }
                    (sbLayout.findViewById(com.google.android.material.R.id.snackbar_text) as View).visibility =
                        View.GONE
                    // The built-in text is hidden just above, and the custom root goes in at index
                    // 0, ahead of the layout's existing children.
                    sbLayout.addView(this.root, 0)
                }
                sb.show()
            }
        }
    }

}
