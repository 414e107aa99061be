/*
 * Supplies default and starting values as a no-argument function, where the kind chosen at
 * construction picks what invoke returns. Some kinds build fresh mutable state, such as int
 * holders starting at 20 or 0 and boolean states. Others return shared constants or new holder
 * objects. Kinds 21, 22 and 26 throw instead of returning, so any caller asking for those values
 * fails. Kinds that use new or randomUUID give a separate object on each call, so a caller that
 * needs one stable instance has to keep the first result.
 */
package app.camera.alerts;

import java.util.UUID;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.textfield.BaseCompositionHelper;
import app.textfield.BorderDefaults;
import app.textfield.ButtonColorsHolder;
import app.textfield.ConfigDefaults;
import app.textfield.FieldDefaults;
import app.textfield.FocusDefaults;
import app.textfield.LocalProviders;
import app.textfield.ShapeDefaults;
import app.textfield.ShapeHolder;
import app.textfield.SizeHelper;
import app.textfield.TextStyleHolder;

import app.ui.theme.ThemeValues;

import density.PackedFloat;

import json.MoshiConfig;

import runtime.ComposerErrors;
import runtime.ComposerUtils;
import runtime.CompositionLocal;
import runtime.MutableIntState;

import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment;
import dalritor.spykit.moshi.ZonedDateTimeAdapter;

import ui.CompositionKey;

public final class CompositionDefaults implements Function0 {
    /**
     * Selects the branch taken by invoke. Any value not listed there, including a negative one,
     * falls to the default branch and yields Unit.
     */
    public final int kind;

    public CompositionDefaults(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new int holder starting at 20, distinct from the one kind 4 builds, which
                // starts at 0.
                return new MutableIntState(20);
            case 1:
                // Kinds 1 and 3 both yield a state holding true, but each call makes its own
                // state, so they are never shared.
                return ComposerUtils.stateOf(Boolean.TRUE);
            case 2:
                return ComposerUtils.stateOf(Boolean.FALSE);
            case 3:
                return ComposerUtils.stateOf(Boolean.TRUE);
            case 4:
                return new MutableIntState(0);
            case 5:
                return new GallerySharedFragment();
            case 6:
                {
                    float size = SizeHelper.size;
                    return ConfigDefaults.value;
                }
            case 7:
                {
                    CompositionLocal local = BaseCompositionHelper.local;
                    return Boolean.TRUE;
                }
            case 8:
                {
                    CompositionKey key = FieldDefaults.key;
                    return Boolean.TRUE;
                }
            case 9:
                return new PackedFloat(48);
            case 10:
                {
                    CompositionLocal local = FocusDefaults.local;
                    return Boolean.FALSE;
                }
            case 11:
                // Button colors made from the default palette with every color argument zero,
                // together with an all-null text style, a new shape holder and the shared shape
                // default.
                return new ButtonColorsHolder(BaseCompositionHelper.defaultPalette(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535),
                        new TextStyleHolder(null, null, null, null, null, null, null, null, null, null, null, 32767), new ShapeHolder(),
                        ShapeDefaults.defaultValue);
            case 12:
                // A new random UUID on each call, so two invokes of kind 12 never return the same
                // identifier.
                return UUID.randomUUID();
            case 13:
                {
                    int index = LocalProviders.index;
                    return Boolean.FALSE;
                }
            case 14:
                return new BorderDefaults();
            case 15:
                return new ShapeHolder();
            case 16:
                return new PackedFloat(0);
            case 17:
                return ThemeValues.defaultValue;
            case 18:
                // A text style with every field null. The same construction appears inside kind
                // 11.
                return new TextStyleHolder(null, null, null, null, null, null, null, null, null, null, null, 32767);
            case 19:
                return Boolean.TRUE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Reports the unexpected call first and then throws, so this kind never returns a
                // value to its caller.
                ComposerErrors.report("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 22:
                // There is no fallback for this local. Reading it without a provider fails with
                // this message.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 23:
                return Unit.INSTANCE;
            case 24:
                {
                    // The adapter is added to the config before the config is wrapped, so the
                    // returned object is built with ZonedDateTime handling included.
                    MoshiConfig config = new MoshiConfig(1);
                    config.add(new ZonedDateTimeAdapter());
                    return new com.squareup.moshi.F_2(config);
                }
            case 25:
                return Unit.INSTANCE;
            case 26:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            // Catches kind 27 and above, as well as any value not listed above.
            default:
                return Unit.INSTANCE;
        }
    }
}
