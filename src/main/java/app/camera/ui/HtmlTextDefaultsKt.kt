/*
 * Shows HTML-formatted text inside a compose layout by hosting a platform TextView through
 * AndroidView. The markup is converted to a Spanned in the legacy HTML mode. The text appearance
 * resource is applied before the text is set, both when the view is created and on each update.
 */
package app.camera.ui

import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.Modifier

@Composable
fun htmlTextWithDefaults(
    modifier: Modifier = Modifier.Companion,
    htmlText: String,
    textAppearance: Int = 2132017467,
) {
    // The HTML is parsed and the appearance set in factory and again in update on recomposition.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setTextAppearance(textAppearance)
                text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            }
        },
        update = { textView ->
            textView.setTextAppearance(textAppearance)
            textView.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        },
        modifier = modifier
    )
}
