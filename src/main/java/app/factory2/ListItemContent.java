/*
 * Draws one list row: given a receiver, an index, a composer and a changed-flags integer, invoke
 * takes items.get(index) and passes it to a row composable. kind picks the row type: a Group2 row,
 * where first is a ComposeView and second a MyGroupsActivity, or a NamedItem row, where first is
 * an ItemListState and second an ItemListViewModel. Each branch works out flags from its inputs,
 * then either builds or reuses a click action through the composer and draws the row, or calls Y
 * on the composer.
 */
package app.factory2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.platform.ComposeView;

import itemlist.ItemListState;
import itemlist.ItemListViewModel;
import itemrow.NamedItemRowKt;
import app.maps.model.Group2;
import ui.model.NamedItem;
import selection.SelectItemAction;
import app.settings.ui.GroupItemKt;

import dalritor.applink.groups.MyGroupsActivity;

/**
 * List item content.
 */
public final class ListItemContent implements Function4 {
    
    /**
     * 0 draws a Group2 row; any other value draws a NamedItem row.
     */
    public final int kind;
    public final List items;
    /**
     * Cast in invoke to ComposeView when kind is 0 and to ItemListState otherwise.
     */
    public final Object first;
    /**
     * Cast in invoke to MyGroupsActivity when kind is 0 and to ItemListViewModel otherwise.
     */
    public final Object second;

    /**
     * kind comes last here. obj and obj2 are stored untyped and cast only in invoke, so a mismatch
     * with kind appears there as a ClassCastException.
     */
    public ListItemContent(List list, Object obj, Object obj2, int kind) {
        super();
        this.kind = kind;
        this.items = list;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object invoke(Object receiver, Object indexNumber, Object composer, Object changedNumber) {
        switch (kind) {
            case 0: {
                P.c_2 itemScope = (P.c_2) receiver;
                int index = ((Number) indexNumber).intValue();
                s0.n_2 composer2 = (s0.n_2) composer;
                int changed2 = ((Number) changedNumber).intValue();
                int changed3;
                // When the bits in 6 are clear in changed2, the composer is asked about itemScope:
                // true adds 4 and false adds 2. Example: changed2 = 0 and a false answer give
                // changed3 = 2.
                if ((changed2 & 6) == 0) {
                    changed3 = (((s0.L_2) composer2).f(itemScope) ? 4 : 2) | changed2;
                } else {
                    changed3 = changed2;
                }
                // Same idea for the index with the bits in 48: true adds 32 and false adds 16.
                // Going on from the example, 2 | 16 = 18.
                if ((changed2 & 48) == 0) {
                    changed3 |= ((s0.L_2) composer2).d(index) ? 32 : 16;
                }
                // 147 keeps bits 1, 2, 16 and 128, and shouldRun is false only when exactly 2, 16
                // and 128 are set (146). In the example, 18 & 147 = 18, which is not 146, so
                // shouldRun is true.
                boolean shouldRun = (changed3 & 147) != 146;
                int changed6 = changed3 & 1;
                s0.L_2 composerImpl = (s0.L_2) composer2;
                // V gets the low flag bit and shouldRun; the row is drawn only when V returns
                // true, and otherwise the branch calls Y.
                if (composerImpl.V(changed6, shouldRun)) {
                    // index is not range-checked here, so items must hold a Group2 at that
                    // position or the get or the cast throws.
                    Group2 group = (Group2) items.get(index);
                    composerImpl.f0(-761155242);
                    composerImpl.f0(-1746271574);
                    ComposeView composeView = (ComposeView) first;
                    // The non-short-circuit | passes every input to h, even after an earlier call
                    // has returned true.
                    boolean changedInstance = composerImpl.h(composeView) | composerImpl.h(group);
                    MyGroupsActivity activity = (MyGroupsActivity) second;
                    boolean changedInstance2 = changedInstance | composerImpl.h(activity);
                    Object rememberedValue = composerImpl.S();
                    // Recreate the click action only when its inputs changed
                    if (changedInstance2 || rememberedValue == s0.m_2.a) {
                        rememberedValue = new OpenGroupSettingsAction(composeView, group, activity);
                        composerImpl.q0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.q(false);
                    GroupItemKt.GroupItem(group, onClick, composer2, 8);
                    composerImpl.q(false);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 comes here, and items must hold NamedItem values.
            default: {
                P.c_2 itemScope = (P.c_2) receiver;
                int index = ((Number) indexNumber).intValue();
                s0.n_2 composer2 = (s0.n_2) composer;
                int changed2 = ((Number) changedNumber).intValue();
                int changed3;
                if ((changed2 & 6) == 0) {
                    changed3 = (((s0.L_2) composer2).f(itemScope) ? 4 : 2) | changed2;
                } else {
                    changed3 = changed2;
                }
                if ((changed2 & 48) == 0) {
                    changed3 |= ((s0.L_2) composer2).d(index) ? 32 : 16;
                }
                boolean shouldRun = (changed3 & 147) != 146;
                int changed6 = changed3 & 1;
                s0.L_2 composerImpl = (s0.L_2) composer2;
                if (composerImpl.V(changed6, shouldRun)) {
                    NamedItem item = (NamedItem) items.get(index);
                    composerImpl.f0(-1161636782);
                    composerImpl.f0(-1633490746);
                    ItemListViewModel viewModel = (ItemListViewModel) second;
                    // As in the group branch, | makes sure h is called on both viewModel and item.
                    boolean changedInstance = composerImpl.h(viewModel) | composerImpl.h(item);
                    Object rememberedValue = composerImpl.S();
                    // Recreate the click action only when its inputs changed
                    if (changedInstance || rememberedValue == s0.m_2.a) {
                        rememberedValue = new SelectItemAction(1, viewModel, item);
                        composerImpl.q0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.q(false);
                    // first must be an ItemListState. The onClick passed here stays the same
                    // instance across calls until viewModel or item changes.
                    NamedItemRowKt.NamedItemRow(item, (ItemListState) first, onClick, composer2, 8);
                    N.b_2.f(N.N0_2.g(I0.p.d, 8), composer2);
                    composerImpl.q(false);
                } else {
                    composerImpl.Y();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
