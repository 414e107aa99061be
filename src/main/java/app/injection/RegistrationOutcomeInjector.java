package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

/**
 * The registration outcome screen's injector (kind 0: its DeviceRegistrationOutcomeController)
 * under the name and field that the onboarding fragments' injector (FragmentInjectorFactory2)
 * fills: each injection is ProfileFragmentInjector2's of the same kind, over {@link
 * #dependencyProvider}.
 */
public final class RegistrationOutcomeInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    /** The fragment. */
    public dagger.internal.InstanceFactory fragmentHandle;
    public dagger.internal.Provider dependencyProvider;

    public RegistrationOutcomeInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        ProfileFragmentInjector2 injector = new ProfileFragmentInjector2(kind);
        injector.provider = dependencyProvider;
        injector.unregisterCallbacks(instance);
    }
}
