/*
 * A Dimension variant without fields, reached through its shared instance field.
 */
package app.color;

public final class MatchParent extends Dimension {
    public static final MatchParent instance = new MatchParent();
}
