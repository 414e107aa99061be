package app.scanflow;

import java.util.Arrays;

/**
 * The two readers that the onboarding scan screen derives from its code processor, together (kind
 * 0): get() gives both values, first then second, as a list. The camera's preview is a stand-in in
 * this build (app.scan.ScanPreviewController) that reads no frames, so nothing asks for them yet.
 */
public final class CombinedProviderFactory implements dagger.internal.Factory<Object> {
    public final dagger.internal.Provider first;
    public final dagger.internal.Provider second;
    public final int kind;

    public CombinedProviderFactory(dagger.internal.Provider first, dagger.internal.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(first.get(), second.get());
    }
}
