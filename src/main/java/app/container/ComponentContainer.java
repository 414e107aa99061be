package app.container;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;

/**
 * The onboarding scan screen's injector (FragmentInjectorFactory2 fills its slots while it wires
 * the scan flow and reads them back): the fragment, the serial-number check's factory, the flash
 * controller's delegate, the code processor, the processor's two derived providers and the camera
 * preview's provider. The fragment holds no injected member: injecting builds the screen's code
 * processor, and with it the flash controller, which hook themselves onto the fragment.
 */
public final class ComponentContainer implements ComponentCallbacksRegistrar {
    public Object fragmentHandle;
    public Object sourceFactory;
    public Object delegateProvider;
    public Object primaryProvider;
    public Object derivedProvider;
    public Object combinedProvider;

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        DeviceScanFragment fragment = (DeviceScanFragment) instance;
        ((dagger.internal.Provider) primaryProvider).get();
    }
}
