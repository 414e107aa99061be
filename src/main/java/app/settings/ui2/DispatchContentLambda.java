/*
 * Replays one of three composable calls as a Function2 of a Composer and an Integer, chosen by
 * kind, which each constructor fixes. Kind 0 calls FormSection, kind 1 calls drawDayCell, and any
 * other value calls OptionRow. The shared fields first, second, third, index and flag hold
 * different arguments for each kind, so the constructor that set kind decides how invoke casts
 * them.
 */
package app.settings.ui2;

import app.camera.settings2.CameraFormSectionModel;
import app.camera.ui.UiComponents;
import app.settings.ui.SettingsComposablesKt;
import app.ui.DatePickerDialogs;
import app.ui.actions.DateRangeState;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableIntState;

public final class DispatchContentLambda implements Function2 {
    public final int kind;
    public final int index;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer p0 = (Composer) o;
                ((Integer) o2).getClass();
                // Bit 0x1 is ORed into changed before updateChangedFlags; the Integer argument is
                // only checked, never used.
                int p1 = ComposerUtils.updateChangedFlags(this.changed | 0x1);
                CameraFormSectionModel model = (CameraFormSectionModel) this.third;
                boolean flag = this.flag;
                SettingsComposablesKt.FormSection((Function2) first, (MutableIntState) second, index, model, flag, p0, p1);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer p0 = (Composer) o;
                ((Integer) o2).intValue();
                int p1 = ComposerUtils.updateChangedFlags(this.changed | 0x1);
                // Arguments go out in constructor order: the day index, the month's first day, the
                // range state, the current-month flag and the callback.
                DatePickerDialogs.drawDayCell(index, (LocalDate) first, (DateRangeState) second, flag, (Function0) third, p0, p1);
                return Unit.INSTANCE;
            }
            default: {
                Composer p0 = (Composer) o;
                ((Integer) o2).getClass();
                // In this branch index holds the constructor's size argument and is the value
                // turned into changed flags. changed is passed through unconverted as the last
                // argument.
                int p1 = ComposerUtils.updateChangedFlags(index | 0x1);
                boolean flag = this.flag;
                int changedInt = this.changed;
                UiComponents.OptionRow((String) second, (Function2) first, (Function2) third, flag, p0, p1, changedInt);
                return Unit.INSTANCE;
            }
        }
    }

    public DispatchContentLambda(int index, LocalDate firstDayOfMonth, DateRangeState dateRange, boolean isCurrentMonth, Function0 onDateSelected, int changed) {
        this.kind = 1;
        this.index = index;
        this.first = firstDayOfMonth;
        this.second = dateRange;
        this.flag = isCurrentMonth;
        this.third = onDateSelected;
        this.changed = changed;
    }

    /**
     * label goes to second and labelContent goes to first, matching OptionRow's argument order in
     * invoke.
     */
    public DispatchContentLambda(String label, Function2 labelContent, Function2 onSelect, boolean enabled, int size, int changed) {
        this.kind = 2;
        this.second = label;
        this.first = labelContent;
        this.third = onSelect;
        this.flag = enabled;
        this.index = size;
        this.changed = changed;
    }

    /**
     * draggedIndex and dependencySnapshot fill index and flag, and FormSection receives them as
     * its third and fifth arguments.
     */
    public DispatchContentLambda(Function2 menu, MutableIntState settingsMode, int draggedIndex, CameraFormSectionModel setting, boolean dependencySnapshot, int changedHeader) {
        this.kind = 0;
        this.first = menu;
        this.second = settingsMode;
        this.index = draggedIndex;
        this.third = setting;
        this.flag = dependencySnapshot;
        this.changed = changedHeader;
    }
}
