package color;

import androidx.compose.ui.graphics.Color;

import app.theme.ColorPalette;

/**
 * The video overlay's icon tints (ControlButtonContent's Back and Stop buttons): the theme's icon
 * tint, the colour the overlay's Play icon and the player's own stop control already use.
 */
public final class ColorConstants {

    public static final Color iconTint = ColorPalette.iconTint;

    public static final Color stopTint = ColorPalette.iconTint;

    private ColorConstants() {
    }
}
