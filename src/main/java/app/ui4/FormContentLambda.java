/*
 * Function object that casts its arguments to a Composer and an Integer. It passes the captured
 * view model, contact state, three flags, metadata and fourth flag, unchanged, to one of two
 * renderers chosen by variant. The Integer is unboxed only to check its type.
 */
package app.ui4;

import app.contacts.ContactState;
import app.flow.ZalmeVexManageViewModel;
import app.lanravan.MetadataModel;
import app.ui.ZalmeVexPanel;
import app.ui.ZalmeVexScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import s0.Composer;

/**
 * Composable content that takes a Composer and an Integer. Variant 0 renders ZalmeVexPanel and
 * any other value renders ZalmeVexTabs, both with the same captured arguments.
 */
public final class FormContentLambda implements Function2 {
    public final int variant;
    public final ZalmeVexManageViewModel viewModel;
    public final ContactState contactState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final MetadataModel metadata;
    public final boolean fourthFlag;
    public final int changed;

    /**
     * variant comes last, after changed. Only 0 selects the panel, so 1 or any other number
     * selects the tabs.
     */
    public FormContentLambda(ZalmeVexManageViewModel viewModel, ContactState contactState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, MetadataModel metadata, boolean fourthFlag, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.contactState = contactState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.metadata = metadata;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing with 1 sets the lowest bit, so a changed value of 6 becomes 7 before
                // s0.i_2.O.
                ZalmeVexPanel.renderZalmeVexPanel(this.viewModel, this.contactState, this.firstFlag, this.secondFlag, this.thirdFlag, this.metadata, this.fourthFlag, composer, s0.i_2.O(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                ZalmeVexScreenKt.ZalmeVexTabs(this.viewModel, this.contactState, this.firstFlag, this.secondFlag, this.thirdFlag, this.metadata, this.fourthFlag, composer2, s0.i_2.O(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
