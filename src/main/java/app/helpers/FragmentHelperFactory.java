package app.helpers;

/**
 * The map fragment's helpers built from the fragment and one dependency (app.weather.ProviderFactory,
 * same kinds: 21 the marker display helper, 22 the bottom sheet, 23 the measurement helper, 24 the
 * parcel sheet), under the name the map screen's injector builds them by.
 */
public final class FragmentHelperFactory implements dagger.internal.Factory {
    private final app.weather.ProviderFactory factory;

    public FragmentHelperFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider dependency, int kind) {
        this.factory = new app.weather.ProviderFactory(fragment, dependency, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
