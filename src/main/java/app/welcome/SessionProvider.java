package app.welcome;

/**
 * The name under which the group settings screen's injector builds ViewControllerFactory's objects from the
 * activity and four bindings (variant 1: the screen's GroupSettingSaveHelper). Each get() is the
 * ViewControllerFactory's.
 */
public class SessionProvider implements dagger.internal.Provider {
    public final ViewControllerFactory factory;

    public SessionProvider(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider settings,
            dagger.internal.Provider session, dagger.internal.Provider store, int variant) {
        this.factory = new ViewControllerFactory(host, repository, settings, session, store, variant);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
