/*
 * Stores the arguments of a composable call that takes nine object arguments and replays it when
 * invoked with a Composer and a boxed changed value. The single constructor stores the receiver
 * and eight slots in argument order along with the flags and case index. invoke switches on the
 * case index, casts the slots to the target's parameter types and calls it with recomputed changed
 * flags. Case 0 treats the receiver as the lambda to call, and any index other than 0, 1 or 2 runs
 * the map display call.
 */
package app.compose.wrappers;

import app.settings.ui.GroupSettingsComposables;

import app.map.advanced.MapMarkerDisplayHelper;
import app.map.advanced.EvleRenFragmentHelper;
import app.map.advanced.EvleRenLineDisplayHelper;

import app.map.ui.EvleRenViewModel;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState;

import app.account.AccountState;
import app.account.AccountRepository;

import app.compose3.ConsentScreen;

import app.locale.StringProvider;

import app.logging.Logger2;

import app.group.GroupSettingViewModel;

import modifier.Modifier2;

import app.ui6.EvleRenDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class ComposableDispatch implements Function2 {
    public final int caseIndex;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final int flags;

    /**
     * Unlike the three-slot adapter, each argument lands in the field of the same position, so obj
     * becomes receiver and obj9 becomes eighth.
     */
    public ComposableDispatch(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, int i, int i2) {
        this.caseIndex = i2;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = obj6;
        this.sixth = obj7;
        this.seventh = obj8;
        this.eighth = obj9;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                // Casts happen inside each branch, so the chosen branch fixes which types are
                // required; the unboxed Integer is discarded, and a null one throws
                // NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only case 0 sets the low bit after updateChangedFlags; cases 1, 2 and the
                // default set it on the stored flags before the update.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags) | 1;
                ((ComposableLambda) this.receiver).invokeSection(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                GroupSettingsComposables.GroupSettingsScreen((GroupSettingViewModel) this.receiver, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Function1) this.seventh, (Function0) this.eighth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                // The second slot must be a KFunction, a Kotlin function reference, rather than a
                // plain Function0 or Function1.
                ConsentScreen.ConsentContent((MutableState) this.receiver, (AccountRepository) this.first, (KFunction) this.second, (Function0) this.third, (StringProvider) this.fourth, (Logger2) this.fifth, (MutableState) this.sixth, (Function0) this.seventh, (AccountState) this.eighth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any case index other than 0 to 2 lands here; the eighth slot must be a four-argument
            // Function4.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                EvleRenDisplay.drawEvleRen((Modifier2) this.receiver, (EvleRenViewModel) this.first, (MapMarkerDisplayHelper) this.second, (EvleRenFragmentHelper) this.third, (EvleRenLineDisplayHelper) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Function1) this.seventh, (Function4) this.eighth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
