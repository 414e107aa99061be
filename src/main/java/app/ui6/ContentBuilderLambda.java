/*
 * Replays one of two composables with a captured modifier, string provider and change mask.
 * Variant 0 calls ProgressScreens.showInfoItems, and any other value calls
 * TimelineScreen.showTitle. Both branches compute the forwarded mask the same way.
 */
package app.ui6;

import app.ui.ProgressScreens;
import app.ui.TimelineScreen;

import app.locale.StringProvider;

import modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentBuilderLambda implements Function2 {
    /**
     * 0 selects showInfoItems; every other value selects showTitle.
     */
    public final int variant;
    public final Modifier modifier;
    public final StringProvider stringProvider;
    public final int changedFlags;

    /**
     * Note the argument order: the mask comes third and the variant last, unlike the field order.
     */
    public ContentBuilderLambda(Modifier modifier, StringProvider stringProvider, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.stringProvider = stringProvider;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        int defaultsResult;
        switch (this.variant){
            case 0:
            {
                final Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int changedResult2 = this.changedFlags;
                // Bit 0 is forced on before updateChangedFlags, so a captured 4 becomes 5 here and
                // a captured 5 stays 5.
                defaultsResult = changedResult2 | 1;
                changed = ComposerUtils.updateChangedFlags(defaultsResult);
                ProgressScreens.showInfoItems(this.modifier, this.stringProvider, composer, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                final Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                defaultsResult = this.changedFlags | 1;
                changed = ComposerUtils.updateChangedFlags(defaultsResult);
                TimelineScreen.showTitle(this.modifier, this.stringProvider, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
