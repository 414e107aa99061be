/*
 * Adapts AnimatorSync's static a, b and c to Kotlin's one-argument function type: invoke hands the
 * stored sync and its argument to a for kind 0, to b for kind 1, and to c for any other kind.
 */
package app.animation;

import com.jalrinex.mapsgl.data.series.AnimatorSync;

import kotlin.jvm.functions.Function1;

public final class AnimatorSyncCallback implements Function1 {
    public final AnimatorSync sync;
    public final int kind;

    public AnimatorSyncCallback(AnimatorSync sync, int kind) {
        this.kind = kind;
        this.sync = sync;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return AnimatorSync.a(this.sync, p1);
            case 1:
                return AnimatorSync.b(this.sync, p1);
            default:
                return AnimatorSync.c(this.sync, p1);
        }
    }
}
