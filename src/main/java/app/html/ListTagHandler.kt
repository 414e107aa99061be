package app.html

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

/**
 * Lists for Html.fromHtml where the framework leaves them to a tag handler: each `li` item gets a
 * [BulletSpan] on its own line (the caller swaps those for [CustomBulletSpan]s); other tags pass.
 */
class ListTagHandler : Html.TagHandler {
    private val itemStarts = ArrayDeque<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals("li", ignoreCase = true)) return
        if (output.isNotEmpty() && output.last() != '\n') output.append('\n')
        if (opening) {
            itemStarts.addLast(output.length)
        } else {
            val start = itemStarts.removeLastOrNull() ?: return
            if (output.length > start) output.setSpan(BulletSpan(), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
