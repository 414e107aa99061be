/*
 * Runnable that, when run, calls the stored callback with Boolean.TRUE; every kind, including the
 * default branch, does exactly this, so kind does not change the outcome.
 */
package app.camera.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrueInvoker implements Runnable {
    public final int kind;
    /**
     * Callback that receives the Boolean; run() discards its Unit result.
     */
    public final Function1<? super Boolean, Unit> mediaNode;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Boolean bool_true = Boolean.TRUE;
                this.mediaNode.invoke(bool_true);
                return;
            case 1:
                Boolean bool_true2 = Boolean.TRUE;
                this.mediaNode.invoke(bool_true2);
                return;
            case 2:
                Boolean bool_true3 = Boolean.TRUE;
                this.mediaNode.invoke(bool_true3);
                return;
            case 3:
                Boolean bool_true4 = Boolean.TRUE;
                this.mediaNode.invoke(bool_true4);
                return;
            default:
                Boolean bool_true5 = Boolean.TRUE;
                this.mediaNode.invoke(bool_true5);
                return;
        }
    }

    /**
     * Stores the callback and kind as given; a null callback is noticed only when run() calls it.
     */
    public TrueInvoker(Function1<? super Boolean, Unit> galleryCallbackDispatcher, int i) {
        this.kind = i;
        this.mediaNode = galleryCallbackDispatcher;
    }
}
