/*
 * Routes a view's attach and detach events to one owner object, picked by kind and cast from
 * target. On attach, kind 0 adds a touch-exploration listener to an accessibility manager, and
 * kind 1 registers configuration callbacks on the application context. On detach, those two kinds
 * undo their attach step. Kind 2 disposes a compose view unless an ancestor is flagged. Kind 3
 * cancels a background job. Kind 4 and every other kind remove a popup's global layout listener.
 * Kinds 3, 4 and the default also remove this listener from the view, so they act once.
 */
package app.dispatch

import android.view.View
import app.accessibility.TouchExplorationListenerAdapter
import app.jobs.BackgroundJob
import app.menu.CascadingPopup
import app.menu.StandardPopup
import app.platform.CameralistComposeView
import app.resources.ConfigurationWatcher
import app.viewcompat.ParentLookup
import app.viewcompat.ViewHelpers
import kotlin.sequences.generateSequence

/**
 * target must have the type that kind casts to, or the event throws ClassCastException.
 */
class SwitchAttachListener(val target: Any?, val kind: Int) : View.OnAttachStateChangeListener
{
    private fun onAttachPrepare(v: View)
    {
    }

    private fun onAttachRelease(v: View)
    {
    }

    private fun onAttachBind(v: View)
    {
    }

    private fun onAttachUnbind(v: View)
    {
    }

    override fun onViewAttachedToWindow(v: View)
    {
        when (kind)
        {
            0 -> { run {
                val e = target as RefreshUserMarkerListContinuation
                if (e.touchExplorationCallback != null && e.accessibilityManager != null) {
                    val tagMap = ViewHelpers.tagMap
                    if (e.isAttachedToWindow) {
                        val listener = TouchExplorationListenerAdapter(e.touchExplorationCallback)
                        e.accessibilityManager!!.addTouchExplorationStateChangeListener(listener)
                    }
                }
            } }
            1 -> { run {
                val context = v.context
                val e = target as ConfigurationWatcher
                // The registered flag stops a second attach from registering the same callbacks
                // twice; detach clears it, so a later attach registers again.
                if (!e.registered) {
                    context.applicationContext.registerComponentCallbacks(e.callbacks)
                    e.registered = true
                }
            } }
            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(v: View)
    {
        when (kind)
        {
            0 -> { run {
                val e = target as RefreshUserMarkerListContinuation
                if (e.touchExplorationCallback != null && e.accessibilityManager != null) {
                    e.accessibilityManager!!.removeTouchExplorationStateChangeListener(TouchExplorationListenerAdapter(e.touchExplorationCallback))
                }
            } }
            1 -> { run {
                val context = v.context
                val e = target as ConfigurationWatcher
                if (e.registered) {
                    context.applicationContext.unregisterComponentCallbacks(e.callbacks)
                    e.registered = false
                }
                // release runs on every detach, whether or not callbacks were registered.
                ConfigurationWatcher.release(e)
            } }
            2 -> { run {
                val e = target as CameralistComposeView
                // 2131362578: view tag holding a Boolean flag on an ancestor
                val isSharedView = generateSequence(e.parent, ParentLookup.parentOf).any { (it as? View)?.getTag(2131362578) as? Boolean ?: false }
                // The sequence starts at the direct parent and climbs until parentOf yields null;
                // one ancestor tagged true is enough to skip disposal.
                if (!isSharedView) {
                    e.dispose()
                }
            } }
            // Removing itself first means a later reattach of the view cannot cancel the job
            // again.
            3 -> { run { v.removeOnAttachStateChangeListener(this); (target as BackgroundJob).cancel(null) } }
            4 -> { run {
                val e = target as CascadingPopup
                if (e.treeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so the view's
                    // current observer replaces it before removal.
                    if (!e.treeObserver!!.isAlive)
                        e.treeObserver = v.viewTreeObserver
                    e.treeObserver!!.removeGlobalOnLayoutListener(e.layoutListener)
                }
                v.removeOnAttachStateChangeListener(this) }
            }
            else -> { run {
                val e = target as StandardPopup
                if (e.treeObserver != null) {
                    if (!e.treeObserver!!.isAlive)
                        e.treeObserver = v.viewTreeObserver
                    e.treeObserver!!.removeGlobalOnLayoutListener(e.layoutListener)
                }
                v.removeOnAttachStateChangeListener(this) }
            }
        }
    }
}
