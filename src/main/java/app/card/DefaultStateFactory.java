/*
 * Shared singleton that creates a fresh mutable int state holding -1 each time it is invoked.
 */
package app.card;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotIntStateKt;

public final class DefaultStateFactory implements Function0 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    @Override
    public final Object invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(-1);
    }
}
