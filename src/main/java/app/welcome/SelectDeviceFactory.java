package app.welcome;

/**
 * The name under which the home fragments' factory builds the device choice screen's controller
 * (ViewControllerFactory variant 8: fragment, loading overlay, devices, strings, onboarding director).
 * Each get() is the ViewControllerFactory's.
 */
public final class SelectDeviceFactory implements dagger.internal.Provider {
    public final ViewControllerFactory factory;

    public SelectDeviceFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider settings,
            dagger.internal.Provider session, dagger.internal.Provider store, int variant) {
        this.factory = new ViewControllerFactory(host, repository, settings, session, store, variant);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
