/*
 * Wraps a call to one of two composables as a Function2 of Composer and change mask, replaying it
 * with the marker, position and flags captured at construction. When variant is 0,
 * showPageIndicators is called; any other value calls showStepDividers. Both branches derive the
 * mask the same way, so only the target differs.
 */
package app.pager;

import app.ui.OnboardingScreen;

import app.camera.ui.OnboardingScreensKt;

import app.gallery.Marker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ActionLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 for page indicators, every other value for step dividers.
     */
    public final int variant;
    public final Marker marker;
    public final int position;
    public final int changedFlags;

    public ActionLambda(Marker screen, int position, int changedFlags, int variant) {
        this.variant = variant;
        this.marker = screen;
        this.position = position;
        this.changedFlags = changedFlags;
    }

    @Override  /* Function2 */
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant){
            case 0:
                {
                    final Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    // The mask passed on is built from the captured changedFlags with bit 0 set
                    // and then run through updateChangedFlags; a captured 6 becomes 7 before that
                    // call.
                    int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    OnboardingScreen.showPageIndicators(marker, position, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    OnboardingScreensKt.showStepDividers(marker, position, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
