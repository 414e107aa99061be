/*
 * Pre-draw callback that serves two targets, chosen by kind. Kind 0 makes a CoordinatorLayout
 * recheck its children through onChildViewsChanged(0). Any other kind reads getRotation() from the
 * n6.h_2 field s and, only when it differs from the cached o, stores it and calls p(). The
 * callback always returns true, so the pending draw goes ahead.
 */
package app.coordinator;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                ((CoordinatorLayout) this.target).onChildViewsChanged(0);
                return true;
            default:
                n6.h_2 buttonImpl = (n6.h_2) this.target;
                float rotation = buttonImpl.s.getRotation();
                if (buttonImpl.o != rotation) {
                    buttonImpl.o = rotation;
                    buttonImpl.p();
                }
                return true;
        }
    }
}
