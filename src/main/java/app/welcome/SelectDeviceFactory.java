package app.welcome;

/**
 * The name under which the home fragments' factory builds the device choice screen's controller: the same
 * ViewControllerFactory objects as SessionProvider (variant 8: fragment, loading overlay, devices, strings,
 * onboarding director).
 */
public final class SelectDeviceFactory extends SessionProvider {
    public SelectDeviceFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider settings,
            dagger.internal.Provider session, dagger.internal.Provider store, int variant) {
        super(host, repository, settings, session, store, variant);
    }
}
