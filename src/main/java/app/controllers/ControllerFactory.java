package app.controllers;

/**
 * The map's bottom sheet helpers (app.welcome.ViewControllerFactory, same variants and slots: 2 the
 * line form, 3 the marker edit form, 4 the new shape form, 5 the shape form), under the name the map
 * screen's injector builds them by.
 */
public final class ControllerFactory implements dagger.internal.Factory {
    private final app.welcome.ViewControllerFactory factory;

    public ControllerFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider settings, dagger.internal.Provider session, dagger.internal.Provider store, int variant) {
        this.factory = new app.welcome.ViewControllerFactory(host, repository, settings, session, store, variant);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
