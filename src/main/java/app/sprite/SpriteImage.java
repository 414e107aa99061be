/*
 * Value type for one sprite's pixel rectangle: its origin, size and pixel ratio. Equality, hashing
 * and text all use all five fields.
 */
package app.sprite;

import util.HashHelpers;

//Sprite Image Data Model
public final class SpriteImage {
    public final int originX;
    public final int originY;
    public final int width;
    public final int height;
    public final double pixelRatio;

    public SpriteImage(int originX, int originY, int width, int height, double pixelRatio) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpriteImage)) {
            return false;
        } else {
            SpriteImage it = (SpriteImage) other;
            if (this.originX != it.originX) {
                return false;
            } else if (this.originY != it.originY) {
                return false;
            } else if (this.width != it.width) {
                return false;
            } else if (this.height != it.height) {
                return false;
            } else {
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==. This keeps equals consistent with Double.hashCode below.
                return Double.compare(this.pixelRatio, it.pixelRatio) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // originX times 31 seeds the hash. Each following int is combined with the running value,
        // and the pixel ratio's hash is added last without a multiplier.
        int result = Integer.hashCode(this.originX) * 31;
        result = HashHelpers.combine(this.originY, result, 31);
        result = HashHelpers.combine(this.width, result, 31);
        result = HashHelpers.combine(this.height, result, 31);
        return Double.hashCode(this.pixelRatio) + result;
    }

    @Override
    public final String toString() {
        // Prints the origin under the keys x and y rather than the field names.
        return "SpriteImage(x=" + this.originX + ", y=" + this.originY + ", width=" + this.width + ", height=" + this.height + ", pixelRatio=" + this.pixelRatio + ")";
    }
}
