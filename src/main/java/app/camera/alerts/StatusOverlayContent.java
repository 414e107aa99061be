/*
 * Re-invokes the confirm dialog composable with a dialog state, an int, three strings, two
 * callbacks and a modifier, all captured at construction. The incoming flags are unboxed and
 * ignored. The stored flags, with the lowest bit set, go through updateChangedFlags before the
 * call.
 */
package app.camera.alerts;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class StatusOverlayContent implements Function2 {
    public final DialogState animationState;
    public final String color;
    public final String message;
    public final int opacity;
    public final String scale;
    public final Function0 state;
    public final Function0 title;
    public final Modifier zIndex;
    public final int flags;

    /**
     * Maps parameters to fields out of declared order: i goes to opacity, str to message, str2 to
     * scale and str3 to color.
     */
    public StatusOverlayContent(DialogState dialogState, int i, String str, String str2, String str3, Function0 function0, Function0 function02, Modifier modifier2, int i2) {
        this.animationState = dialogState;
        this.opacity = i;
        this.message = str;
        this.scale = str2;
        this.color = str3;
        this.state = function0;
        this.title = function02;
        this.zIndex = modifier2;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        DialogState dialogState = this.animationState;
        int i = this.opacity;
        String str = this.message;
        String str2 = this.scale;
        String str3 = this.color;
        Function0 function0 = this.state;
        Function0 function02 = this.title;
        Modifier modifier2 = this.zIndex;
        // The arguments are passed in constructor order, so the dialog receives message, scale and
        // color as its three strings, in that order.
        ConfirmDialog.showConfirmDialog(dialogState, i, str, str2, str3, function0, function02, modifier2, (Composer) obj, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
