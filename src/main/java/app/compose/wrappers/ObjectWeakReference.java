package app.compose.wrappers;

import java.lang.ref.WeakReference;

/**
 * A weak reference to an arbitrary object.
 */
public final class ObjectWeakReference extends WeakReference {
    /**
     * The referent is held weakly and does not keep it from being collected.
     */
    public ObjectWeakReference(Object _identityObject)
        {
            super(_identityObject);
        }
    }
