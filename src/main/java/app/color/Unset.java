/*
 * A stateless Dimension variant exposed through one shared static instance.
 */
package app.color;

public final class Unset extends Dimension {
    public static final Unset instance = new Unset();
}
