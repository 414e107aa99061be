package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

/**
 * The camera permission screen's injector (kind 2: CameraPermissionFragment's handler) under the
 * name and field that the onboarding fragments' injector (FragmentInjectorFactory2) fills: each
 * injection is AdminGeneralMembersInjector's of the same kind, over {@link #dependencyProvider}.
 */
public final class PermissionFragmentInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    public dagger.internal.Provider dependencyProvider;

    public PermissionFragmentInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        AdminGeneralMembersInjector injector = new AdminGeneralMembersInjector(kind);
        injector.provider = dependencyProvider;
        injector.unregisterCallbacks(instance);
    }
}
