package edgetoedge

import android.view.View
import j2.J_2

/**
 * Listens once for the view attaching to a window, then removes itself and hands the view to [J_2.c].
 */
class WindowAttachListener(private val variant: Int) : View.OnAttachStateChangeListener {
    private fun ignoreView(view: View) {

    }

    /**
     * Both variants remove the listener before calling J_2.c, so a later reattach does not call it
     * again.
     */
    override fun onViewAttachedToWindow(view: View) {
        when (this.variant) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                J_2.c(view)
            }

            else -> {
                view.removeOnAttachStateChangeListener(this)
                J_2.c(view)
            }
        }
    }

    /**
     * Detach is ignored for every variant.
     */
    override fun onViewDetachedFromWindow(view: View) {
        when (this.variant) {
            0 -> {
            }

            else -> {
            }
        }
    }
}
