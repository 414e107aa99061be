/*
 * Builds the app's Material 3 Typography and one extra TextStyle once, in the static initialiser,
 * from the font families in TextStyles. Reading TextStyles.bodyStyles and headingStyles makes the
 * JVM initialise TextStyles before this class, so those families are already set here.
 * componentStyles and typography point to the same Typography instance.
 */
package app.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.settings.ui.FontSizeUnits;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import app.text.TextStyleFactory;

public abstract class ComponentStyles {
    public static final Typography componentStyles;
    /** componentStyles under the name that the camera screens read it by. */
    public static final Typography typography;
    public static final TextStyle defaultComponentStyle;

    static {
        FontFamily fontFamily2 = TextStyles.bodyStyles;
        FontFamily headingFamily = TextStyles.headingStyles;
        // Eleven styles go to TextStyleFactory.typography by position, so their order decides
        // which Typography slot each one fills. Each has a weight, a family and two sp values; for
        // example, the first is bold body at 80 and 90, and the fifth is the heading family at 8
        // and 15. The fifth style reads TextStyles.headingStyles directly, which is the same
        // object as headingFamily.
        Typography typographySet = TextStyleFactory.typography(TextStyleFactory.create(0L, FontSizeUnits.sp(80), FontWeight.Companion.getBold(), fontFamily2, 0L, 0, FontSizeUnits.sp(90), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(21), FontWeight.Companion.getMedium(), fontFamily2, 0L, 0, FontSizeUnits.sp(31), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(18), FontWeight.Companion.getNormal(), fontFamily2, 0L, 0, FontSizeUnits.sp(22), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(16), FontWeight.Companion.getNormal(), fontFamily2, 0L, 0, FontSizeUnits.sp(18), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(8), FontWeight.Companion.getNormal(), TextStyles.headingStyles, 0L, 0, FontSizeUnits.sp(15), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(16), FontWeight.Companion.getNormal(), headingFamily, 0L, 0, FontSizeUnits.sp(21), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(14), FontWeight.Companion.getNormal(), headingFamily, 0L, 0, FontSizeUnits.sp(21), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(16), FontWeight.Companion.getNormal(), headingFamily, 0L, 0, FontSizeUnits.sp(24), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(17), FontWeight.Companion.getMedium(), fontFamily2, 0L, 0, FontSizeUnits.sp(17), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(12), FontWeight.Companion.getSemiBold(), headingFamily, 0L, 0, FontSizeUnits.sp(16), 16646105), TextStyleFactory.create(0L, FontSizeUnits.sp(10), FontWeight.Companion.getNormal(), headingFamily, 0L, 0, FontSizeUnits.sp(13), 16646105), 46);
        componentStyles = typographySet;
        typography = typographySet;
        // Not part of the Typography set: body family, medium weight, 14 sp for both size values.
        defaultComponentStyle = TextStyleFactory.create(0L, FontSizeUnits.sp(14), FontWeight.Companion.getMedium(), fontFamily2, 0L, 0, FontSizeUnits.sp(14), 16646105);
    }
}
