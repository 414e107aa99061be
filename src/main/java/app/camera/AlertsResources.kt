/*
 * Resolves fonts and offers static helpers for alerts. The image-loader callbacks do nothing, and
 * onRequest always returns null. resolveFont ranks a font lookup by comparing its status with its
 * count. The companion builds typefaces and maps level strings to severities.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import font.FontFlags
import app.font.FontWeight
import fontprovider.FontProvider
import fontprovider.FontRequest
import fontprovider.FontResult
import imageloader.ImageLoaderListener
import imageloader.ImageResult
import imageloader.KeyValueMap
import java.util.Locale

class AlertsResources : ImageLoaderListener, FontProvider {
    override fun onErrorCode(n: Int) {}

    override fun onCancel() {}

    override fun onRequest(keyValueMap: KeyValueMap): ImageResult? {
        return null
    }

    override fun onComplete(keyValueMap: KeyValueMap, bitmap: Bitmap, map: Map<*, *>, i: Int) {}

    /**
     * Stores the lookup status and count in the result and derives order from them: 0 when both
     * are zero, -1 when status is at least count, otherwise 1. For example, status 0 with count 0
     * gives 0, status 5 with count 5 gives -1, and status 2 with count 4 gives 1.
     */
    override fun resolveFont(context: Context, str: String, fontRequest: FontRequest): FontResult {
        val result: FontResult = FontResult()
        val lookupStatus = fontRequest.lookupStatus(context, str)
        result.status = lookupStatus
        // The boolean passed to lookupCount is true only when the status is zero.
        val lookupCount = if (lookupStatus != 0) {
            fontRequest.lookupCount(context, str, false).also { result.count = it }
        } else {
            fontRequest.lookupCount(context, str, true).also { result.count = it }
        }
        var i = 1
        if (lookupStatus == 0 && lookupCount == 0) {
            i = 0
        } else if (lookupStatus >= lookupCount) {
            i = -1
        }
        result.order = i
        return result
    }

    companion object {
        @JvmField
        var instance: AlertsResources? = null

        @JvmStatic
        fun createTypeface(
            str: String?,
            fontWeight: FontWeight,
            i: Int,
        ): Typeface {
            // Returns the plain default typeface only when flag 0 is set, weight is NORMAL and no
            // family name is given. Otherwise the named family, or the default, is recreated with
            // the weight, and flag 1 is passed as the italic argument.
            return if (FontFlags.hasFlag(
                    i,
                    0
                ) && fontWeight == FontWeight.NORMAL && (str == null || str.isEmpty())
            ) {
                Typeface.DEFAULT
            } else {
                Typeface.create(
                    str?.let { Typeface.create(it, 0) } ?: Typeface.DEFAULT,
                    fontWeight.weight,
                    FontFlags.hasFlag(i, 1)
                )
            }
        }

        @JvmStatic
        fun parseLevel(str: String): HealthAlertSeverity {
            // Matching ignores case under Locale.ROOT, so "Critical" maps to CRITICAL; any other
            // string, empty included, yields NA.
            return when (str.lowercase(Locale.ROOT)) {
                "warning" -> HealthAlertSeverity.WARNING
                "critical" -> HealthAlertSeverity.CRITICAL
                else -> HealthAlertSeverity.NA
            }
        }
    }
}
