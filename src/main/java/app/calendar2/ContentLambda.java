/*
 * Packs the arguments of one of three composable calls into five untyped slots, a block and two
 * int flags, so that call can be replayed later through Function2.invoke. The kind field picks the
 * target: 0 goes to DateRangePickerUtils.DateRangePicker, 1 to AndroidViewHost.Host, and any other
 * value to Scaffold.ScaffoldLayout. Each slot is cast back to the type its target expects, so the
 * caller must fill the slots in the order and with the types of the chosen kind.
 */
package app.calendar2;

import app.bridge.AlignmentPolicy;
import app.compose.layout.ScaffoldSlots;
import app.compose.wrappers.ComposableLambda;
import app.textfield.AndroidViewHost;
import app.textfield.BitmapCallback;
import app.textfield.HostState;
import app.textfield.Scaffold;
import app.ui.DateRangePickerUtils;
import layoutspec.LayoutSpec;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

import java.time.LocalDate;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;
    public final Function block;
    public final int changedFlags;
    public final int kind; // Selects which composable invoke calls

    /**
     * General constructor that takes kind as given; any value other than 0 or 1 sends invoke down
     * the Scaffold branch, whatever objects are stored.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Function block, int changedFlags, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.block = block;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    // Constructor for kind 2
    public ContentLambda(int changedFlags, Function2 first, ComposableLambda second, Function2 third, Function2 fourth, ScaffoldSlots fifth, Function2 block, int flags) {
        // Here changedFlags is forwarded to ScaffoldLayout as a plain leading argument, while
        // flags is the value that gets its lowest bit set and goes through updateChangedFlags.
        this.kind = 2;
        this.changedFlags = changedFlags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invoke argument is never read; every branch reuses the flags stored at
        // construction. A slot of the wrong type fails its cast with ClassCastException here, not
        // at construction.
        switch (kind) {
            case 0: { // DateRangePickerUtils.DateRangePicker
                Composer composer = (Composer)composerArg;
                DateRangePickerUtils.DateRangePicker((MutableState)first,
                        (MutableState)second,
                        (MutableState)third,
                        (LocalDate)fourth,
                        (LocalDate)fifth,
                        (Function1)block,
                        composer,
                        ComposerUtils.updateChangedFlags(changedFlags | 1),
                        flags);
                return Unit.INSTANCE;
            }
            case 1: { // AndroidViewHost.Host
                Composer composer = (Composer)composerArg;
                AndroidViewHost.Host((Modifier2)first,
                        (LayoutSpec)second,
                        (HostState)third,
                        (BitmapCallback)fourth,
                        (AlignmentPolicy)fifth,
                        (ComposableLambda)block,
                        composer,
                        ComposerUtils.updateChangedFlags(changedFlags | 1),
                        flags);
                return Unit.INSTANCE;
            }
            default: { // Scaffold.ScaffoldLayout
                Composer composer = (Composer)composerArg;
                // Unlike kinds 0 and 1, the two ints swap roles: changedFlags is passed on raw and
                // flags is the one ORed with 1.
                Scaffold.ScaffoldLayout(changedFlags,
                        (Function2)first,
                        (ComposableLambda)second,
                        (Function2)third,
                        (Function2)fourth,
                        (ScaffoldSlots)fifth,
                        (Function2)block,
                        composer,
                        ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
