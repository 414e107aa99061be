package jvm.markers;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * Holds exactly one upper bound and at most one lower bound. A lower-bounded wildcard always has
 * Object as its upper bound.
 */
public final class WildcardTypeImpl implements WildcardType {
	public final Type upperBound;
	public final Type lowerBound;

	public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
		// Callers must pass exactly one upper bound, which is Object for ? and for ? super X, and
		// zero or one lower bound. Otherwise the constructor throws IllegalArgumentException.
		if (lowerBounds.length > 1) { throw new IllegalArgumentException(); }
		if (upperBounds.length != 1) { throw new IllegalArgumentException(); }

		if (lowerBounds.length == 1) {
			if (lowerBounds[0] == null) throw new NullPointerException();
			ClassMarkers.checkNotPrimitive(lowerBounds[0]);
			// Combining a lower bound with any upper bound other than Object is rejected.
			if (upperBounds[0] != Object.class) { throw new IllegalArgumentException(); }
			this.lowerBound = ClassMarkers.canonicalize(lowerBounds[0]);
			this.upperBound = Object.class;
		} else {
			if (upperBounds[0] == null) throw new NullPointerException();
			ClassMarkers.checkNotPrimitive(upperBounds[0]);
			this.lowerBound = null;
			this.upperBound = ClassMarkers.canonicalize(upperBounds[0]);
		}
	}

    /**
     * Returns the lower bounds of this type, if it is the lower bounded type
     * such as <span style="white-space: nowrap;">{@code ? super String}</span>.
     */
    @Override
    public Type[] getLowerBounds() {
        // Without a lower bound this returns the shared ClassMarkers.EMPTY_TYPES rather than a new
        // array.
        return (lowerBound != null) ? new Type[] { lowerBound } : ClassMarkers.EMPTY_TYPES;
    }

    /**
     * Returns the upper bounds of this type, if it is the upper bounded type
     * such as <span style="white-space: nowrap;">{@code ? extends Number}</span>.
     * Other types, such as {@code ?} or {@code ? super Number},
     * have an upper bound of {@code Object}.
     */
	@Override
    public Type[] getUpperBounds() {
        return new Type[] { upperBound };
    }

    /**
     * Returns {@code true} if {@code o} is a wildcard type whose
     * bounds match this wildcard type's bounds.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType
                && Types.equals(this, (WildcardType) other);
    }

    @Override public int hashCode() {
        // this equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1) ^ (31 + upperBound.hashCode());
    }

	@Override
    public String toString() {
        if (lowerBound != null) {
            return "? super " + ClassMarkers.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + ClassMarkers.typeToString(upperBound);
        }
    }
}
