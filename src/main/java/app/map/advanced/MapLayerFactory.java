package app.map.advanced;

/**
 * The map's label helpers: line (kind 0), marker (kind 1), shape (kind 2) (MarkerFactory, same
 * kinds), under the name the map screen's injector builds them by.
 */
public final class MapLayerFactory implements dagger.internal.Factory {
    private final MarkerFactory factory;

    public MapLayerFactory(dagger.internal.InstanceFactory owner, dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings, int kind) {
        this.factory = new MarkerFactory(owner, fragment, strings, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
