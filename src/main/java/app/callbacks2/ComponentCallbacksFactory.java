package app.callbacks2;

import android.content.ComponentCallbacks;

import dagger.android.AndroidInjector;

public interface ComponentCallbacksFactory extends AndroidInjector.Factory<Object> {
    /**
     * Creates callbacks for the component; the returned registrar can later unregister them. An
     * implementation overrides this or create(ComponentCallbacks), the name that some of the
     * injectors give it.
     */
    default ComponentCallbacksRegistrar createCallbacks(final ComponentCallbacks component) {
        return create(component);
    }

    default ComponentCallbacksRegistrar create(final ComponentCallbacks component) {
        return createCallbacks(component);
    }

    /**
     * The name under which dagger-android asks for the injector of one activity, fragment or
     * service.
     */
    @Override
    default AndroidInjector<Object> create(Object instance) {
        return createCallbacks((ComponentCallbacks) instance);
    }
}
