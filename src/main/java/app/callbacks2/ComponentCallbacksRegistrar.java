package app.callbacks2;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

public interface ComponentCallbacksRegistrar extends AndroidInjector<Object> {
    /**
     * Unregisters the callbacks tied to the given component.
     */
    void unregisterCallbacks(final ComponentCallbacks component);

    /**
     * The name under which dagger-android injects the component.
     */
    @Override
    default void inject(Object instance) {
        unregisterCallbacks((ComponentCallbacks) instance);
    }
}
