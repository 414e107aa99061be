/*
 * Replays one of two composables that take an int and a string: SettingsComponents.SectionHeader
 * or CameraComposablesKt.IconLabel. The constructor chosen fixes the target. The (String, int,
 * int) form sets variant 0 for SectionHeader, and the (int, String, int) form sets variant 1 for
 * IconLabel.
 */
package app.ui6;

import app.ui.SettingsComponents;

import app.camera.ui.CameraComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class IntLambda implements Function2 {
    public final int variant;
    public final int value;
    public final String text;
    public final int changedFlags;

    public IntLambda(String text, int value, int changedFlags) {
        this.variant = 0;
        this.text = text;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    public IntLambda(int value, String text, int changedFlags) {
        this.variant = 1;
        this.value = value;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        switch(this.variant) {
            case 0: {
                ((Number)changedObj).intValue();
                // Both branches pass the captured flags with bit 0 set through updateChangedFlags;
                // for example 2 becomes 3.
                changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                SettingsComponents.SectionHeader(this.value, changed, this.text, ((Composer)composerObj));
                return Unit.INSTANCE;
            }
            default: {
                ((Number)changedObj).intValue();
                changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                CameraComposablesKt.IconLabel(this.value, changed, this.text, ((Composer)composerObj));
                return Unit.INSTANCE;
            }
        }
    }
}
