package app.support;

/**
 * The map fragment's info helpers, location permission and weather helper
 * (app.dialog.actions.ModuleFactory, same types 4 to 8 and slots), under the name the map screen's
 * injector builds them by.
 */
public final class MapSupportFactory implements dagger.internal.Factory {
    private final app.dialog.actions.ModuleFactory factory;

    public MapSupportFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider context, dagger.internal.Provider dependency, int type) {
        this.factory = new app.dialog.actions.ModuleFactory(fragment, context, dependency, type);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
