/*
 * Two-argument composable callback that calls one of eight composables again with the stored
 * modifier, content lambda and changed flags. kind picks which one, and any value outside 0 to 6
 * calls CameraUiComposables.cameraUi. The second argument to invoke is cast to Number, but its
 * value is ignored; the stored changed value is used instead.
 */
package app.ui7;

import app.camera.ui.CameraUiComposables;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.wrappers.ComposableLambda;
import app.modifier.LayoutModifier;
import app.tooltip.TooltipLambdas;
import tooltip.TooltipPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    /**
     * Holds a LayoutModifier, passed as the first argument of every composable below.
     */
    public final LayoutModifier composer;
    public final ComposableLambda modifier;
    /**
     * Flags captured from the original call. Each invoke passes changed | 1 through
     * ComposerUtils.updateChangedFlags, so a stored 6 becomes 7 before that call and a stored 7
     * stays 7.
     */
    public final int changed;

    /**
     * This constructor always uses kind 6, the showTooltip branch.
     */
    public RecomposeLambda(LayoutModifier layoutModifier, ComposableLambda composableLambda, int i) {
        this.kind = 6;
        // The value is read but not used.
        ComposableLambda lambda = TooltipLambdas.composableLambda;
        this.composer = layoutModifier;
        this.modifier = composableLambda;
        this.changed = i;
    }

    /**
     * Mind the last two parameters: the third is changed and the fourth is kind.
     */
    public RecomposeLambda(LayoutModifier layoutModifier, ComposableLambda composableLambda, int i, int i2) {
        this.kind = i2;
        this.composer = layoutModifier;
        this.modifier = composableLambda;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LayoutModifier layoutModifier = this.composer;
        ComposableLambda composableLambda = this.modifier;
        int i = this.changed;
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                BatteryStatus.batteryFull(layoutModifier, composableLambda, composer, ComposerUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                BatteryStatus.batteryBadge(layoutModifier, composableLambda, composer, ComposerUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                DateLabelComposables.dateLabel(layoutModifier, composableLambda, composer, ComposerUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                BatteryStatus.batteryLevel(layoutModifier, composableLambda, composer, ComposerUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                BatteryStatus.batteryIndicator(layoutModifier, composableLambda, composer, ComposerUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 5:
                TooltipPopupKt.TooltipPopup(layoutModifier, composableLambda, composer, ComposerUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags = ComposerUtils.updateChangedFlags(i | 1);
                ComposableLambda lambda = TooltipLambdas.composableLambda;
                TooltipPopupKt.showTooltip(layoutModifier, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                CameraUiComposables.cameraUi(layoutModifier, composableLambda, composer, ComposerUtils.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
