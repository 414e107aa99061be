package app.land;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.injection.AppComponent;
import app.locale.StringProvider;

import dalritor.applink.dranenex.DraneNexFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;

/**
 * The home screen's injector for the transmission plans screen (FragmentInjectorFactory case 17: its strings)
 * and for the device scan screen (kind 2, the factory's default case, which fills the slots below while it
 * wires the scan flow: the fragment, the serial check's factory, the flash controller's delegate, the scan
 * code processor, the code readers and the preview controller). The device scan screen has no injected
 * field: its flash controller and code processor attach themselves to it when they are built, so injecting
 * it builds the code processor (and through it the flash controller).
 */
public final class LandParcel implements ComponentCallbacksRegistrar {
    /** 1 the transmission plans screen, 2 the device scan screen. */
    public final int kind;
    public final AppComponent appComponent;
    public Object fragmentProvider;
    public Object serviceFactory;
    public Object contextProvider;
    public Object dependencyProvider;
    public Object serviceProvider;
    public Object loaderProvider;

    public LandParcel(int kind) {
        this.kind = kind;
        this.appComponent = null;
    }

    public LandParcel(AppComponent appComponent, app.injection.HomeActivityInjector activityComponent, DraneNexFragment fragment) {
        this.kind = 1;
        this.appComponent = appComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        if (kind == 1) {
            ((DraneNexFragment) instance).stringProvider = (StringProvider) appComponent.userSettingsProvider.get();
            return;
        }
        DeviceScanFragment fragment = (DeviceScanFragment) instance;
        // resolved only, not stored
        Object codeProcessor = ((dagger.internal.Provider) dependencyProvider).get();
    }
}
