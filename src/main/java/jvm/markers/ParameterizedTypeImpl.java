/*
 * Represents a parameterized type, meaning a raw type together with its type arguments and an
 * optional owner. Every component is validated and canonicalized at construction, so equality,
 * hashing and printing work on normalized parts. Equality defers to Moshi's Types.equals, which
 * lets an instance be compared with any ParameterizedType.
 */
package jvm.markers;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * The parametrized type.
 */
public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... actualTypeArguments) {
        // the owner type must be the raw type's enclosing class, or null if there is none
        if (rawType instanceof Class) {
            Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
            if (ownerType != null) {
                // For example, a raw type of Map.Entry needs an owner whose raw type is Map, while
                // a top-level class such as List needs a null owner; raw types that are not a
                // Class skip this check.
                if (enclosingClass == null || Types.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for " + rawType + ": null");
            }
        }
        this.ownerType = ownerType == null ? null : ClassMarkers.canonicalize(ownerType);
        this.rawType = ClassMarkers.canonicalize(rawType);
        // The varargs array is cloned before checking, so later changes by the caller cannot alter
        // or bypass the validated arguments; each argument must be non-null and non-primitive.
        this.actualTypeArguments = actualTypeArguments.clone();
        for (int t = 0; t < this.actualTypeArguments.length; t++) {
            if (this.actualTypeArguments[t] == null) throw new NullPointerException();
            ClassMarkers.checkNotPrimitive(this.actualTypeArguments[t]);
            this.actualTypeArguments[t] = ClassMarkers.canonicalize(this.actualTypeArguments[t]);
        }
    }

    @Override public Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot modify the stored arguments.
        return actualTypeArguments.clone();
    }

    @Override public Type getRawType() {
        return rawType;
    }

    @Override public Type getOwnerType() {
        return ownerType;
    }

    /**
    * Returns {@code true} if {@code o} is a parameterized type whose type
    * arguments match this parameterized type's type arguments.
    */
    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedType &&
            Types.equals(this, (ParameterizedType) o);
    }

    @Override public int hashCode() {
        // Combines the arguments, raw type and owner by XOR, with a null owner contributing 0.
        return Arrays.hashCode(actualTypeArguments)
                ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(30 * (actualTypeArguments.length + 1));
        stringBuilder.append(ClassMarkers.typeToString(rawType));
        // With no type arguments only the raw type's name is printed, without angle brackets.
        if (actualTypeArguments.length == 0) { return stringBuilder.toString(); }
        stringBuilder.append("<").append(ClassMarkers.typeToString(actualTypeArguments[0]));
        for (int i = 1; i < actualTypeArguments.length; i++) {
            stringBuilder.append(", ").append(ClassMarkers.typeToString(actualTypeArguments[i]));
        }

        return stringBuilder.append(">").toString();
    }
}
