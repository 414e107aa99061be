/*
 * Replays MapLayerPanels.LayerPanelItem as a Function2 of Composer and change mask. It uses the
 * title, value, checked flag, count, click callback and flags captured at construction.
 */
package app.ui6;

import app.ui.MapLayerPanels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class IconActionButtonLambda implements Function2 {
    public final String title;
    public final int value;
    public final boolean checked;
    public final int count;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public IconActionButtonLambda(String title, int value, boolean checked, int count, Function0 onClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.value = value;
        this.checked = checked;
        this.count = count;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Number)changedObj).intValue();
        // Bit 0 is set on the captured changedFlags before updateChangedFlags, so 2 becomes 3.
        // defaultFlags passes through unchanged as the last argument.
        int v = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        MapLayerPanels.LayerPanelItem(this.title, this.value, this.checked, this.count, this.onClick, ((Composer)composerObj), v, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
