/*
 * Adapts one of ten composable functions to the Function2(composer, flags) shape, choosing the
 * target by kind. Each branch casts flags to Integer and otherwise ignores it. It then calls its
 * target with the stored content callback, the composer, and the stored changed bits with bit 0
 * set, passed through ComposerUtils.updateChangedFlags. Kinds 0 to 8 each name a specific target,
 * and any other value reaches the view host.
 */
package app.banner;

import app.settings.ui.GroupSettingsComposables;

import app.settings.ui.LocationBottomSheetKt;

import app.settings.ui.BackArrowScreen;

import app.ui.MapHintComposable;

import app.ui.CommonComponents;

import app.ui.ActionButtonKt;

import app.ui.RouteControls;

import app.textfield.AndroidViewHost;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposeStub implements Function2 {

    /**
     * Order of targets: 0 SaveButton, 1 LeaveGroupButton, 2 backArrowButton, 3 MapHint, 4
     * RoundedButton, 5 ButtonIcon, 6 StatusIcon, 7 showActionButton, 8 IconActionButton, and
     * anything else hostView.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever target runs; invoke never calls it itself.
     */
    public final Function0 content;
    /**
     * Change bits recorded by the creator. Every branch ORs in 1 before forwarding, so a stored 4
     * goes out as updateChangedFlags(5), and a stored 5 stays 5.
     */
    public final int changed;
    /**
     * The constructor takes changed first, ahead of kind and content, which differs from the field
     * order; callers must match this order.
     */
    public ComposeStub(int changed, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                ((Integer) flags).intValue();
                Unit unit0 = Unit.INSTANCE;
                LocationBottomSheetKt.SaveButton(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit0;
            case 1:
                ((Integer) flags).intValue();
                Unit unit1 = Unit.INSTANCE;
                GroupSettingsComposables.LeaveGroupButton(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit1;
            case 2:
                ((Integer) flags).intValue();
                Unit unit2 = Unit.INSTANCE;
                BackArrowScreen.backArrowButton(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit2;
            case 3:
                ((Integer) flags).intValue();
                Unit unit3 = Unit.INSTANCE;
                MapHintComposable.MapHint(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit3;
            case 4:
                ((Integer) flags).intValue();
                Unit unit4 = Unit.INSTANCE;
                CommonComponents.RoundedButton(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit4;
            case 5:
                ((Integer) flags).intValue();
                Unit unit5 = Unit.INSTANCE;
                CommonComponents.ButtonIcon(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit5;
            case 6:
                ((Integer) flags).intValue();
                Unit unit6 = Unit.INSTANCE;
                CommonComponents.StatusIcon(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit6;
            case 7:
                ((Integer) flags).intValue();
                Unit unit7 = Unit.INSTANCE;
                ActionButtonKt.showActionButton(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit7;
            case 8:
                ((Integer) flags).intValue();
                Unit unit8 = Unit.INSTANCE;
                RouteControls.IconActionButton(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit8;
            // A kind outside 0 to 8, including a negative one, lands here instead of failing.
            default:
                ((Integer) flags).intValue();
                Unit unit9 = Unit.INSTANCE;
                AndroidViewHost.hostView(this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return unit9;
        }
    }
}
