/*
 * Zero-argument callback that finishes the GroupMemberActivity it was built with and returns Unit.
 */
package app.factory2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.groups.GroupMemberActivity;

/**
 * Finishes the member activity.
 */
public final class FinishActivityAction implements Function0 {
    
    public final int kind;
    public final GroupMemberActivity activity;

    public FinishActivityAction(GroupMemberActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Both branches call finish and return Unit, so any kind value, 0 or otherwise, gives the
        // same result.
        switch (kind) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
