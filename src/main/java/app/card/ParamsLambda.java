/*
 * Stores the eleven arguments of one of four composables and calls it when invoked with a Composer
 * and a non-null Integer: a weather screen, two time-setting rows, or a settings item. Each
 * constructor fixes the mode and spreads its arguments over shared Object fields whose names fit
 * each mode only loosely. Invoke casts the fields back to the types that same constructor
 * accepted, so every value reaches its call with the type it was stored as. Each call also gets
 * two flag words from updateChangedFlags: one from flags with the low bit set, one from padding
 * unchanged.
 */
package app.card;

import app.bridge.ChipColors;
import app.callbacks3.CalendarFooter;
import app.callbacks3.Offset;
import app.compose.layout.ArrangementSpec;
import app.compose.layout.ShapeSpec;
import app.compose.layout.TitleSpec;
import app.dialog.actions.ActionNavigator;
import app.settings.ui.SettingsItemKt;
import app.settings.ui2.TimeSettingKt;
import app.settings.ui2.TimeSettingKt2;
import animation.IconState;
import app.weather3.WeatherRepository;
import contact.ContactState;
import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final Object columnItems;
    public final boolean enabled;
    public final Object rowItems;
    public final Object label;
    public final Object value;
    public final boolean selected;
    public final Object icon;
    public final Object colors;
    public final Object shape;
    public final Object title;
    public final Object description;
    public final int flags;
    public final int padding;
    /**
     * Each constructor sets its own value from 0 to 3, and the default branch handles 3.
     */
    public final int mode;

    /**
     * Mode 0 layout: the repository goes in columnItems, the contact state in rowItems, two
     * callbacks in label and value, the navigator in icon, and the two lists in colors and shape.
     */
    public ParamsLambda(WeatherRepository columnItems, boolean enabled, ContactState rowItems, Function0 label, Function0 value, boolean selected, ActionNavigator icon, List colors, List shape, String title, String description, int flags, int padding) {
        this.mode = 0;
        this.columnItems = columnItems;
        this.enabled = enabled;
        this.rowItems = rowItems;
        this.label = label;
        this.value = value;
        this.selected = selected;
        this.icon = icon;
        this.colors = colors;
        this.shape = shape;
        this.title = title;
        this.description = description;
        this.flags = flags;
        this.padding = padding;
    }

    /**
     * Mode 1 layout: the two ArrayLists go in columnItems and rowItems, and label and value are
     * Strings. icon and colors hold the two Function2 values, while shape keeps an untyped Object.
     */
    public ParamsLambda(String title, String description, ArrayList columnItems, ArrayList rowItems, boolean enabled, String label, String value, Function2 icon, Function2 colors, Object shape, boolean selected, int flags, int padding) {
        this.mode = 1;
        this.title = title;
        this.description = description;
        this.columnItems = columnItems;
        this.rowItems = rowItems;
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.colors = colors;
        this.shape = shape;
        this.selected = selected;
        this.flags = flags;
        this.padding = padding;
    }

    /**
     * Mode 2 differs from mode 1: colors holds a List, rowItems a Map, and shape the second
     * Function2.
     */
    public ParamsLambda(String title, String description, List colors, ArrayList columnItems, Map rowItems, boolean enabled, String label, String value, Function2 icon, Function2 shape, boolean selected, int flags, int padding) {
        this.mode = 2;
        this.title = title;
        this.description = description;
        this.colors = colors;
        this.columnItems = columnItems;
        this.rowItems = rowItems;
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.icon = icon;
        this.shape = shape;
        this.selected = selected;
        this.flags = flags;
        this.padding = padding;
    }

    /**
     * Mode 3 layout: columnItems is a Modifier2 and description a Function1, while the other
     * Object fields hold the item's spec and state types.
     */
    public ParamsLambda(Modifier2 columnItems, Offset rowItems, CalendarFooter label, ArrangementSpec value, boolean enabled, IconState icon, boolean selected, ChipColors colors, ShapeSpec shape, TitleSpec title, Function1 description, int flags, int padding) {
        this.mode = 3;
        this.columnItems = columnItems;
        this.rowItems = rowItems;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.icon = icon;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.title = title;
        this.description = description;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Only the first flag word gets its low bit forced. For example, flags 4 and
                // padding 4 give updateChangedFlags(5) and updateChangedFlags(4), and every mode
                // follows this rule.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.padding);
                WeatherComposablesKt.WeatherScreen((WeatherRepository) this.columnItems, this.enabled, (ContactState) this.rowItems, (Function0) this.label, (Function0) this.value, this.selected, (ActionNavigator) this.icon, (List) this.colors, (List) this.shape, (String) this.title, (String) this.description, composer, updateChangedFlags, updateChangedFlags2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.padding);
                // shape is passed without a cast, as an Object argument.
                TimeSettingKt.TimeSettingRow((String) this.title, (String) this.description, (ArrayList) this.columnItems, (ArrayList) this.rowItems, this.enabled, (String) this.label, (String) this.value, (Function2) this.icon, (Function2) this.colors, this.shape, this.selected, composer2, updateChangedFlags3, updateChangedFlags4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(this.flags | 1);
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(this.padding);
                // The List in colors comes before the ArrayList in columnItems, in the same order
                // the mode 2 constructor takes them.
                TimeSettingKt2.showTimeSetting((String) this.title, (String) this.description, (List) this.colors, (ArrayList) this.columnItems, (Map) this.rowItems, this.enabled, (String) this.label, (String) this.value, (Function2) this.icon, (Function2) this.shape, this.selected, composer3, updateChangedFlags5, updateChangedFlags6);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(this.flags | 1);
                int updateChangedFlags8 = ComposerUtils.updateChangedFlags(this.padding);
                SettingsItemKt.SettingsItem((Modifier2) this.columnItems, (Offset) this.rowItems, (CalendarFooter) this.label, (ArrangementSpec) this.value, this.enabled, (IconState) this.icon, this.selected, (ChipColors) this.colors, (ShapeSpec) this.shape, (TitleSpec) this.title, (Function1) this.description, composer4, updateChangedFlags7, updateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
