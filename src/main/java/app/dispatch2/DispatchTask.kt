/*
 * Runs one of two jobs, chosen by the constructor used. Mode 0 reposts itself on the view's
 * animation queue while settling continues, then reports the dismissal when asked to. Mode 1 hands
 * one lifecycle event to a registry.
 */
package app.dispatch2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior
import app.image.decode.MoonInfo
import widget.ChainedType

/**
 * Runnable with two uses: mode 0 keeps settling a swiped view and reports the dismissal,
 * mode 1 delivers a lifecycle event to a registry at most once.
 */
class DispatchTask : Runnable {
    val mode: Int
    /**
     * `target` and `payload` swap roles by mode: mode 0 holds the view and the behaviour, and mode
     * 1 holds the registry and the event.
     */
    val target: Any
    val payload: Any
    /**
     * In mode 0 this holds the settling flag, and run never changes it; in mode 1 it turns true
     * after the first delivery, so later runs do nothing.
     */
    var dispatched = false

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        this.mode = 1
        this.target = registry
        this.payload = event
    }

    constructor(behavior: SwipeDismissBehavior<*>, view: View, settling: Boolean) {
        this.mode = 0
        this.payload = behavior
        this.target = view
        this.dispatched = settling
    }

    override fun run() {
        when (mode) {
            0 -> {
                val behavior = payload as SwipeDismissBehavior<*>
                val viewDragHelper: ChainedType? = behavior.a
                val dragView = target as View
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    dragView.postOnAnimation(this)
                } else if (dispatched) {
                    val listener: MoonInfo? = behavior.b
                    listener?.onDismiss(dragView)
                }
            }

            else -> {
                if (!dispatched) {
                    (target as LifecycleRegistry).handleLifecycleEvent(payload as Lifecycle.Event)
                    dispatched = true
                }
            }
        }
    }
}
