/*
 * A one-argument function with three shared instances. Two return Unit without touching their
 * argument, and POPUP_SEMANTICS marks a semantics receiver as a popup.
 */
package compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

class PropertyResetLambda(private val selector: Int): Function1<Any?, Any?> {

    override fun invoke(store: Any?): Any? {
        when (selector) {
            // Placement block that places nothing
            0 -> return Unit
            1 -> {
                (store as SemanticsPropertyReceiver).popup()
                return Unit
            }
            // Placement block that places nothing
            else -> return Unit
        }
    }

    companion object {
        val EMPTY_PLACEMENT = PropertyResetLambda(0)
        val POPUP_SEMANTICS = PropertyResetLambda(1)
        val NO_OP_PLACEMENT = PropertyResetLambda(2)
    }
}
