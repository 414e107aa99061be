package app.scan;

import app.onboarding.flow.DeviceActivationSubmitHelper;
import app.onboarding.flow.DeviceScanCodeProcessor;
import app.permission.camera.ScanFlashController;
import app.serial.SerialValidator;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;

/**
 * Builds the onboarding scan screen's DeviceScanCodeProcessor (kind 6) from the fragment, the
 * serial-number check, the flash controller and the device activation helper, in the processor's
 * parameter order. Each get() builds a new one.
 */
public final class ScanControllerFactory implements dagger.internal.Factory<Object> {
    public final dagger.internal.InstanceFactory fragment;
    public final dagger.internal.Provider validator;
    public final dagger.internal.Provider flashController;
    public final dagger.internal.Provider submitHelper;
    public final int kind;

    public ScanControllerFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider validator,
            dagger.internal.Provider flashController, dagger.internal.Provider submitHelper, int kind) {
        this.fragment = fragment;
        this.validator = validator;
        this.flashController = flashController;
        this.submitHelper = submitHelper;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DeviceScanCodeProcessor(
                (DeviceScanFragment) fragment.get(),
                (SerialValidator) validator.get(),
                (ScanFlashController) flashController.get(),
                (DeviceActivationSubmitHelper) submitHelper.get());
    }
}
