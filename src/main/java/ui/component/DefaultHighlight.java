/*
 * Shared cubic Bezier easing with control points (0.1, 0.1) and (0, 1), created once.
 */
package ui.component;

public abstract class DefaultHighlight {
    public static final androidx.compose.animation.core.CubicBezierEasing defaultHighlight = new androidx.compose.animation.core.CubicBezierEasing(.1f, .1f, 0.0f, 1.0f);
}
