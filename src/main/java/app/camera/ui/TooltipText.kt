/*
 * Shows a label row whose tooltip popup can lead to a full dialog. LabelWithTooltip keeps an
 * isShowDialog flag. While the flag is false, the popup's TooltipText may add an underlined
 * read-more link marked with a string annotation. A click on that link calls back and sets the
 * flag, which hides the popup and shows InfoDialog until it is dismissed. The JvmName annotation
 * names the generated class TooltipText.
 */
@file:JvmName("TooltipText")
package app.camera.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.InfoDialog
import app.components.LeadingIcon
import app.theme.ColorPalette
import app.theme.TextStyles
import app.components.TooltipPopup

@Composable
fun TooltipText(
    tooltipsText: String,
    readMoreText: String,
    isReadMoreEnabled: Boolean,
    hasLongContent: Boolean,
    onReadMoreClick: (String) -> Unit
) {
    // The body text color tells long content from short content.
    val tooltipText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = if (hasLongContent) ColorPalette.textActive else ColorPalette.textInactive,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        ) {
            append(tooltipsText)
        }

        if (isReadMoreEnabled) {
            // Tags the read-more part so a click on it can be recognized.
            pushStringAnnotation(tag = "ReadMore", annotation = "ReadMore")
            withStyle(
                SpanStyle(
                    color = ColorPalette.link,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The annotation is pushed before this span, so the leading space is tagged too
                // and a click on it also counts as read-more.
                append(" $readMoreText")
            }
            // pop closes the annotation so nothing added later gets tagged.
            pop()
        }
    }
    // A click maps to a character offset. Only annotations covering that offset are returned. For
    // example, with tooltipsText "Hi" and readMoreText "More", the tagged range is offsets 2 to 6.
    // A click at 4 fires the callback with "ReadMore", while a click at 1 finds nothing and does
    // nothing.
    ClickableText(
        text = tooltipText,
        modifier = Modifier.width(160.dp).padding(4.dp),
        onClick = { offset ->
            tooltipText.getStringAnnotations(tag = "ReadMore", start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation -> onReadMoreClick(annotation.item) }
        }
    )
}

@Composable
fun LabelWithTooltip(
    modifier: Modifier,
    name: String,
    tooltip: String,
    toolTipReadMoreTexT: String,
    tooltipDialogContent: String,
    tooltipDialogButtonText: String,
    hasLongContent: Boolean = true,
    isReadMoreEnabled: Boolean = true,
    isTooltip: Boolean = false
) {
    // The remembered flag keeps its value across recompositions. It drives the choice between the
    // popup and the dialog.
    var isShowDialog by remember { mutableStateOf(false) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its 10 dp gap appear only for tooltip rows.
        if (isTooltip) {
            LeadingIcon()
            Spacer(modifier = Modifier.width(10.dp))
        }
        // A weight of 1f gives the name all leftover width, which pushes the popup to the end of
        // the row.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = if (hasLongContent) ColorPalette.textActive else ColorPalette.textInactive,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = TextStyles.secondaryFontFamily
            )
        )
        // The popup is hidden while the dialog is open. Its link is shown only when
        // tooltipDialogContent is non-empty. So with empty dialog content, the popup shows plain
        // text and the dialog can never be opened.
        if (!isShowDialog && hasLongContent && isReadMoreEnabled) {
            TooltipPopup(
                content = {
                    TooltipText(
                        tooltipsText = tooltip,
                        readMoreText = toolTipReadMoreTexT,
                        isReadMoreEnabled = tooltipDialogContent.isNotEmpty(),
                        hasLongContent = hasLongContent,
                        onReadMoreClick = { isShowDialog = true }
                    )
                }
            )
        }
        // Dismissing clears the flag, and the popup returns on the next composition.
        if (isShowDialog) {
            InfoDialog(
                text = tooltipDialogContent,
                buttonText = tooltipDialogButtonText,
                onDismiss = { isShowDialog = false }
            )
        }
    }
}
