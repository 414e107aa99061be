/*
 * Calls the stored gallery dispatcher with the argument 0 and returns Unit. The int given at
 * construction selects a branch, but both branches make the same call, so the result is the same
 * for every kind.
 */
package app.camera.alerts;

import app.gallery.db.GalleryCallbackDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroInvoker implements Function0 {
    public final int scale;
    /**
     * The only collaborator. invoke passes it a constant 0 and nothing else.
     */
    public final GalleryCallbackDispatcher veId;

    public ZeroInvoker(GalleryCallbackDispatcher galleryCallbackDispatcher, int i) {
        this.scale = i;
        this.veId = galleryCallbackDispatcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.scale) {
            case 0:
                this.veId.invoke(0);
                return Unit.INSTANCE;
            default:
                this.veId.invoke(0);
                return Unit.INSTANCE;
        }
    }
}
