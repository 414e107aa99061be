package app.callbacks2;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

public interface ComponentCallbacksRegistrar extends AndroidInjector<Object> {
    /**
     * Unregisters the callbacks tied to the given component. An implementation overrides this or
     * inject(ComponentCallbacks), the name that some of the injectors give it.
     */
    default void unregisterCallbacks(final ComponentCallbacks component) {
        inject(component);
    }

    default void inject(final ComponentCallbacks component) {
        unregisterCallbacks(component);
    }

    /**
     * The name under which dagger-android injects the component.
     */
    @Override
    default void inject(Object instance) {
        unregisterCallbacks((ComponentCallbacks) instance);
    }
}
