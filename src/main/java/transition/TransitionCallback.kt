package transition

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** A transition listener that runs [onEnd] once the transition has finished. */
class TransitionCallback(private val onEnd: () -> Any?) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        onEnd()
    }
}
