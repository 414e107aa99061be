package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.logging.LogLevel
import app.logging.Logger2
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult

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
        val imageLoader = ImageLoader.Builder(context)
            .build()

        val builder = ImageRequest.Builder(context)
        builder.data(url)
        // Decoded at most 2048 x 2048 px.
        builder.size(2 * 1024, 2 * 1024)
        // Caches are written but not read, so each call fetches the current image.
        builder.memoryCachePolicy(CachePolicy.WRITE_ONLY)
        builder.diskCachePolicy(CachePolicy.WRITE_ONLY)
        // Hardware bitmaps cannot be read in software, so they are turned off to keep the returned
        // bitmap usable.
        builder.allowHardware(false)
        val request = builder.build()

        val result = imageLoader.execute(request)
        // The cast throws if the drawable is not a BitmapDrawable.
        return if (result is SuccessResult) {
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
