package app.callbacks2;

import android.content.ComponentCallbacks;

public interface ComponentCallbacksRegistrar {
    /**
     * Unregisters the callbacks tied to the given component.
     */
    void unregisterCallbacks(final ComponentCallbacks component);
}
