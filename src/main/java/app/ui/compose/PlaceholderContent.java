/*
 * Holds eight stateless composable bodies, chosen by index. Each one draws either a string
 * resource as text or a vertical-dots icon. The instances exist only as the static constants
 * contentA to contentH. Composable lambda wrappers pass them on, and they are called with a
 * composer and the changed integer. Every branch first applies Compose's skip test. It then reads
 * its string, color or theme through the composer and hands the composer on to the text or icon
 * composable.
 */
package app.ui.compose;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import app.ui.ColorSchemeRes;
import app.settings.ui.FontSizeUnits;
import app.ui.HelpScreen;

import material.AppTheme;
import material.AppThemeLocal;
import material.IconComposables;
import app.textfield.TextComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;
import app.theme.ColorPalette;
import app.theme.TextStyles;
import app.account.AccountHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import widgets.TextWidgets;

public final class PlaceholderContent implements Function2 {

    /**
     * Index 0 shows a resource string followed by "*". Indexes 1, 3, 4, 5 and 7 show plain
     * resource strings. Indexes 2 and 6 draw the same dots icon.
     */
    public static final PlaceholderContent contentA = new PlaceholderContent(0);
    public static final PlaceholderContent contentB = new PlaceholderContent(1);
    public static final PlaceholderContent contentC = new PlaceholderContent(2);
    public static final PlaceholderContent contentD = new PlaceholderContent(3);
    public static final PlaceholderContent contentE = new PlaceholderContent(4);
    public static final PlaceholderContent contentF = new PlaceholderContent(5);
    public static final PlaceholderContent contentG = new PlaceholderContent(6);
    public static final PlaceholderContent contentH = new PlaceholderContent(7);

    /**
     * Read only by invoke; 0 to 6 match their own case, and anything else runs the index-7 body.
     */
    public final int index;

    public PlaceholderContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        Composer composer2 = (Composer) composer;
        switch (this.index) {
            case 0:
                // Compose's generated skip check: when the low two bits of the changed value are 2
                // and the composer is skipping, the group is skipped and nothing is redrawn.
                // Otherwise the body runs. Every branch below repeats this check.
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                // The string is fetched through HelpScreen's string provider for this composer,
                // then combined with "*" by AccountHelpers.concatStrings.
                String prefix = HelpScreen.getStringProvider(composer2).getString(2131952879);
                String content = AccountHelpers.concatStrings(prefix, "*");
                // Uses the fixed argbColor11 and medium weight instead of a color resource. The
                // three trailing integers are masks passed along with the composer, so keep them
                // consistent with the argument list if arguments are added or moved.
                TextWidgets.Text(
                        content,
                        null,
                        ColorPalette.argbColor11,
                        0L,
                        null,
                        FontWeight.Companion.getMedium(),
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer2,
                        1572864,
                        24960,
                        241466
                );
                break;
            case 1:
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                String contentB = HelpScreen.getStringProvider(composer2).getString(2131952852);
                // The theme comes from a composition local, so this text follows whatever AppTheme
                // is provided above it. Its headlineLarge style goes in alongside an explicit 21
                // sp size and weight 500.
                CompositionLocal textStyleLocal = AppThemeLocal.localTheme;
                TextStyle textStyle = ((AppTheme) ((ComposerImpl) composer2)
                        .consume(textStyleLocal)).headlineLarge;
                // Every color lookup in this class uses this one color resource, so all labels and
                // icons share the same color.
                long argbColor = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                TextComposables.Text(
                        contentB,
                        null,
                        argbColor,
                        FontSizeUnits.sp(21),
                        null,
                        new FontWeight(500),
                        TextStyles.bodyStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer2,
                        199680,
                        0,
                        65426
                );
                break;
            case 2:
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                // The filled MoreVert vector from the Material icons library; index 6 draws it
                // identically.
                ImageVector moreVert = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
                int colorSchemeValue = ColorSchemeRes.value;
                // Uses the same color resource as the text branches, so the icon matches the
                // labels next to it.
                long iconColor = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                IconComposables.Icon(moreVert, null, null, iconColor, composer2, 4);
                break;
            case 3:
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                // Indexes 3, 4, 5 and 7 share this layout: 16 sp, weight 400, heading styles, no
                // theme style and the same masks. Only the resource id differs, so a layout change
                // must be made in all four places.
                String contentD = HelpScreen.getStringProvider(composer2).getString(2131952863);
                long colorD = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                TextComposables.Text(
                        contentD,
                        null,
                        colorD,
                        FontSizeUnits.sp(16),
                        null,
                        new FontWeight(400),
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        199680,
                        0,
                        130962
                );
                break;
            case 4:
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                // The same layout as index 3; only the string resource differs.
                String contentE = HelpScreen.getStringProvider(composer2).getString(2131952885);
                long colorE = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                TextComposables.Text(
                        contentE,
                        null,
                        colorE,
                        FontSizeUnits.sp(16),
                        null,
                        new FontWeight(400),
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        199680,
                        0,
                        130962
                );
                break;
            case 5:
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                // The same layout as index 3; only the string resource differs.
                String contentF = HelpScreen.getStringProvider(composer2).getString(2131952855);
                long colorF = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                TextComposables.Text(
                        contentF,
                        null,
                        colorF,
                        FontSizeUnits.sp(16),
                        null,
                        new FontWeight(400),
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        199680,
                        0,
                        130962
                );
                break;
            case 6:
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                ImageVector moreVertG = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
                int colorSchemeValueG = ColorSchemeRes.value;
                long iconColorG = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                IconComposables.Icon(moreVertG, null, null, iconColorG, composer2, 4);
                break;
            // Handles index 7 and any index not matched above, with the same 16 sp layout as index
            // 3.
            default:
                if ((((Number) arg1).intValue() & 3) == 2
                        && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
                String contentH = HelpScreen.getStringProvider(composer2).getString(2131952867);
                long colorH = ColorResources_androidKt.colorResource(2131099807, composer2, 0);
                TextComposables.Text(
                        contentH,
                        null,
                        colorH,
                        FontSizeUnits.sp(16),
                        null,
                        new FontWeight(400),
                        TextStyles.headingStyles,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        199680,
                        0,
                        130962
                );
                break;
        }
        // Every branch, including a skipped one, returns Unit.
        return Unit.INSTANCE;
    }
}
