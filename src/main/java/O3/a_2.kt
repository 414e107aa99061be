/*
 * Runs several unrelated lifecycle reactions through one LifecycleEventObserver class. Each
 * constructor fixes the mode code d and stores two untyped payloads in e and f, and onStateChanged
 * casts them back according to d. Modes 0, 1 and 3 unregister themselves once their condition is
 * met. Mode 2 turns events into DefaultLifecycleObserver calls and then passes them on to a second
 * observer. Any other code sends events to handler lists looked up by event and by ON_ANY. Payload
 * types must match the mode, or the casts throw ClassCastException.
 */
package O3

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.A_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// One observer type shared by several lifecycle callbacks; d selects which one this instance runs.
class a_2 : LifecycleEventObserver {
    /**
     * The secondary constructors set 0, 2 or 4; codes 1, 3 and any other value come only from the
     * primary constructor.
     */
    val d: Int
    val e: Any?
    val f: Any?

    constructor(d: Int, e: Any?, f: Any?) {
        this.d = d
        this.e = e
        this.f = f
    }

    /**
     * Mode 2 keeps the required DefaultLifecycleObserver in e and the optional observer to chain
     * in f.
     */
    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, lifecycleEventObserver: LifecycleEventObserver?) {
        d = 2
        e = defaultLifecycleObserver
        f = lifecycleEventObserver
    }

    constructor(wrapped: A_2) {
        d = 4
        e = wrapped
        // The per-class value comes from the cache map keyed by the wrapped object's class, with
        // cache.a(klass, null) used when the map has no entry.
        val cache = androidx.lifecycle.d_2.c
        val klass = wrapped.javaClass
        val info = cache.a.get(klass) as androidx.lifecycle.b_2?
        f = info ?: cache.a(klass, null)
    }

    /**
     * The adapter goes in f and the holder in e, the reverse of the parameter order.
     */
    constructor(adapter: e_2, holder: f_2) {
        d = 0
        f = adapter
        e = holder
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        val e = this.e
        val f = this.f
        when (d) {
            0 -> {
                val adapter = f as e_2
                // Nothing happens while adapter.b.O() is true. Otherwise the observer removes
                // itself even if the view is detached, so adapter.f runs at most once per
                // registration, and only for an attached view.
                if (!adapter.b.O()) {
                    source.lifecycle.removeObserver(this)
                    val holder = e as f_2
                    // The cast throws ClassCastException if itemView is not a FrameLayout.
                    val view: View = holder.itemView as FrameLayout
                    if (view.isAttachedToWindow) {
                        adapter.f(holder)
                    }
                }
            }
            1 -> {
                // On ON_DESTROY, the runnable in f is removed from the handler in e before
                // unregistering, so a pending post cannot run after the owner is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val handler = e as Handler
                    handler.removeCallbacks(f as Runnable)
                    source.lifecycle.removeObserver(this)
                }
            }
            2 -> {
                val observer: DefaultLifecycleObserver = e as DefaultLifecycleObserver
                // The mapping relies on the enum order ON_CREATE through ON_DESTROY followed by
                // ON_ANY. The typed callback runs before the chained observer in f.
                when (event.ordinal) {
                    0 -> observer.onCreate(source)
                    1 -> observer.onStart(source)
                    2 -> observer.onResume(source)
                    3 -> observer.onPause(source)
                    4 -> observer.onStop(source)
                    5 -> observer.onDestroy(source)
                    6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    else -> throw NoWhenBranchMatchedException()
                }
                (f as LifecycleEventObserver?)?.onStateChanged(source, event)
            }
            3 -> {
                // It unregisters from the Lifecycle held in e, which need not be source's
                // lifecycle, and then calls d() on f.
                if (event == Lifecycle.Event.ON_START) {
                    (e as Lifecycle).removeObserver(this)
                    (f as x3.d_2).d()
                }
            }
            else -> {
                val handlerToEvent = (f as androidx.lifecycle.b_2).a
                val wrapped = e as A_2

                // Handlers for the specific event run first, then those for ON_ANY. A missing list
                // is passed on as null.
                val events = handlerToEvent.get(event) as List<*>?
                androidx.lifecycle.b_2.a(events, source, event, wrapped)

                val anyEvents = handlerToEvent.get(Lifecycle.Event.ON_ANY) as List<*>?
                androidx.lifecycle.b_2.a(anyEvents, source, event, wrapped)
            }
        }
    }
}
