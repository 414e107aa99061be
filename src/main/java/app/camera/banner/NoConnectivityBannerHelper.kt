/*
 * Shows and hides a no-connectivity banner driven by ConnectivityState. Binding a lifecycle scope
 * starts two collectors. One passes each status to updateBannerState. The other copies the
 * progress flow's isActive into the banner's indeterminate progress bar. While a show or hide is
 * in flight, the animating flag makes updateBannerState drop new statuses rather than queue them.
 * Before a show, layout transitions across the whole view tree are switched off and kept until
 * restoreLayoutTransitions puts them back.
 */
package app.camera.banner

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.lifecycle.LifecycleCoroutineScope
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import connectivity.ConnectivityState
import connectivity.ConnectivityStatus
import connectivity.StateTransition
import androidx.core.view.OneShotPreDrawListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class NoConnectivityBannerHelper(val stringProvider: StringProvider,
                                          val noConnectionBannerHost: BannerLayoutCallback,
                                          val connectivityState: ConnectivityState) {


    /**
     * Set only by bindLifecycleScope, so reading it before a bind throws; subclasses must bind
     * first.
     */
    protected lateinit var lifecycleScope: LifecycleCoroutineScope

    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Lock taken by each handled update. It is released at once when no show or hide is needed,
     * and on the next pre-draw after a show.
     */
    var animating = false

    private var bannerShown: Boolean = false

    private var statusJob: Job? = null

    private var progressJob: Job? = null

    /**
     * Keys are only ViewGroups whose transition was non-null, which is why
     * restoreLayoutTransitions can cast each key back.
     */
    private val savedLayoutTransitions = HashMap<View, LayoutTransition?>()

    /**
     * Walks the tree depth first. A group whose transition is already null is not stored again, so
     * a second call before a restore keeps the saved transition instead of overwriting it with
     * null.
     */
    fun suspendLayoutTransitions(view: View) {
        if (view is ViewGroup) {

            if (view.layoutTransition != null) {
                //Save the transition and Disable temporarily
                savedLayoutTransitions.put(view, view.layoutTransition)
                view.layoutTransition = null
            }

            val it = view.iterator()
            while (it.hasNext()) {
                suspendLayoutTransitions(it.next())
            }
        }
    }

    fun restoreLayoutTransitions() {
        savedLayoutTransitions.forEach {
            val view = it.key
            val transition = it.value
            (view as ViewGroup).layoutTransition = transition as LayoutTransition?
        }
        savedLayoutTransitions.clear()
    }

    /** [bindLifecycleScope] under the name the photo viewer's resume calls. */
    fun observeIn(scope: LifecycleCoroutineScope) = bindLifecycleScope(scope)

    fun bindLifecycleScope(scope: LifecycleCoroutineScope) {

        lifecycleScope = scope

        // Cancelling the earlier jobs before relaunching keeps one collector per flow when the
        // helper is bound again.
        statusJob?.cancel()
        statusJob = lifecycleScope.launch {
            connectivityState.flow.collect { status ->
                updateBannerState(status)
            }
        }

        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            connectivityState.progress.collect { status ->
                noConnectionBannerHost.binding.bannerNoconnectionProgress.isIndeterminate = status.isActive
            }
        }
    }

    /**
     * Matches the banner to [transition]'s current status; the guest screen hands on each
     * connectivity value while a revoke runs.
     */
    internal fun showContinuouslyUntilShared(transition: StateTransition) = updateBannerState(transition.currentState)

    /**
     * Once nothing needs the banner any more: one second later the animation lock is released and
     * the banner is matched to the status of that moment (hidden when online).
     */
    suspend fun stopObservingConnectionTimeAfterOneSec() =
        delayedReset(this) { updateBannerState(connectivityState.connectivityState.value.currentState) }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun updateBannerState(status: ConnectivityStatus) {

        // Statuses that arrive while animating is true are ignored, so the banner may lag until
        // the next status comes in.
        if (!animating) {

            animating = true

            val needBannerShow = status != ConnectivityStatus.ONLINE

            if (needBannerShow) {

                // change the banner text if necessary
                val msgView = noConnectionBannerHost.binding.bannerNoconnectionMsg

                val currentMsg = msgView.text.toString()

                // Ordinals 1 and 2 each get their own message; any other non-online status gets an
                // empty message.
                val newMsg = when (status.ordinal) {

                    1 -> stringProvider.getString(2131953423)

                    2 -> stringProvider.getString(2131953420)

                    else -> ""
                }

                // The fade runs whenever the text differs, even when the banner is already shown
                // and no show animation follows.
                if (currentMsg != newMsg) {

                    // fade out and then show new message ...

                    msgView.animate()
                            .alpha(0f)
                            .withEndAction {
                                msgView.text = newMsg
                                msgView.animate().alpha(1f)
                            }
                }
            }

            // If the root's view tree observer is no longer alive, bannerShown is left as it was
            // and the else branch releases the lock.
            val requiresAnimation = bannerShown != needBannerShow && noConnectionBannerHost.binding.root.viewTreeObserver.isAlive

            if (requiresAnimation) {

                bannerShown = needBannerShow

                if (needBannerShow) {
                    logger.d("NoConnectivityBannerHelper animateBannerShow()")

                    val decorView = noConnectionBannerHost.binding.root.rootView

                    // Disable animation temporarily
                    suspendLayoutTransitions(decorView)

                    noConnectionBannerHost.dismiss()

                    val banner = noConnectionBannerHost.binding.bannerNoconnection
                    banner.visibility = View.VISIBLE

                    with(noConnectionBannerHost.binding.root) {

                        // Releases the lock just before the next draw, once the banner made
                        // visible above has been laid out.
                        OneShotPreDrawListener.add(this) {
                            animating = false
                        }
                    }

                } else {

                    logger.d("NoConnectivityBannerHelper animateBannerHide()")

                    noConnectionBannerHost.dismiss()

                    val view = noConnectionBannerHost.binding.bannerNoconnection
                    // The height is read before the fade starts and is handed to
                    // BannerHideRunnable together with this helper.
                    val h = view.measuredHeight.toFloat()

                    view.animate().alpha(0f).withEndAction(BannerHideRunnable(view, this@NoConnectivityBannerHelper, h))
                }
            } else {
                // Without this release, the lock would stay set and every later status would be
                // dropped.
                animating = false
            }
        }
    }
}
