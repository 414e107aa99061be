package app.screen.level6;

import app.di.ProviderWrapperG;

/**
 * ProviderWrapperG under the name that the onboarding fragments' injector (FragmentInjectorFactory2)
 * builds it by (kind 2: the web page's WebPresenter over the fragment and its web helper). Each
 * get() is the ProviderWrapperG's.
 */
public final class FragmentServiceProvider implements dagger.internal.Provider<Object> {
    public final ProviderWrapperG factory;

    public FragmentServiceProvider(javax.inject.Provider<?> fragment, javax.inject.Provider<?> helper, int kind) {
        this.factory = new ProviderWrapperG(fragment, helper, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
