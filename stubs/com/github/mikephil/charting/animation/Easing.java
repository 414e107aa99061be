/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations. */
public final class Easing {
    private Easing() {
    }

    /** Maps the elapsed fraction of an animation (0..1) to the fraction of its change shown. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
