/*
 * Adapts GroupSettingsComposables.PendingMembersHeader to Function2. It passes the stored int
 * value, the first argument cast to the composer type, and the stored flags with bit 0 set, run
 * through s0.i_2.O.
 */
package app.ui.compose;

import app.settings.ui.GroupSettingsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamContent implements Function2 {
    public final int flags;
    public final int value;

    public ParamContent(int value, int flags) {
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        final int updatedFlags = s0.i_2.O(this.flags | 1);
        GroupSettingsComposables.PendingMembersHeader(this.value, (s0.n_2) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
