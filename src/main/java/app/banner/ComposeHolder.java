/*
 * Two shared composable bodies, chosen by mode. Mode 0 draws one icon loaded from a resource and
 * tinted with a colour resource. Any other mode draws nothing. Both follow the same skip check:
 * when the low two bits of flags equal 2 and the composer reports it is skipping, they call
 * skipToGroupEnd, and mode 0 returns before drawing.
 */
package app.banner;

import app.camera.ui.ColorResources;

import app.camera.ui.PainterResourceKt;

import app.textfield.IconDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ComposerImpl;
import app.runtime.Composer;

public final class ComposeHolder implements Function2 {
    public static final ComposeHolder iconContent = new ComposeHolder(0);
    public static final ComposeHolder emptyContent = new ComposeHolder(1);

    /**
     * Fixed at construction; 0 selects the icon body, and every other value falls to the empty
     * default branch.
     */
    public final int mode;

    public ComposeHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.mode) {
            case 0:
                Composer composer2 = (Composer) composer;
                // For example, flags 6 gives 6 & 3 = 2, so a skipping composer skips this group;
                // flags 3 gives 3 and always draws.
                if ((((Number) flags).intValue() & 3) == 2) {
                    ComposerImpl skipping = (ComposerImpl) composer2;
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                IconDisplay.icon(PainterResourceKt.loadPainterResource(2131231433, composer2, 0), "", null, ColorResources.colorResource(composer2, 2131099804), composer2, 56, 4);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                if ((((Number) flags).intValue() & 3) == 2) {
                    ComposerImpl skipping = (ComposerImpl) composer3;
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd();
                    }
                }

                // The empty body returns Unit whether or not it skipped, because there is nothing
                // to draw in either case.
                return Unit.INSTANCE;
        }
    }
}
