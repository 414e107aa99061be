package app.context;

/**
 * The map's marker context (app.factory2.MapScreenProvider variant 1, same slots), under the name the
 * map screen's injector builds it by.
 */
public final class MapContextFactory implements dagger.internal.Factory {
    private final app.factory2.MapScreenProvider factory;

    public MapContextFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider first, dagger.internal.Provider second, dagger.internal.Provider third, dagger.internal.Provider fourth, dagger.internal.Provider fifth, dagger.internal.Provider sixth, dagger.internal.Provider seventh, int kind) {
        this.factory = new app.factory2.MapScreenProvider(fragment, first, second, third, fourth, fifth, sixth, seventh, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
