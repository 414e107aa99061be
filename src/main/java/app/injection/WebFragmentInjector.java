package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

/**
 * The web page's injector (kind 2: BaseWebFragment's WebPresenter) under the name and field that
 * the onboarding fragments' injector (FragmentInjectorFactory2) fills: each injection is
 * ComponentMembersInjector's of the same kind, over {@link #dependencyProvider}.
 */
public final class WebFragmentInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    public dagger.internal.Provider dependencyProvider;

    public WebFragmentInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        ComponentMembersInjector injector = new ComponentMembersInjector(kind);
        injector.provider = dependencyProvider;
        injector.unregisterCallbacks(instance);
    }
}
