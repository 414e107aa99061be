/*
 * Defines the hooks a CoordinatorLayout child can customise: touch handling, measuring,
 * dependencies on sibling views, nested scrolling, saved state, rectangle requests and dodging.
 * Every method has a default, so a subclass overrides only what it needs. The boolean hooks return
 * false and most of the rest do nothing. CoordinatorLayoutParams calls onAttachLayoutParams when a
 * behavior is set on it and onDetach when that behavior is replaced.
 */
package app.coordinator;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    public boolean blocksInteractionBelow(View view) {
        return false;
    }

    public boolean isDependent(View view, View view2) {
        return false;
    }

    public void onAttachLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
    }

    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        return false;
    }

    public void onDetach() {
    }

    public boolean onInterceptTouch(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] iArr, int i3) {
    }

    /**
     * The default adds i2 and i3 into the first two slots of iArr rather than leaving the array
     * untouched. Callers must pass an array of at least two elements, and whatever it already
     * holds is added to, not replaced.
     */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int[] iArr) {
        iArr[0] = iArr[0] + i2;
        iArr[1] = iArr[1] + i3;
    }

    public void onRestoreInstanceState(View view, Parcelable parcelable) {
    }

    /**
     * Returns the shared empty marker, never null.
     */
    public Parcelable onSaveInstanceState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, int i) {
        return false;
    }

    public boolean onStartNestedScrollAxes(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i) {
    }

    public void onViewRemoved(CoordinatorLayout coordinatorLayout, View view) {
    }

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public boolean onRequestChildRectangle(CoordinatorLayout coordinatorLayout, View view, Rect rect, boolean z) {
        return false;
    }

    public boolean shouldDodgeRect(Rect rect, View view) {
        return false;
    }
}
