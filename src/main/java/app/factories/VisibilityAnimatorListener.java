/*
 * Animator listener that, when an animation ends, clears RunState and makes its image view
 * visible. Start, repeat and cancel do nothing.
 */
package app.factories;

import android.animation.Animator;
import android.widget.ImageView;

import app.tracking.RunState;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final ImageView imageView;

    public VisibilityAnimatorListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        RunState.deactivate();
        // 0 is View.VISIBLE; because Animator.cancel also fires onAnimationEnd, the view is shown
        // even after a cancel.
        imageView.setVisibility(0);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {}
}
