/*
 * Deferred callback that, when invoked, passes its stored Pair to the owner's applySettingChange
 * and returns Unit; kind 0 and every other kind run the same call.
 */
package app.camera.settings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairAction implements Function0 {
    public final int kind;
    public final CameraSettingsFormViewModel owner;
    public final Pair pair;

    /**
     * The pair is stored as given and read only when invoke() runs, so the change is applied
     * later, not at construction.
     */
    public PairAction(CameraSettingsFormViewModel cameraSettingsFormViewModel, Pair pair, int i) {
        this.kind = i;
        this.owner = cameraSettingsFormViewModel;
        this.pair = pair;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.applySettingChange(this.pair);
                return Unit.INSTANCE;
            default:
                this.owner.applySettingChange(this.pair);
                return Unit.INSTANCE;
        }
    }
}
