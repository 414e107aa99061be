/*
 * Loads the app's two Compose font families from font resources once, in the static initialiser,
 * and exposes them under several extra names. The heading family has four weights: normal, medium,
 * semibold and bold. The body family has only three, with no semibold. Each alias field is set to
 * the same object as one of the two families.
 */
package app.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;
import app.settings.ui.FontFactory;
import androidx.compose.ui.text.font.FontFamilyKt;

public abstract class TextStyles {
    public static final FontFamily bodyStyles;
    public static final FontFamily headingStyles;
    /** The two families under the names that the screens read them by (as in AppFonts). */
    public static final FontFamily fontFamily;
    public static final FontFamily titleFont;
    public static final FontFamily titleStyles;
    public static final FontFamily secondaryFontFamily;
    public static final FontFamily bodyFont;
    public static final FontFamily primaryFontFamily;

    static {
        Font[] bodyFonts = new Font[3];
        // Each array size matches the number of slots filled below, so FontFamily receives no null
        // entries.
        Font[] headingFonts = new Font[4];
        headingFonts[0] = FontFactory.create(2131296258, FontWeight.Companion.getNormal(), 12);
        headingFonts[1] = FontFactory.create(2131296257, FontWeight.Companion.getMedium(), 12);
        headingFonts[2] = FontFactory.create(2131296259, FontWeight.Companion.getSemiBold(), 12);
        headingFonts[3] = FontFactory.create(2131296256, FontWeight.Companion.getBold(), 12);
        headingStyles = FontFamilyKt.FontFamily(headingFonts);
        bodyFonts[0] = FontFactory.create(2131296262, FontWeight.Companion.getNormal(), 12);
        bodyFonts[1] = FontFactory.create(2131296261, FontWeight.Companion.getMedium(), 12);
        bodyFonts[2] = FontFactory.create(2131296260, FontWeight.Companion.getBold(), 12);
        bodyStyles = FontFamilyKt.FontFamily(bodyFonts);
        // fontFamily, titleFont, titleStyles and secondaryFontFamily all hold the body family.
        fontFamily = bodyStyles;
        titleFont = bodyStyles;
        titleStyles = bodyStyles;
        secondaryFontFamily = bodyStyles;
        // Despite its name, bodyFont holds the heading family, as does primaryFontFamily.
        bodyFont = headingStyles;
        primaryFontFamily = headingStyles;
    }
}
