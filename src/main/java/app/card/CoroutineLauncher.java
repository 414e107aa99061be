package app.card;

import coroutines.Builders;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material.ModalBottomSheetState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts background work for repository in scope.
 * Modes 1-3 and the default (group lambdas, map setup) were dropped: another version's screens, which nothing constructs.
 */
public final class CoroutineLauncher implements Function0 {
    public final CoroutineScope scope;
    public final int mode;
    public final ModalBottomSheetState repository;

    public CoroutineLauncher(int mode, CoroutineScope scope, ModalBottomSheetState repository) {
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
        }
        return Unit.INSTANCE;
    }
}
