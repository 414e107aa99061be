package app.settings.ui2;

import ui.PreviewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

/**
 * All three tags render the same PreviewScreen. Separate instances let each holder wrap its own
 * object.
 */
public final class PreviewLambda implements Function2 {
    public final int $tag;
    public static final PreviewLambda FIRST = new PreviewLambda(0);
    public static final PreviewLambda SECOND = new PreviewLambda(1);
    public static final PreviewLambda THIRD = new PreviewLambda(2);

    public PreviewLambda(int tag) {
        this.$tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$tag) {
            case 0:
                Composer composer = (Composer) p1;
                // When the low two bits of p2 equal 2 and G() is true, only Y() runs and no
                // preview is drawn.
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).G()) {
                    PreviewScreenKt.PreviewScreen(composer, 0);
                } else {
                    ((ComposerImpl) composer).Y();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer2).G()) {
                    PreviewScreenKt.PreviewScreen(composer2, 0);
                } else {
                    ((ComposerImpl) composer2).Y();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer3).G()) {
                    PreviewScreenKt.PreviewScreen(composer3, 0);
                } else {
                    ((ComposerImpl) composer3).Y();
                }
                return Unit.INSTANCE;
        }
    }
}
