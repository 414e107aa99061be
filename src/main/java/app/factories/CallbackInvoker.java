package app.factories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lookup.IndexedSource;

/**
 * The type decides what target must be. Type 0 needs an animation and type 1 a Function1, which is
 * given the index boxed as an Integer. Any other type reads the items list at the index.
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
            case 1:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            default:
                return ((IndexedSource) ((androidx.collection.h_2) this.target).e).items.get(this.index);
        }
    }
}
