package app.choreo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends a slide of the level 2 container: once slid out, its views are gone; then the caller's
 * listener runs.
 */
class SlideAnimatorListener(
    private val show: Boolean,
    private val choreographer: Level2FragmentChoreographer,
    private val animationListener: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!show) {
            val binding = choreographer.homeActivity.binding
            binding.level2Snackbarcoordinatorlayout.visibility = View.GONE
            binding.level2Fragmentcontainer.visibility = View.GONE
            binding.level2FragmentcontainerBackground.visibility = View.GONE
        } else {
            choreographer.level2Hidden = false
        }
        animationListener()
    }
}
