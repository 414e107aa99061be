/*
 * Two-argument function object that renders ManageGuestViews.ManageGuestContent, passing the view
 * model, contact state and three flags it captured at construction, then returns Unit.
 */
package app.ui4;

import app.contacts.ContactState;
import app.flow.ZalmeVexManageViewModel;
import app.ui.ManageGuestViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import s0.Composer;

public final class ActionLambda implements Function2 {
    public final ZalmeVexManageViewModel viewModel;
    public final ContactState contactState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int changed;

    public ActionLambda(ZalmeVexManageViewModel viewModel, ContactState contactState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int changed) {
        this.viewModel = viewModel;
        this.contactState = contactState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is only cast and unboxed, and its value is not used. The captured
        // changed value is ORed with 1 before it goes to s0.i_2.O, so a changed value of 4 passes
        // 5.
        ManageGuestViews.ManageGuestContent(this.viewModel, this.contactState, this.firstFlag, this.secondFlag, this.thirdFlag, composer, s0.i_2.O(this.changed | 1));
        return Unit.INSTANCE;
    }
}
