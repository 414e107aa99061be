package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment;

/**
 * The general information screen's injector (FragmentFactory2 case 28). The fragment has no injected field:
 * its presenter, the territory list's helper and the country list's helper, which the factory
 * sets here over the fragment's handle, attach themselves to the fragment when they are built, and
 * injection builds them.
 */
public final class GeneralInformationsInjector implements ComponentCallbacksRegistrar {
    public dagger.internal.InstanceFactory fragmentHandle;
    public dagger.internal.Provider presenterProvider;
    public dagger.internal.Provider territoryHelperProvider;
    public dagger.internal.Provider countryHelperProvider;

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        ((ProfileGeneralInformationsFragment) instance).getClass();
        presenterProvider.get();
        territoryHelperProvider.get();
        countryHelperProvider.get();
    }
}
