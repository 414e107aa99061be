package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;

import dalritor.applink.profile.address.ProfileModificationAddressFragment;

/**
 * The address screen's injector (FragmentInjectorFactory case 1), whose providers that factory fills in
 * dependency order. Injecting builds the screen's objects through fragmentDependencyProvider (the address
 * holder over the address controller); the controller attaches itself to the fragment, which has no
 * injected field.
 */
public final class AddressFragmentInjector implements ComponentCallbacksRegistrar {
    public Object fragmentProvider;
    public Object screenProvider;
    public dagger.internal.Provider dependencyProvider;
    public dagger.internal.Provider fragmentDependencyProvider;

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        ((ProfileModificationAddressFragment) instance).getClass();
        fragmentDependencyProvider.get();
    }
}
