package app.settings.ui

import android.content.Intent
import android.view.View
import app.camera.ui.resolveParent
import app.pagerender.StyleAttrs
import app.pagerender.PressureTrend
import app.pagerender.TitleBehavior
import app.pagerender.ViewTag
import com.rajat.pdfviewer.PdfViewerActivity

/**
 * Every theme attribute has a fallback, and the title_behavior intent extra takes precedence over
 * the theme.
 */
fun readViewerConfig(context: PdfViewerActivity, intent: Intent): PressureTrend {
    val resolvedAttrs = context.theme.obtainStyledAttributes(StyleAttrs.attrsThird)

    // Both a missing attribute and a read that throws give true.
    val showDivider = try { resolvedAttrs.getBoolean(3, true) } catch (e: Exception) { true }

    // Drawable at index 0, with a bundled fallback
    val dividerDrawable = resolvedAttrs.getDrawable(0)
        ?: context.getDrawable(R.drawable.divider)

    // Color at index 6
    val defaultTint = context.getColor(R.color.default_bg)
    val toolbarTintColor = try { resolvedAttrs.getColor(6, defaultTint) } catch (e: Exception) { defaultTint }

    // Resource id at index 5
    val progressBarColor = try { resolvedAttrs.getResourceId(5, 2132018500) } catch (e: Exception) { 2132018500 }

    // Title behavior: the intent extra overrides the int at index 4
    val titleBehaviorIntExtra = intent.getIntExtra("title_behavior", -1)
    // -1 marks the extra as absent, so passing -1 defers to the theme value.
    val titleBehaviorInt = if (titleBehaviorIntExtra != -1) titleBehaviorIntExtra else resolvedAttrs.getInt(4, TitleBehavior.MULTI_LINE_WRAP.ordinal)
    // Any other value, including an out-of-range extra, maps to MULTI_LINE_WRAP.
    val titleBehaviorEnum = when (titleBehaviorInt) {
        0 -> TitleBehavior.SINGLE_LINE_ELLIPSIS
        1 -> TitleBehavior.SINGLE_LINE_SCROLLABLE
        2 -> TitleBehavior.MULTI_LINE_ELLIPSIS
        else -> TitleBehavior.MULTI_LINE_WRAP
    }

    val titleFontColor = try { resolvedAttrs.getColor(2, context.getColor(android.R.color.white)) } catch (e: Exception) { context.getColor(android.R.color.white) }

    // Recycled only after every read, because the array cannot be read once recycled.
    resolvedAttrs.recycle()

    return PressureTrend(
        defDivider = showDivider,
        defDividerWidth = toolbarTintColor,
        divider = dividerDrawable,
        progressBarColor = progressBarColor,
        titleFormat = titleBehaviorEnum,
        titleColor = titleFontColor
    )
}

/**
 * Walk the view tree upward (via [resolveParent]) and return the first
 * [ViewTag] found via [View.getTag], or null if no ancestor carries one.
 */
fun View.findParentTag(): ViewTag? {
    // Starts at this view, so its own tag wins over any ancestor's tag.
    var current: View? = this
    while (current != null) {
        val tag = current.getTag(R.id.app_res_id)
        if (tag is ViewTag) return tag
        // The walk ends when the parent is missing or is not a View.
        current = resolveParent(current) as? View
    }
    return null
}

/**
 * Store [tag] on this view; null clears it.
 */
fun View.setViewTag(tag: ViewTag?) {
    setTag(R.id.app_res_id,tag)
}
