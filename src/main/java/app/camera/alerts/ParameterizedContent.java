/*
 * Recomposes one of two composables from values captured at construction, and the constructor used
 * fixes kind. Kind 0 re-invokes the instant command button with a command type, a callback and two
 * booleans. Kind 1 re-invokes the toggle switch with a modifier, two booleans and a one-argument
 * callback. Both branches set the lowest bit of the stored flags and recompute them with
 * updateChangedFlags. The incoming flags are ignored.
 */
package app.camera.alerts;

import androidx.compose.ui.Modifier;

import app.camera.CameraCommandType;

import app.camera.ui.ToggleSwitchKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ParameterizedContent implements Function2 {
    public final int flags;
    /**
     * Holds a CameraCommandType for kind 0 or a Modifier for kind 1. invoke casts it according to
     * kind.
     */
    public final Object animationState;
    public final boolean message;
    public final boolean opacity;
    /**
     * Holds a Function0 for kind 0 or a Function1 for kind 1, matching the cast made in invoke.
     */
    public final Function scale;
    public final int kind;

    /**
     * kind 1: animationState holds a Modifier and scale holds a Function1, for ToggleSwitch.
     */
    public ParameterizedContent(Modifier modifier2, boolean z, boolean z2, Function1 function1, int i) {
        this.kind = 1;
        this.animationState = modifier2;
        this.message = z;
        this.opacity = z2;
        this.scale = function1;
        this.flags = i;
    }

    /**
     * Kind 0: animationState holds the command type and scale holds the no-argument callback for
     * InstantCommandButton.
     */
    public ParameterizedContent(CameraCommandType cameraCommandType, Function0 function0, boolean z, boolean z2, int i) {
        this.kind = 0;
        this.animationState = cameraCommandType;
        this.scale = function0;
        this.message = z;
        this.opacity = z2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only kind 0 reaches the first case. Every other value, including 1, takes the toggle
        // switch branch.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                CameraAlertsKt.InstantCommandButton((CameraCommandType) this.animationState, (Function0) this.scale, this.message, this.opacity, (Composer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).getClass();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                boolean z = this.opacity;
                Function1 function1 = (Function1) this.scale;
                // The trailing 0 is passed to the toggle switch as given and does not come from
                // any stored field.
                ToggleSwitchKt.ToggleSwitch((Modifier) this.animationState, this.message, z, function1, (Composer) obj, iUpdateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
