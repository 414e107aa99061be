package app.camera.ui

import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView as AndroidViewHost
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

@Composable
fun htmlTextWithDefaults(
    modifier: Modifier2 = ModifierCompanion,
    htmlText: String,
    textAppearance: Int = 2132017467,
) {
    // The HTML is parsed and the appearance set in factory and again in update on recomposition.
    AndroidViewHost(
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
