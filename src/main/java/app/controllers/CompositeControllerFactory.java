package app.controllers;

import app.di.PairedProvider;

/**
 * The map's marker save helper and navigator (app.welcome.WelcomeFactory variants 2 and 3, same
 * slots), under the name the map screen's injector builds them by.
 */
public final class CompositeControllerFactory implements dagger.internal.Factory {
    private final app.welcome.WelcomeFactory factory;

    /** The marker save helper. */
    public CompositeControllerFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider session, dagger.internal.Provider settings, dagger.internal.Provider client, dagger.internal.Provider store, dagger.internal.Provider tracker, dagger.internal.Provider dispatcher, dagger.internal.Provider config, dagger.internal.Provider parent, dagger.internal.Provider policy, dagger.internal.Provider logger, dagger.internal.Provider analytics) {
        this.factory = new app.welcome.WelcomeFactory(host, repository, session, settings, client, store, tracker, dispatcher, config, parent, policy, logger, analytics);
    }

    /** The map's navigator; parent is the update banner's helper. */
    public CompositeControllerFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider session, dagger.internal.Provider settings, dagger.internal.Provider client, dagger.internal.Provider store, PairedProvider parent, dagger.internal.Provider tracker, dagger.internal.Provider dispatcher, dagger.internal.DelegateFactory policy, dagger.internal.Provider config, dagger.internal.Provider logger, dagger.internal.Provider analytics) {
        this.factory = new app.welcome.WelcomeFactory(host, repository, session, settings, client, store, parent.wrapper, tracker, dispatcher, policy, config, logger, analytics);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
