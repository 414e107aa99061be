/*
 * A stateless Dimension variant with a shared static instance to reference.
 */
package app.color;

public final class WrapContent extends Dimension {
    public static final WrapContent instance = new WrapContent();
}
