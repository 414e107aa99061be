/*
 * Shows a progress overlay inside the activity and fades it out on hide, with state recording
 * whether it is shown, fading or gone. showLoading returns early when the overlay is already
 * shown, and hideLoading when it is hidden or fading, so repeated calls do nothing. binding is
 * assigned only inside the runOnLifecycle block, so any method that touches it before that block
 * runs throws, as for any unset lateinit property.
 */
package app.camera.banner

import android.view.View
import android.view.ViewPropertyAnimator
import app.base.BaseActivity
import app.camera.ui.observeUntil
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.runOnLifecycle
import dalritor.applink.base.R
import dalritor.applink.base.databinding.BaseProgressOverlayBinding

class LoadingOverlayHelper(val activity: BaseActivity) {

    private lateinit var binding: BaseProgressOverlayBinding
    private var animator: ViewPropertyAnimator? = null
    private val logger = Logger2(LogLevel.NONE, false, 0)
    private var state = LoadingState.LOADING_NOT_VISIBLE

    init {
        activity.runOnLifecycle {
            binding = BaseProgressOverlayBinding.bind(activity.findViewById(R.id.base_overlayprogress_include))
        }
        activity.observeUntil {
            hideLoadingIfVisible()
        }
    }

    fun hideLoadingIfVisible() {
        if (state == LoadingState.LOADING_VISIBLE) hideLoading()
    }

    fun hideLoading() {
        logger.debug("BaseLoadingOverlayHelper hideLoading currentState:$state")
        if (state == LoadingState.LOADING_NOT_VISIBLE || state == LoadingState.HIDE_IN_PROGRESS) return
        // Setting HIDE_IN_PROGRESS before the fade makes a second hide during the fade return
        // early. The end action, not this line, reaches LOADING_NOT_VISIBLE and sets the view
        // GONE.
        state = LoadingState.HIDE_IN_PROGRESS
        with(binding.baseOverlayprogressRoot) {
            animator = animate().alpha(0f).withEndAction {
                binding.baseOverlayloadingprogress.cancelAnimation()
                binding.baseOverlayprogressRoot.visibility = View.GONE
                state = LoadingState.LOADING_NOT_VISIBLE
            }
        }
    }

    fun isLoadingVisible(): Boolean {
        // Reads the view's visibility, not the state: true until a hide's fade has ended.
        return binding.baseOverlayprogressRoot.visibility == View.VISIBLE
    }

    fun show() = showLoading()

    fun hide() = hideLoading()

    fun dismiss() = hideLoadingIfVisible()

    fun showLoading() {
        logger.debug("BaseLoadingOverlayHelper showLoading currentState:$state")
        if (state == LoadingState.LOADING_VISIBLE) return
        // Cancelling a fade that is still running drops its end action. Without this, that action
        // would set the view GONE and the state to not visible after this show.
        animator?.cancel()
        state = LoadingState.LOADING_VISIBLE
        // A fade leaves alpha at 0 or partway, so alpha is reset before the overlay is shown
        // again.
        binding.baseOverlayprogressRoot.alpha = 1f
        binding.baseOverlayprogressRoot.visibility = View.VISIBLE
        binding.baseOverlayloadingprogress.run {
            resumeAnimation()
        }
    }

}

/** Where the overlay stands: shown, fading out, or not shown. */
private enum class LoadingState { LOADING_VISIBLE, HIDE_IN_PROGRESS, LOADING_NOT_VISIBLE }
