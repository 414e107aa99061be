/*
 * Composable body for one row of a location list: a 24 by 24 icon from the item's resource, a
 * spacer 10 wide, then a label text. The label comes from items at index, not from item. A
 * user-location entry shows a fixed string resource; any other entry shows its camera title. Text
 * colour comes from a colour resource, and typography from the CardTheme local. The body skips
 * drawing under the usual low-two-bits check of flags.
 */
package app.banner;

import app.settings.ui.WeatherScreens;

import app.camera.ui.ColorResources;

import app.camera.ui.PainterResourceKt;

import app.camera.CameraModel;

import app.textfield.ButtonColorsHolder;

import app.textfield.CardTheme;

import app.textfield.IconDisplay;

import app.textfield.TextComposables;

import app.weather.LocationItemModel;

import app.compose.layout.PaddingModifiers;

import app.compose.layout.SizeModifiers;

import app.compose.layout.WeightModifierSource;

import modifier.ModifierCompanion;

import app.graphics.PainterValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ComposerImpl;
import app.runtime.Composer;

public final class ItemLabel implements Function2 {

    /**
     * Supplies only the icon resource. Icon and label describe the same entry only when
     * items.get(index) is this item.
     */
    public final LocationItemModel item;
    public final List items;
    /**
     * Must be a valid index into items; otherwise List.get throws IndexOutOfBoundsException during
     * composition.
     */
    public final int index;
    /**
     * Passed to applyWeight with the base modifier to build the text's modifier.
     */
    public final WeightModifierSource style;
    public ItemLabel(LocationItemModel item, List items, int index, WeightModifierSource style) {
        this.item = item;
        this.items = items;
        this.index = index;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        if ((((Number) flags).intValue() & 3) == 2) {
            ComposerImpl skipping = (ComposerImpl) composer2;
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        PainterValue painter = PainterResourceKt.loadPainterResource(this.item.icon, composer2, 0);
        long tint = ColorResources.colorResource(composer2, 2131099804);
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        float size = 24;
        // Height and width are both set to the same size of 24, so the icon is square.
        IconDisplay.icon(painter, "", SizeModifiers.width(SizeModifiers.height(modifier, size), size), tint, composer2, 440, 0);
        PaddingModifiers.spacer(SizeModifiers.width(modifier, 10), composer2);
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        // The branch-dependent string resource read stays inside its own group, which endGroup
        // closes before the text is emitted. This keeps the branch choice from affecting the slots
        // that follow.
        composerImpl.startGroup(77930960);
        String label;
        if (((LocationItemModel) this.items.get(this.index)).isUserLocation) {
            label = WeatherScreens.strings(composer2).getString(2131953019);
        } else {
            CameraModel camera = ((LocationItemModel) this.items.get(this.index)).cameraModel;
            if (camera != null) {
                // The title is used as stored, so a camera with a null title also produces a null
                // label here.
                label = camera.title;
            } else {
                label = null;
            }
        }

        composerImpl.endGroup(false);
        // String.valueOf turns a null label, from a missing camera or a null title, into the
        // four-character text "null".
        TextComposables.text(String.valueOf(label), WeightModifierSource.applyWeight(this.style, modifier), ColorResources.colorResource(composer2, 2131099805), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ButtonColorsHolder) composerImpl.consume(CardTheme.local)).typography.bodyStyle, composer2, 0, 0, 131064);
        return Unit.INSTANCE;
    }
}
