/*
 * Fades a view almost out and back in: alpha drops to 0.1 over 1000 ms, then an end action waits
 * 2000 ms and restores alpha 1.0 over another 1000 ms, a 4-second cycle in total.
 */
package gallery.species;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.logging.LogLevel;
import app.logging.Logger2;

public final class AnimationHelper {
    public final Logger2 logger = new Logger2(LogLevel.NONE, false, 0);

    public AnimationHelper() {
    }

    /** The name the banner and tab updater calls this by. */
    public final void animate(View view) {
        animateScreenTransparency(view);
    }

    public final void animateScreenTransparency(View view) {
        logger.debug("AnimationHelper animateScreenTransparency");
        // Does nothing for a null or detached view; a ViewPropertyAnimator starts on its own, so
        // no start call is needed after setting the end action.
        if (view != null && view.isAttachedToWindow()) {
            ViewPropertyAnimator startAnimation = view.animate();
            if (startAnimation != null) {
                ViewPropertyAnimator timedAnimation = startAnimation.setDuration(1000L);
                if (timedAnimation != null) {
                    ViewPropertyAnimator endAnimation = timedAnimation.alpha(0.1f);
                    if (endAnimation != null) {
                        endAnimation.withEndAction(new ViewAnimationRunnable(view, 0));
                    }
                }
            }
        }
    }
}
