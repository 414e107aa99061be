/*
 * Packs up to eight captured arguments with a changed-flags int so that a composable call can be
 * replayed. invoke(composer, changed) picks a branch by kind, casts the captured fields to that
 * branch's parameter types and makes the call with the composer. Kind 0 calls renderDialog on a
 * ComposableLambda held in first, kind 1 calls the time-slot list, and every other kind shows the
 * user-consent dialog. The constructor's argument order must therefore match the casts of the
 * branch that the kind selects.
 */
package app.compose.wrappers;

import app.account.AccountRepository;
import app.account.AccountState;
import app.camera.banner.DateStringHelper;
import app.compose3.ConsentDialog2;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState;
import app.contacts.ContactState;
import app.locale.StringProvider;
import app.logging.Logger2;
import app.time.TimeFormat;
import app.ui.TimeSlotsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

   public final class ComposeCallbackLambda implements Function2 {

        /**
         * Captured arguments, typed only by the branch that kind selects. A wrong type shows up as
         * a ClassCastException when invoke runs, not at construction.
         */
        public final Object first;
    public final Object second;
    public final Object third;

    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Changed flags from the original call. invoke builds the flags it passes on from this value,
     * not from its own changed argument.
     */
    public final int flags;
    /**
     * Branch selector. Kinds 0 and 1 have their own branches, and any other value, negatives
     * included, takes the consent-dialog branch.
     */
    public final int kind;


    public ComposeCallbackLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int flags, int kind
    )
        {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flags = flags;


        }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                // The changed argument is only cast to Integer and its value is dropped, so
                // anything other than an Integer throws ClassCastException.
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Here bit 0 is ORed onto the result of updateChangedFlags, whereas the other
                // branches OR it into flags before the call.
                int changed = ComposerUtils.updateChangedFlags(this.flags) | 1;
                ComposableLambda mutableState = (ComposableLambda) this.first;
                // The seven remaining captured fields go through unchanged, in order and typed as
                // Object.
                mutableState.renderDialog(this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                List present = (List) this.first;
                List availabilityDates = (List) this.second;
                Function2 onDateSelected = (Function2) this.third;
                Function1 onTimeSlotClick = (Function1) this.fourth;
                Function1 onBookmarkClick = (Function1) this.fifth;
                DateStringHelper dateStringHelper = (DateStringHelper) this.sixth;
                TimeFormat timeFormat = (TimeFormat) this.seventh;
                ContactState contactState = (ContactState) this.eighth;
                TimeSlotsKt.TimeSlots(present, availabilityDates, onDateSelected, onTimeSlotClick, onBookmarkClick, dateStringHelper, timeFormat, contactState, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for every kind other than 0 and 1, so an unexpected kind still shows the
            // consent dialog instead of failing.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);

                AccountRepository repository = (AccountRepository) this.first;
                KFunction activity = (KFunction) this.second;
                Function0 logger = (Function0) this.third;
                StringProvider analyticsActionRecorder = (StringProvider) this.fourth;
                Logger2 initialValue = (Logger2) this.fifth;
                MutableState showDialog = (MutableState) this.sixth;
                AccountState accountState = (AccountState) this.seventh;
                Function0 stringProvider = (Function0) this.eighth;

                ConsentDialog2.showUserConsentDialog(repository, activity, logger, analyticsActionRecorder, initialValue, showDialog, accountState, stringProvider, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
