package app.callbacks2;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

public interface ComponentCallbacksFactory extends AndroidInjector.Factory<Object> {
    /**
     * Creates callbacks for the component; the returned registrar can later unregister them.
     */
    ComponentCallbacksRegistrar createCallbacks(final ComponentCallbacks component);

    /**
     * The name under which dagger-android asks for the injector of one activity, fragment or
     * service.
     */
    @Override
    default AndroidInjector<Object> create(Object instance) {
        return createCallbacks((ComponentCallbacks) instance);
    }
}
