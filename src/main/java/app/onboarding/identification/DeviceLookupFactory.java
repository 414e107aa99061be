package app.onboarding.identification;

import app.onboarding.flow.ScreenProvider;

/**
 * The onboarding ScreenProvider under the name that the onboarding fragments' injector builds it by
 * (kind 0: the DeviceActivationSubmitHelper of the identification and scan screens, from the camera
 * list's network service and repository, the loading overlay, the devices' repository and the
 * onboarding director). Each get() is the ScreenProvider's.
 */
public final class DeviceLookupFactory implements dagger.internal.Provider<Object> {
    public final ScreenProvider factory;

    public DeviceLookupFactory(dagger.internal.Provider networkService, dagger.internal.Provider cameraListRepository,
            dagger.internal.Provider loadingOverlay, dagger.internal.Provider deviceRepository,
            dagger.internal.Provider presenterView, int kind) {
        this.factory = new ScreenProvider(networkService, cameraListRepository, loadingOverlay, deviceRepository, presenterView, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
