/*
 * Runs one of three actions on the shared DeviceIdentificationController, chosen by the kind code
 * fixed at construction, and returns kotlin.Unit.INSTANCE from every branch. Kind 0 calls isReady
 * on the controller's onboarding delegate. Kind 1 reads the fragment's device identification and
 * an onboarding indicator bundle, wraps both in saved state, and asks that same delegate to
 * restore the camera-permission step with it. Any other kind submits the device ID.
 */
package app.onboarding.flow;

import app.device.model.DeviceId;

import onboarding.OnboardingState;
import onboarding.PresenterView;

import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment;

public final class DeviceIdentificationCallback implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value falls
     * through to submitDeviceId.
     */
    public final int kind;
    public final DeviceIdentificationController controller;

    public DeviceIdentificationCallback(DeviceIdentificationController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                PresenterView presenterView = this.controller.getOnboardingAddDeviceDelegate();
                presenterView.isReady();
                return kotlin.Unit.INSTANCE;

            case 1:
                PresenterView presenterView2 = this.controller.getOnboardingAddDeviceDelegate();
                OnboardingState onboardingState = OnboardingState.STATE_03_CAMERA_PERMISSION;
                DeviceIdentificationFragment deviceIdentificationFragment = this.controller.getFragment();
                DeviceId deviceId =
                        deviceIdentificationFragment.getDeviceIdentification();
                android.os.Bundle bundle = deviceIdentificationFragment.getArguments();

                // getArguments may return null, so the parcelable lookup is guarded. A missing
                // bundle leaves navArgs null, and so does a missing "BUNDLE_DEVICE_IDENTIFICATION"
                // key.
                DeviceIdentificationArgs navArgs =
                        null;
                if (bundle != null) {
                    navArgs = (DeviceIdentificationArgs)
                            bundle.getParcelable("BUNDLE_DEVICE_IDENTIFICATION");
                }

                app.serial.Selection indicatorBundle;
                if (navArgs != null) {
                    indicatorBundle = navArgs.getOnboardingIndicatorBundle();
                } else {
                    indicatorBundle = null;
                }

                // Falls back to a Selection built with (1, 1, null) when there are no arguments,
                // no parsed args, or no indicator bundle in them, so the saved state always
                // receives a non-null indicator.
                if (indicatorBundle == null) {
                    indicatorBundle = new app.serial.Selection(1, 1, null);
                }

                // Pairs the device ID with the indicator, both taken from the same fragment, and
                // restoreState receives the pair wrapped in a SavedBundle.
                DeviceIdentificationSavedState savedState =
                        new DeviceIdentificationSavedState(deviceId, indicatorBundle);
                presenterView2.restoreState(
                        onboardingState,
                        new app.permission.camera.SavedBundle(savedState)
                );
                return kotlin.Unit.INSTANCE;

            default:
                this.controller.submitDeviceId();
                return kotlin.Unit.INSTANCE;

        }
    }
}
