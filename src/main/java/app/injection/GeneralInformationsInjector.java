package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment;

/**
 * The general information screen's injector (FragmentFactory2 case 28). The fragment has no injected field:
 * its presenter (f), the territory list's helper (g) and the country list's helper (h), which the factory
 * sets here over the fragment's handle (e), attach themselves to the fragment when they are built, and
 * injection builds them.
 */
public final class GeneralInformationsInjector implements ComponentCallbacksRegistrar {
    public dagger.internal.InstanceFactory e;
    public dagger.internal.Provider f;
    public dagger.internal.Provider g;
    public dagger.internal.Provider h;

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        ((ProfileGeneralInformationsFragment) instance).getClass();
        f.get();
        g.get();
        h.get();
    }
}
