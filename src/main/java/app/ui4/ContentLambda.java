/*
 * Composable function object that forwards the arguments it captured to one of two
 * ZalmeVexScreenKt calls. The constructor that was used sets variant and decides what the shared
 * state field holds: a MutableState or a pager state. invoke casts that field back to match the
 * variant. Both branches OR the captured changed value with 1 and pass it through s0.i_2.O as the
 * last argument.
 */
package app.ui4;

import app.contacts.ContactState;
import app.flow.ZalmeVexManageViewModel;
import app.lanravan.MetadataModel;
import app.ui.ZalmeVexScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import s0.Composer;
import s0.MutableState;

public final class ContentLambda implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1. invoke treats any value other than 0 as the pager
     * branch.
     */
    public final int variant;
    /**
     * Typed as Object so that both variants can share it. A mismatch between this field and
     * variant would throw ClassCastException in invoke.
     */
    public final Object state;
    public final ZalmeVexManageViewModel viewModel;
    public final ContactState contactState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final MetadataModel metadata;
    public final boolean fourthFlag;
    public final int changed;

    /**
     * Variant 1 renders ZalmeVexPager, with the pager state passed as the first argument.
     */
    public ContentLambda(S.b_2 pagerState, ZalmeVexManageViewModel viewModel, ContactState contactState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, MetadataModel metadata, boolean fourthFlag, int changed) {
        this.variant = 1;
        this.state = pagerState;
        this.viewModel = viewModel;
        this.contactState = contactState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.metadata = metadata;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
    }

    /**
     * Variant 0 renders ZalmeVexScreen. The MutableState sits between metadata and fourthFlag,
     * matching the order of that call.
     */
    public ContentLambda(ZalmeVexManageViewModel viewModel, ContactState contactState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, MetadataModel metadata, MutableState mutableState, boolean fourthFlag, int changed) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.contactState = contactState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.metadata = metadata;
        this.state = mutableState;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int O = s0.i_2.O(this.changed | 1);
                ContactState contactState = this.contactState;
                MutableState mutableState = (MutableState) this.state;
                boolean fourth = this.fourthFlag;
                // The MutableState is passed after metadata, the same place the variant-0
                // constructor takes it.
                ZalmeVexScreenKt.ZalmeVexScreen(this.viewModel, contactState, this.firstFlag, this.secondFlag, this.thirdFlag, this.metadata, mutableState, fourth, composer, O);
                return Unit.INSTANCE;
            // Reached for variant 1, the only other value a constructor sets. Here the state field
            // is passed first, as the pager argument.
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int O2 = s0.i_2.O(this.changed | 1);
                // Unlike variant 0, the metadata goes to ZalmeVexPager without any MutableState.
                S.b_2 pagerState = (S.b_2) this.state;
                ContactState contactState2 = this.contactState;
                MetadataModel metadata = this.metadata;
                boolean fourth2 = this.fourthFlag;
                ZalmeVexScreenKt.ZalmeVexPager(pagerState, this.viewModel, contactState2, this.firstFlag, this.secondFlag, this.thirdFlag, metadata, fourth2, composer2, O2);
                return Unit.INSTANCE;
        }
    }
}
