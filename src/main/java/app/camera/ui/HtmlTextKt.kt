/*
 * Renders HTML as compose text with clickable links. The HTML is parsed into a platform Spanned,
 * and its bold, italic, underline and URL spans are copied as style ranges onto an
 * AnnotatedString. Each URL range also gets a "URL" string annotation holding the link target.
 * ClickableText maps a tap offset back to that annotation and passes the URL to onLink.
 */
package app.camera.ui

import android.graphics.Typeface
import android.text.Html
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.layout.SizeModifiers
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.ColorPalette
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString.Builder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.ClickableText

@Composable
fun htmlText(
    htmlText: String,
    modifier: Modifier,
    textStyle: TextStyle,
    linkColor: Color = ColorPalette.argbColor01,
    onLink: (String) -> Unit = {}
) {
    // Keyed on htmlText, so parsing reruns only when the markup changes, and the conversion below
    // reruns only when the parsed result does.
    val spanned = remember(htmlText) {
        Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
    }

    val annotated = remember(spanned) {
        val builder = Builder()
        // The plain text is appended unchanged, so span offsets taken from the Spanned index the
        // same characters in the builder.
        builder.append(spanned.toString())
        val text = spanned.toString()

        // Apply style spans (bold, italic)
        for (span in spanned.getSpans(0, text.length, StyleSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // Only plain BOLD and ITALIC are mapped; any other style value, such as
            // Typeface.BOLD_ITALIC, adds no style.
            when (span.style) {
                Typeface.BOLD -> builder.addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start,
                    end
                )

                Typeface.ITALIC -> builder.addStyle(
                    SpanStyle(fontStyle = FontStyle(1)),
                    start,
                    end
                )
            }
        }

        // Apply underline spans
        for (span in spanned.getSpans(0, text.length, UnderlineSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        }

        // Apply URL spans (color + underline + "URL" annotation)
        for (span in spanned.getSpans(0, text.length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            builder.addStyle(
                SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                ),
                start,
                end
            )
            builder.addStringAnnotation("URL", span.url, start, end)
        }
        builder.toAnnotatedString()
    }

    ClickableText(
        text = annotated,
        modifier = SizeModifiers.fillMaxWidth(modifier, 1.0f),
        style = textStyle,
        onClick = { offset ->
            annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                // Only the first URL annotation covering the tapped character is used; a tap
                // outside every link range calls nothing.
                onLink(it.item)
            }
        }
    )
}
