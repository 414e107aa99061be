package app.choreo

import android.view.View
import app.snackbar.AnimatedFragment
import app.snackbar.SecondaryToolbarFragment
import dalritor.applink.R

/**
 * Fills the level 2 toolbar for a fragment once it is shown: its title, back, and for a form its
 * save button. A task posted before a later show or hide does nothing: it runs only while its
 * transaction id is still the delegate's.
 */
class ToolbarUpdateTask(
    private val delegate: Level2ToolbarDelegate,
    private val transactionId: Int,
    private val fragment: Any,
) : Runnable {
    override fun run() {
        if (transactionId != delegate.transactionId || !delegate.toolbarVisible) {
            return
        }
        val back = View.OnClickListener { BackPressedAction(delegate, 0).invoke() }
        if (fragment is AnimatedFragment) {
            with(delegate.saveBinding) {
                headerScreenTitle.text = fragment.title
                headerSaveLabel.text = delegate.stringProvider.getString(R.string.header_save)
                headerSaveButton.setOnClickListener { fragment.onSave() }
                headerBackTouch.setOnClickListener(back)
            }
            // A form starts with nothing to save.
            delegate.updateSaveButtonState(false)
        } else if (fragment is SecondaryToolbarFragment) {
            delegate.secondaryBinding.headerScreenTitle.text = fragment.title
            delegate.secondaryBinding.headerBackTouch.setOnClickListener(back)
        }
    }
}
