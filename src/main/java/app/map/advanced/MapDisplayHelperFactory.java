package app.map.advanced;

/**
 * The map's line display helper (kind 0) and marker camera helper (kind 1) (ProviderFactory, same
 * kinds and slots), under the name the map screen's injector builds them by.
 */
public final class MapDisplayHelperFactory implements dagger.internal.Factory {
    private final ProviderFactory factory;

    public MapDisplayHelperFactory(dagger.internal.InstanceFactory owner, dagger.internal.InstanceFactory fragment, dagger.internal.Provider data, dagger.internal.Provider state, dagger.internal.Provider list, int kind) {
        this.factory = new ProviderFactory(owner, fragment, data, state, list, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
