package app.map.advanced;

/**
 * The map screen's line and shape controllers and marker type helper (ScreenFactory, same kinds and
 * slots), under the name the map screen's injector builds them by.
 */
public final class MapControllerFactory implements dagger.internal.Factory {
    private final ScreenFactory factory;

    public MapControllerFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider first, dagger.internal.Provider second, dagger.internal.Provider third, dagger.internal.Provider fourth, dagger.internal.Provider fifth, dagger.internal.Provider sixth, int kind) {
        this.factory = new ScreenFactory(fragment, first, second, third, fourth, fifth, sixth, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
