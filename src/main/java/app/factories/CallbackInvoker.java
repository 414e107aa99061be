package app.factories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The type decides what target must be. Type 0 needs an animation and any other type a Function1,
 * which is given the index boxed as an Integer. The kind that read an items list (another version's
 * code, which nothing constructs) was dropped; type 1 became the default.
 */
public final class CallbackInvoker implements Function0, Runnable {
    public final Object target;
    public final int index;
    public final int type;

    public CallbackInvoker(int index, int type, Object target) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    /** Posted to a handler, it does the same as invoke. */
    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((GalleryToPhotoViewerAnimation) this.target).startAnimation(this.index);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
