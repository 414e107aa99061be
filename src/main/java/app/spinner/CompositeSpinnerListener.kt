/*
 * Forwards each spinner dismissal or selection, in list order, to every listener in a public
 * mutable list that callers fill directly. With an empty list, nothing happens.
 */
package app.spinner

import composeui.SpinnerListener
import dalritor.applink.base.widget.spinner.ComposeSpinner

class CompositeSpinnerListener : SpinnerListener{
    val listeners = ArrayList<SpinnerListener>()
    override fun onSpinnerDismissed(
        parent: ComposeSpinner
    ) {
        listeners.forEach {
            it.onSpinnerDismissed(parent)
        }
    }

    override fun onItemSelected(
        parent: ComposeSpinner,
        pos: Int
    ) {
        listeners.forEach {
            it.onItemSelected(parent,pos)
        }
    }

}
