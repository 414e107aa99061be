/*
 * Runs one of four deferred view actions picked by kind. Kind 0 schedules the fade-in step 2000 ms
 * later if the view is still attached, kind 1 animates alpha back to 1.0 over 1000 ms, and the
 * remaining kinds request the soft keyboard for the view.
 */
package gallery.species;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;

public final class ViewAnimationRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewAnimationRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                View view = this.view;
                // A view detached by this point ends the chain and keeps whatever alpha the
                // fade-out reached; postDelayed runs the follow-up on the view's UI thread.
                if (view.isAttachedToWindow()) {
                    view.postDelayed(new ViewAnimationRunnable(view, 1), 2000L);
                }

                break;
            }
            case 1: {
                View view = this.view;
                if (view != null) {
                    ViewPropertyAnimator animator = view.animate();
                    if (animator != null) {
                        ViewPropertyAnimator alphaAnim = animator.alpha(1.0f);
                        if (alphaAnim != null) {
                            ViewPropertyAnimator timedAnim = alphaAnim.setDuration(1000L);
                            if (timedAnim != null) {
                                timedAnim.start();
                            }
                        }
                    }
                }

                break;
            }
            case 2: {
                View view = this.view;
                InputMethodManager service = (InputMethodManager) view.getContext().getSystemService("input_method");
                service.showSoftInput(view, 0);

                break;
            }
            default: {
                // Passes flag 1, InputMethodManager.SHOW_IMPLICIT, where kind 2 passes 0 for an
                // explicit request.
                this.view.getContext().getSystemService(InputMethodManager.class)
                        .showSoftInput(view, 1);
            }
        }
    }
}
