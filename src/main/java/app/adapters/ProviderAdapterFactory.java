package app.adapters;

/**
 * The map's helpers built from one dependency (app.customtags.ProviderFactory, same kinds: 20 the
 * restore helper, 22 the line form helper, 23 the parcel panel, 24 the shape form helper), under the
 * name the map screen's injector builds them by.
 */
public final class ProviderAdapterFactory implements dagger.internal.Factory {
    private final app.customtags.ProviderFactory factory;

    public ProviderAdapterFactory(dagger.internal.Provider dependency, int kind) {
        this.factory = new app.customtags.ProviderFactory(dependency, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
