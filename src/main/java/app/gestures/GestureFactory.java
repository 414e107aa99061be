package app.gestures;

/**
 * The map's shape action helper (app.ondemand.StorageFactory variant 1, same slots), under the name
 * the map screen's injector builds it by.
 */
public final class GestureFactory implements dagger.internal.Factory {
    private final app.ondemand.StorageFactory factory;

    public GestureFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider dispatcher, dagger.internal.Provider session, dagger.internal.Provider settings, dagger.internal.Provider client, dagger.internal.Provider store, dagger.internal.Provider tracker, dagger.internal.Provider config, int variant) {
        this.factory = new app.ondemand.StorageFactory(host, repository, dispatcher, session, settings, client, store, tracker, config, variant);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
