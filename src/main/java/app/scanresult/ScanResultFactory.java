package app.scanresult;

import app.scan.ScanPreviewController;

/**
 * Builds the onboarding scan screen's camera preview controller (kind 6), which the flash controller
 * reads lazily. The preview controller is the camera's stand-in in this build: it takes neither the
 * fragment nor the frame readers, which stay with this factory.
 */
public final class ScanResultFactory implements dagger.internal.Factory<Object> {
    public final dagger.internal.InstanceFactory fragment;
    public final dagger.internal.Provider readers;
    public final int kind;

    public ScanResultFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider readers, int kind) {
        this.fragment = fragment;
        this.readers = readers;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ScanPreviewController();
    }
}
