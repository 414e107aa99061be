/*
 * Mutable holder of three float offsets, each starting at zero.
 */
package app.geometry2;

public final class Vec3 {
    public float offsetX = 0;
    public float offsetY =0;
    public float offsetZ = 0;
}
