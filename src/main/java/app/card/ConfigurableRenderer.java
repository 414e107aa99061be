/*
 * Captures two objects, two booleans, one extra object and the change flags, and replays one of
 * five composables when invoked with a Composer. Each constructor fixes the variant from its
 * parameter types, so field meanings differ per variant: extra holds a String in four variants but
 * a Function1 in variant 2. invoke casts the generic fields back to the types its chosen
 * composable expects. It also reorders them into that composable's parameter order and sets the
 * lowest bit of the stored flags, so changed 8 goes to updateChangedFlags as 9.
 */
package app.card;

import app.settings.ui.TemperatureUtils;
import app.settings.ui.WeatherScreens;

import app.ui.TimePickerComponents;

import app.camera.ui.TooltipText;
import app.camera.ui.UiComponents;

import app.banner2.UpdateVersionBannerModel;
import app.media.dispatch.TaggedDelegate;

import runtime.Composer;
import runtime.ComposerUtils;

import app.weather.Forecast;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedRange;

public final class ConfigurableRenderer implements Function2 {

    public final int variant;

    /**
     * Holds a Forecast, banner model, LocalTime, String or Function0, depending on variant; the
     * matching branch casts it back.
     */
    public final Object primary;

    /**
     * Holds a Forecast, TaggedDelegate, ClosedRange, Function1 or Function0, depending on variant.
     */
    public final Object secondary;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Object extra;

    public final int changed;

    /**
     * Builds variant 4, which invoke handles in its default branch: the string goes first to
     * ConfirmButtons, followed by the two Function0 values and the two flags.
     */
    public ConfigurableRenderer(String str, Function0 function0, Function0 function02, boolean z, boolean z2, int i) {
        this.variant = 4;
        this.extra = str;
        this.primary = function0;
        this.secondary = function02;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer argument is only unboxed, which throws if it is null; its value is
                // not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Forecast forecast = (Forecast) this.primary;
                Forecast forecast2 = (Forecast) this.secondary;
                TemperatureUtils.drawTemperatureRow(forecast, forecast2, this.firstFlag, this.secondFlag, (String) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                UpdateVersionBannerModel bannerModel = (UpdateVersionBannerModel) this.primary;
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.secondary;
                WeatherScreens.AlertBanner(this.firstFlag, this.secondFlag, (String) this.extra, bannerModel, taggedDelegate, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                boolean z = this.secondFlag;
                Function1 function1 = (Function1) this.extra;
                // Argument order differs from the fields: firstFlag comes first, then the
                // LocalTime and ClosedRange, then secondFlag and the Function1 held in extra.
                TimePickerComponents.timePicker(this.firstFlag, (LocalTime) this.primary, (ClosedRange) this.secondary, z, function1, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                String str = (String) this.primary;
                // extra, the first string given to the variant 3 constructor, becomes the first
                // argument, so swapping the two strings at construction swaps them in this call.
                TooltipText.TooltipWithReadMore((String) this.extra, str, this.firstFlag, this.secondFlag, (Function1) this.secondary, composer4, changedFlags4);
                return Unit.INSTANCE;
            // Only variant 4 reaches here, since the constructors set variant only to 0 through 4
            // and the field is final.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                boolean z2 = this.firstFlag;
                boolean z3 = this.secondFlag;
                UiComponents.ConfirmButtons((String) this.extra, (Function0) this.primary, (Function0) this.secondary, z2, z3, composer5, changedFlags5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 3: the first String goes to extra, the second to primary, and the Function1
     * to secondary.
     */
    public ConfigurableRenderer(String str, String str2, boolean z, boolean z2, Function1 function1, int i) {
        this.variant = 3;
        this.extra = str;
        this.primary = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.secondary = function1;
        this.changed = i;
    }

    /**
     * Builds variant 2, storing the Function1 in extra rather than in secondary, which holds the
     * ClosedRange.
     */
    public ConfigurableRenderer(boolean z, LocalTime localTime, ClosedRange closedRange, boolean z2, Function1 function1, int i) {
        this.variant = 2;
        this.firstFlag = z;
        this.primary = localTime;
        this.secondary = closedRange;
        this.secondFlag = z2;
        this.extra = function1;
        this.changed = i;
    }

    /**
     * Builds variant 1. primary and secondary hold the banner model and TaggedDelegate, which
     * invoke passes after the two flags and the string.
     */
    public ConfigurableRenderer(boolean z, boolean z2, String str, UpdateVersionBannerModel updateVersionBannerModel, TaggedDelegate taggedDelegate, int i) {
        this.variant = 1;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.extra = str;
        this.primary = updateVersionBannerModel;
        this.secondary = taggedDelegate;
        this.changed = i;
    }

    /**
     * Builds variant 0 from two Forecasts, two flags and a string, stored in the same order invoke
     * passes them to drawTemperatureRow.
     */
    public ConfigurableRenderer(Forecast forecast, Forecast forecast2, boolean z, boolean z2, String str, int i) {
        this.variant = 0;
        this.primary = forecast;
        this.secondary = forecast2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.extra = str;
        this.changed = i;
    }
}
