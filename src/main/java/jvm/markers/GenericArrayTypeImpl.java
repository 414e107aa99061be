package jvm.markers;

import com.squareup.moshi.Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * A type representing an array whose elements are of type
 * {@code componentType}.
 */
public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        // The component type is stored only in the form ClassMarkers.canonicalize returns, so
        // toString, hashCode and getGenericComponentType all see that form.
        this.componentType = ClassMarkers.canonicalize(componentType);
    }
    public Type getGenericComponentType() {
        return componentType;
    }
    public String toString() {
        return ClassMarkers.typeToString(componentType) + "[]";
    }

    /**
     * Returns {@code true} if {@code o} is a generic array type whose
     * component type matches this generic array type's component type.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GenericArrayType &&
            Types.equals(this, (GenericArrayType)o);
    }

    /**
     * The hash depends only on the component type, just as equals compares only component types.
     */
    @Override
    public int hashCode() { return componentType.hashCode(); }
}
