package app.providers;

import app.lines.network.ServiceFactory;

/**
 * The name under which the device scan screen's injector (FragmentInjectorFactory, default case) builds
 * ServiceFactory's objects from one binding (kind 17: the serial number check; 22: the error banner helper).
 * It is a ServiceFactory, which the scan code processor's factory (DependencyProvider case 6) casts it to.
 */
public final class ProviderFactory extends ServiceFactory {

    public ProviderFactory(javax.inject.Provider<?> dependency, int kind) {
        super(dependency, kind);
    }
}
