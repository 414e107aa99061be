package app.card;

import coroutines.Builders;
import kotlinx.coroutines.CoroutineScope;

import group.GroupActionHandler;

import app.factory2.GroupMemberActionLambda;
import app.factory2.GroupSettingsRefreshLambda;
import app.factory2.GroupSettingsSyncLambda;
import app.map.ui.MapSetupCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts background work for repository in scope.
 */
public final class CoroutineLauncher implements Function0 {
    public final CoroutineScope scope;
    public final int mode;
    public final GroupActionHandler repository;

    public CoroutineLauncher(int mode, CoroutineScope scope, GroupActionHandler repository) {
        this.mode = mode;
        this.scope = scope;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Each mode starts a different coroutine. The job is started and not awaited, so invoke
        // returns before the work finishes.
        switch (this.mode) {
            case 0:
                Builders.launch(this.scope, null, null, new SuspendInvokeLambda(this.repository, null), 3);
                return Unit.INSTANCE;
            case 1:
                Builders.launch(this.scope, null, null, new GroupMemberActionLambda(this.repository, null), 3);
                return Unit.INSTANCE;
            case 2:
                Builders.launch(this.scope, null, null, new GroupSettingsRefreshLambda(this.repository, null), 3);
                return Unit.INSTANCE;
            case 3:
                Builders.launch(this.scope, null, null, new GroupSettingsSyncLambda(this.repository, null), 3);
                return Unit.INSTANCE;
            // Every mode above 3 starts MapSetupCoroutine.
            default:
                Builders.launch(this.scope, null, null, new MapSetupCoroutine(this.repository, null), 3);
                return Unit.INSTANCE;
        }
    }
}
