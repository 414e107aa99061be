/*
 * Builds an ImageLabels set of strings from theme attributes and estimates how much memory a
 * bitmap uses. loadLabels reads StyleAttrs.attrsSecond once and resolves twelve entries through
 * getStringAttr. Each entry falls back to a bundled string resource when the theme leaves it
 * unset, and the TypedArray is recycled at the end. getAllocationSize is independent of the label
 * code.
 */
package app.settings.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import app.pagerender.ImageLabels
import app.pagerender.StyleAttrs

fun loadLabels(context: Context): ImageLabels {
    val attributes = context.obtainStyledAttributes(
        StyleAttrs.attrsSecond
    )

    // Each index is a position in StyleAttrs.attrsSecond, not in this field order, so sizeLabel
    // reads index 1 and sizeSuffix reads index 0. Reordering that array means updating every index
    // here.
    return ImageLabels(
        sizeLabel = getStringAttr(
            attributes,
            context,
            1,
            R.string.blur_label_maximum_size
        ),

        sizeSuffix = getStringAttr(
            attributes,
            context,
            0,
            R.string.blur_label_maximum_size_suffix
        ),

        widthHint = getStringAttr(
            attributes,
            context,
            3,
            R.string.blur_label_width_hint
        ),

        heightHint = getStringAttr(
            attributes,
            context,
            4,
            R.string.blur_label_height_hint
        ),

        defaultSuffix = getStringAttr(
            attributes,
            context,
            2,
            R.string.blur_label_default_suffix
        ),

        horizontalPadding = getStringAttr(
            attributes,
            context,
            10,
            R.string.blurspace_label_horizontal_padding
        ),

        verticalPadding = getStringAttr(
            attributes,
            context,
            11,
            R.string.blurspace_label_vertical_padding
        ),

        maxWidthHint = getStringAttr(
            attributes,
            context,
            6,
            R.string.blurspace_label_max_width_hint
        ),

        innerGridSize = getStringAttr(
            attributes,
            context,
            9,
            R.string.blurspace_label_inner_grid_size
        ),

        defaultValLabel = getStringAttr(
            attributes,
            context,
            5,
            R.string.blurspace_label_default_val
        ),

        cornerRadius = getStringAttr(
            attributes,
            context,
            8,
            R.string.blurspace_label_corner_radius
        ),

        outerGridSize = getStringAttr(
            attributes,
            context,
            7,
            R.string.blurspace_label_outer_grid_size
        )
    ).also {
        // The also block runs only after the ImageLabels constructor has received every string, so
        // no getString call reads a recycled array.
        attributes.recycle()
    }
}

fun getStringAttr(
    attributes: TypedArray,
    context: Context,
    index: Int,
    defaultRes: Int
): String {
    // A null from getString, meaning the attribute is absent, falls back to the string resource
    // defaultRes.
    return attributes.getString(index) ?: context.getString(defaultRes)
}

fun getAllocationSize(bitmap: Bitmap): Int {
    // A recycled bitmap has no pixel storage to measure, so this throws IllegalStateException
    // instead of returning a size.
    if (bitmap.isRecycled) {
        throw IllegalStateException(
            "Cannot obtain size for recycled bitmap: $bitmap " +
                    "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
        )
    }

    // allocationByteCount can be larger than the pixel data when a reused bitmap keeps a bigger
    // buffer. The catch branch computes only width times height times bytes per pixel.
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        val width = bitmap.width
        val height = bitmap.height
        val pixelCount = width * height

        // For example, a 100 x 50 RGB_565 bitmap gives 5000 * 2 = 10000 bytes. ARGB_8888, a null
        // config and any unlisted config all count as 4 bytes per pixel.
        val bytesPerPixel: Int = when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565,
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }

        bytesPerPixel * pixelCount
    }
}
