/*
 * Receives the outcome of rendering one page into a bitmap and passes it on to a coroutine.
 * ViewUpdateFunction builds this object with the pooled bitmap and the sizes it asked for. The
 * loader later calls invoke with a flag, an int and a bitmap. invoke bundles those three values
 * with the captured fields into a RenderResultHandler and launches it on the page holder's scope.
 */
package app.pagerender;

import android.graphics.Bitmap;

import app.coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BitmapRenderCallback implements Function3 {
    public final PageHolder holder;
    public final Bitmap bitmap;
    public final PageRenderState renderState;
    public final int pageWidth;
    public final int pageIndex;
    public final int scaledHeight;

    public BitmapRenderCallback(PageHolder pageHolder, Bitmap bitmap, PageRenderState pageRenderState, int width, int index, int height) {
        this.holder = pageHolder;
        this.bitmap = bitmap;
        this.renderState = pageRenderState;
        this.pageWidth = width;
        this.pageIndex = index;
        this.scaledHeight = height;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped through Function3, so the casts need a Boolean, an Integer
        // and a Bitmap in that order; any other order fails with ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Integer) obj2).intValue();
        Bitmap bitmap = (Bitmap) obj3;
        PageHolder pageHolder = this.holder;
        int index = this.pageIndex;
        Bitmap pooledBitmap = this.bitmap;
        PageRenderState pageRenderState = this.renderState;
        int width = this.pageWidth;
        int height = this.scaledHeight;
        // invoke returns Unit right after launching and does not wait for the handler to run.
        CoroutineLauncher.launch(pageHolder.scope, null, null, new RenderResultHandler(booleanValue, pageHolder, intValue, bitmap, pooledBitmap, pageRenderState, width, index, height, null), 3);
        return Unit.INSTANCE;
    }
}
