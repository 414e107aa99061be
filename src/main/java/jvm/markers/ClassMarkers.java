package jvm.markers;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Type;

/**
 * What the type implementations of this package use: Moshi's canonical form of a type, and the
 * two checks and the type name that Moshi keeps to its own package.
 */
final class ClassMarkers {
    static final Type[] EMPTY_TYPES = Util.EMPTY_TYPE_ARRAY;

    private ClassMarkers() {
    }

    static Type canonicalize(Type type) {
        return Util.canonicalize(type);
    }

    static void checkNotPrimitive(Type type) {
        if (type instanceof Class<?> && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }

    static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }
}
