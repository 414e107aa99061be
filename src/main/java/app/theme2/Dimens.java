/*
 * Fixed theme sizes. The float heights, corner radius and icon padding are plain numbers assigned
 * once in the static block. The four font sizes are TextUnit values built with getSp and held as
 * long.
 */
package app.theme2;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Dimension constants for the application theme.
 */
public abstract class Dimens {
    public static final float headerHeight;
    
    public static final float tabHeight;
    
    public static final float cornerRadius;
    
    public static final float iconPadding;
    
    // Font sizes
    public static final long titleSize;
    public static final long bodySize;
    public static final long captionSize;
    public static final long subtitleSize;
    static {
        headerHeight = 35f;
        tabHeight = 30f;
        
        cornerRadius = 20f;
        
        iconPadding = 10f;
        
        // getSp turns each whole number into sp, so titleSize is 16 sp. subtitleSize, at 21 sp, is
        // larger than titleSize.
        titleSize = TextUnitKt.getSp(16);
        bodySize = TextUnitKt.getSp(14);
        captionSize = TextUnitKt.getSp(12);
        subtitleSize = TextUnitKt.getSp(21);
    }
}
