package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

/**
 * The migration error screen's injector (kind 2: its MigrationErrorPresenter) under the name and
 * field that the onboarding fragments' injector (FragmentInjectorFactory2) fills: each injection
 * is FragmentMembersInjector2's of the same kind, over {@link #dependencyProvider}.
 */
public final class MigrationFragmentInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    public dagger.internal.Provider dependencyProvider;

    public MigrationFragmentInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        FragmentMembersInjector2 injector = new FragmentMembersInjector2(kind);
        injector.provider = dependencyProvider;
        injector.unregisterCallbacks(instance);
    }
}
