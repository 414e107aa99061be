package app.weather;

/**
 * The name under which the profile modification screen's injector (FragmentInjectorFactory case 4) builds
 * app.weather.ProviderFactory's objects from the fragment and one binding (kind 26: the screen's content
 * helper over the error banner helper). Each get() is the ProviderFactory's.
 */
public final class CompositeFactory implements dagger.internal.Factory {
    public final ProviderFactory factory;

    public CompositeFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider dependency, int kind) {
        this.factory = new ProviderFactory(fragment, dependency, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
