package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

/**
 * The device choice screen's injector (kind 3: SelectDeviceFragment's controller) under the name
 * and field that the onboarding fragments' injector (FragmentInjectorFactory2) fills: each
 * injection is ComponentMembersInjector's of the same kind, over {@link #dependencyProvider}.
 */
public final class SelectDeviceInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    public dagger.internal.Provider dependencyProvider;

    public SelectDeviceInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        ComponentMembersInjector injector = new ComponentMembersInjector(kind);
        injector.provider = dependencyProvider;
        injector.unregisterCallbacks(instance);
    }
}
