/*
 * Shared singleton composable body that draws the add icon as an image described as "fab", or
 * skips when the composer allows it.
 */
package app.sheet;

import app.R;
import app.bridge.BackgroundKt;
import app.camera.ui.PainterResourceKt;

import layout.ContentScales;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;

public final class FabContent implements Function2 {
    public static final FabContent INSTANCE = new FabContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
            // The constants 24632 and 108 are passed through unchanged as the Image call's
            // trailing flag words.
            BackgroundKt.Image(PainterResourceKt.painterResource(R.drawable.ic_add, composer, 0), "fab", null, null, ContentScales.imageScale, 0.0f, null, composer, 24632, 108);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
