package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

/**
 * The device identification screen's injector (its DeviceIdentificationController) under the name
 * and field that the onboarding fragments' injector (FragmentInjectorFactory2) fills: each
 * injection is DeviceIdentificationFragmentInjector's of the same kind, over {@link
 * #dependencyProvider}.
 */
public final class IdentificationFragmentInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    /** The fragment. */
    public dagger.internal.InstanceFactory fragmentHandle;
    /** The serial-number check's factory, also handed to the controller's factory. */
    public app.lines.network.SingleSourceFactory sourceFactory;
    public dagger.internal.Provider dependencyProvider;

    public IdentificationFragmentInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        DeviceIdentificationFragmentInjector injector = new DeviceIdentificationFragmentInjector(kind);
        injector.setOfFragmentProvider = dependencyProvider;
        injector.unregisterCallbacks(instance);
    }
}
