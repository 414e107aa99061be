/*
 * A Dimension variant with no data, reached through its shared static instance.
 */
package app.color;

public final class FillParent extends Dimension {
    public static final FillParent instance = new FillParent();
}
