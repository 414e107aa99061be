/*
 * Composable icon content for the player's control buttons, with one shared instance per kind held
 * in the static fields. invoke receives the composer and a boxed int of change flags. When the two
 * low bits of that int equal 2 and the composer reports skipping, it skips the current group and
 * draws nothing. Otherwise it draws either the close vector icon or a painter loaded from a
 * resource, each at a fixed size and tint. The empty kind never draws, whatever the flags say.
 */
package app.camera.alerts;

import androidx.compose.ui.Modifier;

import app.camera.ui.CloseIconKt;
import app.camera.ui.PainterResourceKt;

import app.compose.layout.SizeModifiers;

import app.textfield.IconDisplay;

import app.theme.ColorPalette;

import color.ColorConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ControlButtonContent implements Function2 {
    /**
     * These shared instances are the content that the composable lambda holders in this package
     * wrap, so each holder reuses one instance instead of allocating its own.
     */
    public static final ControlButtonContent closeButton = new ControlButtonContent(0);
    public static final ControlButtonContent emptyButton = new ControlButtonContent(1);
    public static final ControlButtonContent playButton = new ControlButtonContent(2);
    public static final ControlButtonContent backButton = new ControlButtonContent(3);
    public static final ControlButtonContent stopButton = new ControlButtonContent(4);
    /**
     * Chooses the icon drawn by invoke: 0 close, 1 nothing, 2 play, 3 back, and 4 or any other
     * value stop.
     */
    public final int scaleState;

    public ControlButtonContent(int i) {
        this.scaleState = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.scaleState) {
            case 0:
                // For example, a flags value of 6 has low bits 2, so it can skip. A flags value of
                // 7 has low bits 3, so it always draws.
                int intValue = ((Number) obj2).intValue();
                // Nothing changed and the composer can skip: reuse the previous group
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipCurrentGroup();
                } else {
                    // Draws the close icon at size 22, with the content description that
                    // accessibility services read.
                    IconDisplay.drawIcon(CloseIconKt.getCloseIcon(), "Close", SizeModifiers.size(Modifier.Companion, 22), ColorPalette.argbColor10, composer, 432, 0);
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                // Even when the group is not skipped, this kind emits nothing, so the button area
                // stays empty.
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipCurrentGroup();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipCurrentGroup();
                } else {
                    // Loads the play painter through the composer before drawing it at size 60.
                    IconDisplay.drawPainter(PainterResourceKt.loadPainterResource(2131231236, composer, 0), "Play", SizeModifiers.size(Modifier.Companion, 60), ColorPalette.argbColor23, composer, 440, 0);
                }
                return Unit.INSTANCE;
            case 3:
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipCurrentGroup();
                } else {
                    // Draws the back painter at size 24 with the shared icon tint.
                    IconDisplay.drawPainter(PainterResourceKt.loadPainterResource(2131230877, composer, 0), "Back", SizeModifiers.size(Modifier.Companion, 24), ColorConstants.iconTint, composer, 3512, 0);
                }
                return Unit.INSTANCE;
            // Covers stopButton and any kind number not listed above.
            default:
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipCurrentGroup();
                } else {
                    // Draws the stop painter at size 72, the largest of these icons, tinted with
                    // the stop color.
                    IconDisplay.drawPainter(PainterResourceKt.loadPainterResource(2131231261, composer, 0), "Stop", SizeModifiers.size(Modifier.Companion, 72), ColorConstants.stopTint, composer, 3512, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
