package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.logging.LogLevel
import app.logging.Logger2
import app.tasks.ImageLoaderBuilder
import cache.CacheSet
import cache.CacheWrapper
import cache.MemoryCache
import coroutines.ShareGuard
import loader.ImageLoaderRequest
import request.DrawableResult
import request.ImageRequestBuilder

object BitmapLoader {

    @JvmField
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Suspends until the request finishes and returns null when no drawable was produced.
     */
    suspend fun loadBitmap(
        context: Context,
        url: String
    ): Bitmap? {
        // A new loader is built on every call and nothing is shared between calls.
        val imageLoader = ImageLoaderBuilder(context)
            .build()

        val builder = ImageRequestBuilder(context)
        builder.data = url
        builder.cacheSet = CacheWrapper(
            CacheSet(
                memoryCache = MemoryCache(2 * 1024),
                diskCache = MemoryCache(2 * 1024)
            )
        )
        builder.clearResolvedValues()
        builder.memoryPolicy = 2
        builder.diskPolicy = 2
        // Hardware bitmaps cannot be read in software, so they are turned off to keep the returned
        // bitmap usable.
        builder.allowHardware = false
        val request = builder.build()

        val result = ShareGuard.runScoped(ImageLoaderRequest(imageLoader, null, request))
        // The cast throws if the drawable is not a BitmapDrawable.
        return if (result is DrawableResult) {
            (result.drawable as BitmapDrawable).bitmap
        } else {
            null
        }
    }

    /**
     * Writes the bitmap as a PNG under the app's external cache folder (the internal one when no
     * external storage is mounted), at [name], and returns the file's path; null when the write
     * fails.
     */
    fun saveToExternalCache(bitmap: Bitmap, context: Context, name: String): String? =
        try {
            val file = java.io.File(context.externalCacheDir ?: context.cacheDir, name.trimStart('/'))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.path
        } catch (e: java.io.IOException) {
            logger.error("BitmapLoader saveToExternalCache failed", e)
            null
        }
}
