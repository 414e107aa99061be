/*
 * Pairs a decoded bitmap drawable with a flag saying whether sampling was applied.
 */
package image.decode

import android.graphics.drawable.BitmapDrawable

internal data class DecodeResult(
    val drawable: BitmapDrawable,
    val isSampled: Boolean,
)
