/*
 * Replays one of two composable calls from arguments captured by the matching constructor:
 * ValueField for kind 0 and WheelPicker.Content for any other kind. The first to seventh fields
 * and the two flags are shared slots whose meaning depends on kind. invoke casts each slot back to
 * what its constructor stored.
 */
package app.settings.ui2;

import app.compose.layout.ArrangementSpec;
import app.compose.layout.ComposeNodeCompanion;
import app.settings.ui.WheelPicker;
import app.sync.Size2;

import animation.AnimationWrapper;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;
import modifier.StateHolder;

import runtime.Composer;
import runtime.ComposerUtils;

public final class TextContentLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flagA;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean flagB;
    public final Function seventh;

    public final int changed;

    public final int kind;

    /**
     * Here the slots do not follow parameter order: value goes to fifth, labelOptions to sixth,
     * valueSuffix to third and emptySuffix to fourth.
     */
    public TextContentLambda(String labelZero, String label, Object value, List labelOptions, boolean showValueZeroAsEmpty, String valueSuffix, String emptySuffix, Function2 isSelected, boolean enabled, int changed) {
        this.kind = 0;
        this.first = labelZero;
        this.second = label;
        this.fifth = value;
        this.sixth = labelOptions;
        this.flagA = showValueZeroAsEmpty;
        this.third = valueSuffix;
        this.fourth = emptySuffix;
        this.seventh = isSelected;
        this.flagB = enabled;
        this.changed = changed;
    }

    /**
     * This constructor fills the slots in parameter order, so Content receives its arguments
     * exactly as they are given here.
     */
    public TextContentLambda(Modifier2 modifier, Size2 value, ArrangementSpec padding, boolean showValueZeroAsEmpty, ComposeNodeCompanion textStyle, StateHolder range, AnimationWrapper wrapper, boolean select, Function1 format, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = value;
        this.third = padding;
        this.flagA = showValueZeroAsEmpty;
        this.fourth = textStyle;
        this.fifth = range;
        this.sixth = wrapper;
        this.flagB = select;
        this.seventh = format;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer p0 = (Composer) o;
                ((Integer) o2).getClass();
                // Bit 0x1 is ORed into changed before updateChangedFlags, and the Integer argument
                // is only checked for null.
                int p1 = ComposerUtils.updateChangedFlags(this.changed | 0x1);
                String s = (String) first;
                String s2 = (String) second;
                String s3 = (String) this.fourth;
                String s4 = (String) third;
                Function2 q = (Function2) this.seventh;
                boolean isEnabled = this.flagB;
                // ValueField receives labelZero, label, value, labelOptions, showValueZeroAsEmpty,
                // valueSuffix, emptySuffix, isSelected and enabled, which is constructor order;
                // reading third before fourth restores that order.
                GetMarkerByIdContinuation.ValueField(s, s2, fifth, (List) sixth, this.flagA, s4, s3, q, isEnabled, p0, p1);
                return Unit.INSTANCE;
            }
            default: {
                Composer p0 = (Composer) o;
                ((Integer) o2).getClass();
                int p1 = ComposerUtils.updateChangedFlags(this.changed | 0x1);
                // seventh holds the format function, typed as Function so that one slot fits both
                // kinds; the cast narrows it back.
                Function1 localCameraTransformModel = (Function1) this.seventh;
                WheelPicker.Content((Modifier2) first, (Size2) second, (ArrangementSpec) third, this.flagA, (ComposeNodeCompanion) fourth, (StateHolder) fifth, (AnimationWrapper) sixth, this.flagB, localCameraTransformModel, p0, p1);
                return Unit.INSTANCE;
            }
        }
    }
}
