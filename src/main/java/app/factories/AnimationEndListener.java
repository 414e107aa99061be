/*
 * Animator listener that acts only when the animation ends. It clears RunState, has the owning
 * PhotoViewerToGalleryAnimation reset the fullscreen view, and then runs the optional end
 * callback.
 */
package app.factories;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import app.tracking.RunState;

import dalritor.applink.photo_viewer.view.FullscreenGestureImageView;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final PhotoViewerToGalleryAnimation owner;
    public final FullscreenGestureImageView fullscreenView;
    public final Function0 onEnd;

    public AnimationEndListener(PhotoViewerToGalleryAnimation owner, FullscreenGestureImageView fullscreenView, Function0 onEnd) {
        this.owner = owner;
        this.fullscreenView = fullscreenView;
        this.onEnd = onEnd;
    }

    /**
     * Can stay empty because Animator.cancel also delivers onAnimationEnd, so the reset still runs
     * after a cancel.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // RunState is cleared first, so the reset and the end callback both run after it is
        // deactivated.
        RunState.deactivate();

        FullscreenGestureImageView fullscreenView = this.fullscreenView;
        owner.resetViews(fullscreenView);

        Function0 onEnd = this.onEnd;
        // onEnd may be null, in which case the listener only clears RunState and resets the views.
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {}
}
