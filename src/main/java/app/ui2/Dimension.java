/*
 * An immutable width and height pair compared by value through Float.compare, so NaN equals NaN
 * while 0.0f and -0.0f differ.
 */
package app.ui2;

public final class Dimension {

    public final float width;
    public final float height;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        float rightWidth;
        if (this == obj) return true;
        if (!(obj instanceof Dimension)) return false;
        rightWidth = ((Dimension) obj).width;
        if (Float.compare(this.width, rightWidth) != 0) return false;
        return Float.compare(this.height, ((Dimension) obj).height) == 0;
    }

    /**
     * Agrees with equals, since Float.hashCode treats NaN and signed zero the same way
     * Float.compare does.
     */
    public final int hashCode() {
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    public final String toString() {
        return "Dimension(width=" + this.width + ", height=" + this.height + ")";
    }
}
