/*
 * Renders a panel with rounded top corners: a scrollable area with a logo, texts and a two-column
 * comparison table, and below it a fixed block with two action buttons. SnackBarContent is the
 * root; it collects a message flow into a snackbar that overlays the panel. It passes
 * isInstallationStage and isFirst down through OptionList, Section and ConfirmButtons, where they
 * choose which string resources are shown. The table's cells share the roundedBorder outline, so
 * the highlighted column reads as one outlined block from header to last row. Every text is read
 * through stringProvider, which needs the application object to be a BaseApplication.
 */
@file:JvmName("UiComponents")
package app.camera.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow
import app.locale.StringProvider
import app.pager2.UiComponentLambdas
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui.PrimaryButton
import app.ui.TitledButton
import dalritor.applink.base.di.BaseApplication

/**
 * Two equal-width buttons 12dp apart: cancel on the left with the caller's label, confirm on the
 * right with a label picked here. A cancel text and two click handlers must be supplied.
 */
@Composable
fun ConfirmButtons(
    cancelText: String,
    cancelOnClick: () -> Unit,
    confirmOnClick: () -> Unit,
    isInstallationStage: Boolean,
    isFirst: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Arguments are positional, so their order must follow TitledButton's own parameter list;
        // zero horizontal padding gives the label the full half-width.
        TitledButton(
            Modifier.weight(1f), // equal share
            cancelText,
            true,
            true,
            cancelOnClick,
            ButtonDefaults.buttonColors(containerColor = ColorPalette.buttonContainer),
            PaddingValues(horizontal = 0.dp)
        )
        // Outside the installation stage the first string is always used and isFirst is ignored.
        // Inside it, isFirst picks the second string, else the third; e.g. (true, false) yields
        // the third.
        val confirmText = if (!isInstallationStage) {
            stringProvider().getString(2131952983)
        } else if (isFirst) {
            stringProvider().getString(2131952351)
        } else {
            stringProvider().getString(2131952945)
        }
        // PrimaryButton takes the padding before the click handler, the reverse of TitledButton,
        // so the two calls cannot be swapped without reordering.
        PrimaryButton(
            Modifier.weight(1f), // equal share
            confirmText,
            true,
            true,
            PaddingValues(horizontal = 0.dp),
            confirmOnClick
        )
    }
}

/**
 * Check mark drawn from a drawable resource and tinted with the primary text colour.
 */
@Composable
fun CheckIcon() {
    Icon(
        painter = painterResource(2131230872),
        contentDescription = "Check mark",
        tint = ColorPalette.primaryText,
    )
}

/**
 * One table row: the label takes the leftover width, then two 80dp cells that line up under the
 * two 80dp header labels in OptionList. The icon slot is the plain column and the content slot is
 * the outlined one.
 */
@Composable
fun OptionRow(
    label: String,
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit,
    isLast: Boolean = false
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child needs, so each fillMaxHeight
    // cell stretches to the same height instead of to the parent's full height.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(vertical = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = label,
                color = ColorPalette.primaryText,
                textAlign = TextAlign.Start,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = AppFonts.body),
            )
        }
        // On the last row the bottom corners are clipped before the background is drawn, so the
        // plain column ends rounded like the outlined one.
        Box(
            modifier = Modifier
                .width(80.dp)
                .fillMaxHeight()
                .then(
                    if (isLast) Modifier.clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                    else Modifier
                )
                .background(ColorPalette.surface),
            contentAlignment = Alignment.Center
        ) {
            icon()
        }
        // fillMaxHeight comes before BorderedContainer's own height(36.dp), so the fixed incoming
        // height wins and the cell matches the row height.
        BorderedContainer(Modifier.fillMaxHeight(), isLast) {
            content()
        }
    }
}

/**
 * Header cell for one column, 80dp wide with rounded top corners. When highlighted, it has an
 * accent outline on its sides and top only, left open at the bottom to join the cells below.
 */
@Composable
fun FormattedLabel(
    text: String,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // The border modifier sits outside the clip, so its stroke is not cut by the rounded shape;
    // the padding comes last and only insets the text.
    Box(
        modifier = modifier
            .width(80.dp)
            .fillMaxHeight()
            .then(
                if (isHighlighted) roundedBorder(ColorPalette.accent, 1.dp, true, false, 8.dp)
                else Modifier
            )
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(ColorPalette.surface)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        // Each hyphen is followed by a line break, so a label like "pro-plan" shows as "PRO-" over
        // "PLAN" in the narrow cell.
        Text(
            text = text
                .uppercase()
                .replace("-", "-\n"),
            color = if (isHighlighted) ColorPalette.accent else ColorPalette.secondaryText,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W700, fontFamily = AppFonts.body),
        )
    }
}

/**
 * Root of the panel. The scrolling area takes all height left over by Section, so the buttons stay
 * pinned at the bottom.
 */
@Composable
fun SnackBarContent(
    modifier: Modifier,
    isInstallationStage: Boolean,
    duration: Int,
    laterButtonText: String,
    onLaterClick: () -> Unit,
    onCallToAction: () -> Unit,
    snackBarMessage: Flow<String>,
    isFirst: Boolean,
) {
    // remember keeps one host state across recompositions, so the collector and SnackbarHost below
    // use the same instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, collection starts once on entering composition and stops when it leaves. A
    // different flow passed on a later recomposition is not collected.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so messages are shown one at a
        // time in emission order.
        snackBarMessage.collect { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(ColorPalette.background)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // verticalScroll comes before padding, so the 20dp padding scrolls with the content
            // rather than staying fixed around it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Logo()

                // The duration is substituted before uppercasing; reversed, the lowercase
                // "{duration}" placeholder would no longer match. With duration 7 the placeholder
                // becomes "7".
                val title = if (!isInstallationStage) {
                    stringProvider().getString(2131952985)
                        .replace("{duration}", duration.toString())
                        .uppercase()
                } else {
                    stringProvider().getString(2131952946).uppercase()
                }
                Text(
                    text = title,
                    color = ColorPalette.primaryText,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.W600, fontFamily = AppFonts.title),
                )
                Spacer(Modifier.height(8.dp))

                val subtitle = if (!isInstallationStage) {
                    stringProvider().getString(2131952984)
                } else {
                    stringProvider().getString(2131952944)
                }
                Text(
                    text = subtitle,
                    color = ColorPalette.primaryText,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = AppFonts.body),
                )
                Spacer(Modifier.height(32.dp))

                OptionList(isInstallationStage)

                Spacer(Modifier.height(16.dp))

                // The small footnote appears only outside the installation stage.
                if (!isInstallationStage) {
                    Text(
                        text = stringProvider().getString(2131952949),
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.secondaryText,
                        textAlign = TextAlign.Start,
                        style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W900, fontFamily = AppFonts.body),
                    )
                }
            }

            // The caller's later action becomes the cancel button and the call to action becomes
            // the confirm button.
            Section(
                titleText = laterButtonText,
                onSettingsClicked = onLaterClick,
                onDoneClicked = onCallToAction,
                isInstallationStage = isInstallationStage,
                isFirst = isFirst
            )
        }

        // Declared after the Column inside the Box, so the snackbar draws on top of the panel,
        // anchored 16dp above its bottom.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            snackbar = UiComponentLambdas.snackbar
        )
    }
}

/**
 * Logo image centred in a fixed 100dp square.
 */
@Composable
fun Logo() {
    Box(
        modifier = Modifier.size(100.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(2131231173),
            contentDescription = "Logo",
        )
    }
}

/**
 * Cell of the highlighted column, 80dp by 36dp. Its sides are always outlined and the top never
 * is; the bottom edge and rounded clip appear only when isLast is set. Stacked cells thus continue
 * the header's outline into one closed shape.
 */
@Composable
fun BorderedContainer(
    modifier: Modifier,
    isLast: Boolean,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .width(80.dp)
            .height(36.dp)
            .then(roundedBorder(ColorPalette.accent, 1.dp, false, isLast, 8.dp))
            .then(
                if (isLast) Modifier.clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                else Modifier
            )
            .background(ColorPalette.surface),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Comparison table: a header row with two column labels, then one row per feature
 * with a cell for each column. The second column is outlined as highlighted.
 */
@Composable
fun OptionList(
    isEnable: Boolean
) {
    // Zero spacing keeps the rows touching, so the side strokes of consecutive cells join without
    // gaps.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer fills the label column, pushing both header labels over the two
            // cell columns.
            Spacer(Modifier.weight(1f))
            FormattedLabel(stringProvider().getString(2131952961), false)
            // Only the second header is highlighted, matching the outlined column built by
            // BorderedContainer in each OptionRow.
            FormattedLabel(stringProvider().getString(2131952956), true)
        }

        OptionRow(
            label = stringProvider().getString(2131952978),
            icon = UiComponentLambdas.row1StandardCell,
            content = UiComponentLambdas.row1HighlightedCell
        )
        OptionRow(
            label = stringProvider().getString(2131952955),
            icon = UiComponentLambdas.row2StandardCell,
            content = UiComponentLambdas.row2HighlightedCell
        )
        OptionRow(
            label = stringProvider().getString(2131952938),
            icon = UiComponentLambdas.row3StandardCell,
            content = UiComponentLambdas.row3HighlightedCell
        )
        OptionRow(
            label = stringProvider().getString(2131952939),
            icon = UiComponentLambdas.row4StandardCell,
            content = UiComponentLambdas.row4HighlightedCell
        )
        // isEnable receives isInstallationStage from SnackBarContent, so it swaps this label and
        // those of the last two rows between two strings.
        OptionRow(
            label = if (!isEnable) stringProvider().getString(2131952935) else stringProvider().getString(2131952941),
            icon = UiComponentLambdas.row5StandardCell,
            content = UiComponentLambdas.row5HighlightedCell
        )
        OptionRow(
            label = stringProvider().getString(2131952948),
            icon = UiComponentLambdas.row6StandardCell,
            content = UiComponentLambdas.row6HighlightedCell
        )
        OptionRow(
            label = stringProvider().getString(2131952982),
            icon = UiComponentLambdas.row7StandardCell,
            content = UiComponentLambdas.row7HighlightedCell
        )
        OptionRow(
            label = if (!isEnable) stringProvider().getString(2131952952) else stringProvider().getString(2131952943),
            icon = UiComponentLambdas.row8StandardCell,
            content = UiComponentLambdas.row8HighlightedCell
        )
        // isLast closes the outline's bottom and rounds both columns' bottom corners; it must be
        // set on exactly the final row.
        OptionRow(
            label = if (!isEnable) stringProvider().getString(2131952940) else stringProvider().getString(2131952942),
            icon = UiComponentLambdas.row9StandardCell,
            content = UiComponentLambdas.row9HighlightedCell,
            isLast = true
        )
    }
}

/**
 * Bold centred text, dimmed to the secondary colour when isEnable is false.
 */
@Composable
fun ColoredText(
    text: String,
    isEnable: Boolean = true
) {
    Text(
        text = text,
        color = if (isEnable) ColorPalette.primaryText else ColorPalette.secondaryText,
        textAlign = TextAlign.Center,
        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W700, fontFamily = AppFonts.body),
    )
}

/**
 * Two stacked centred lines, a bold 14sp title over a 10sp subtitle, both dimmed together when
 * isEnable is false.
 */
@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String,
    isEnable: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = if (isEnable) ColorPalette.primaryText else ColorPalette.secondaryText,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W700, fontFamily = AppFonts.body),
        )
        Text(
            text = subtitle,
            color = if (isEnable) ColorPalette.primaryText else ColorPalette.secondaryText,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W500, fontFamily = AppFonts.body),
        )
    }
}

/**
 * Bottom action block. Outside the installation stage it adds an uppercased prompt and a 16dp gap
 * above the buttons.
 */
@Composable
fun Section(
    modifier: Modifier = Modifier,
    titleText: String,
    onSettingsClicked: () -> Unit,
    onDoneClicked: () -> Unit,
    isInstallationStage: Boolean,
    isFirst: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorPalette.background)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!isInstallationStage) {
            Text(
                text = stringProvider().getString(2131952950).uppercase(),
                color = ColorPalette.primaryText,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = AppFonts.title),
            )
            Spacer(Modifier.height(16.dp))
        }
        ConfirmButtons(titleText, onSettingsClicked, onDoneClicked, isInstallationStage, isFirst)
    }
}

/**
 * Outline with both side edges always drawn; the top and bottom edges, with their
 * rounded corners, only when [drawTop] / [drawBottom] are set.
 */
fun roundedBorder(color: Color, width: Dp, drawTop: Boolean, drawBottom: Boolean, radius: Dp): Modifier =
    Modifier.drawWithContent {
        // Content is drawn first so the outline is painted over it.
        drawContent()
        val strokeWidth = width.toPx()
        val cornerRadius = radius.toPx()
        // A stroke is centred on its path, so every edge is inset by half the stroke width to stay
        // inside the bounds. With a 2px stroke, left is 1 and right is width minus 1.
        val half = strokeWidth / 2
        val left = half
        val right = size.width - half
        val topY = half
        val bottomY = size.height - half
        val path = Path().apply {
            // With a bottom edge the path starts just above the bottom-left curve. Otherwise it
            // starts at the full height, so the side line reaches the edge and meets the next
            // cell.
            moveTo(left, if (drawBottom) bottomY - cornerRadius else size.height)
            if (drawTop) {
                lineTo(left, topY + cornerRadius)
                // Each corner is a quadratic curve whose control point is the corner itself,
                // turning from the side edge into the top edge over cornerRadius pixels.
                quadraticBezierTo(left, topY, left + cornerRadius, topY)
                lineTo(right - cornerRadius, topY)
                quadraticBezierTo(right, topY, right, topY + cornerRadius)
            } else {
                // Without a top edge the left side runs to y = 0, then the pen jumps to the top
                // right without drawing, so no top line appears.
                lineTo(left, 0f)
                moveTo(right, 0f)
            }
            // The bottom branch traces the right side, the bottom-right curve, the bottom edge and
            // the bottom-left curve, ending at the path's start point.
            if (drawBottom) {
                lineTo(right, bottomY - cornerRadius)
                quadraticBezierTo(right, bottomY, right - cornerRadius, bottomY)
                lineTo(left + cornerRadius, bottomY)
                quadraticBezierTo(left, bottomY, left, bottomY - cornerRadius)
            } else {
                // Without a bottom edge the right side runs to the full height, open at the bottom
                // like the left side.
                lineTo(right, size.height)
            }
        }
        drawPath(path, color, style = Stroke(strokeWidth))
    }

/**
 * Each call reads the application context from the current composition and casts it to
 * BaseApplication; any other application type makes the cast throw ClassCastException.
 */
@Composable
fun stringProvider(): StringProvider {
    val context = LocalContext.current.applicationContext
    return (context as BaseApplication).stringProvider
}
