/*
 * Shows a gallery thumbnail loaded through Coil, with a gray placeholder while loading, one
 * fallback URL tried after a failure, and an error drawable when no usable URL remains.
 * setImageUrl uses imageKey to decide whether to start a new load or retry the current one.
 * loadImage checks the URL and hands it to the shared loadImage helper. The success and error
 * callbacks then update loadState and consume the pending fallback.
 */
package dalritor.applink.gallery.widget

import imagestate.ImageLoadState

import common.loadImage

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import dalritor.applink.gallery.R

/** An ImageView for photo galleries that loads its images with Coil. */
class GalleryImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs, 0) {

    private val placeholderDrawable =
        ColorDrawable(context.getColor(R.color.color_backgrounds_gray_darkShady))
    val errorDrawable =
        context.getDrawable(R.drawable.svg_generic_photo_thumbnail)

    var loadState = ImageLoadState.PLACEHOLDER
    private var currentKey = ""
    /**
     * Holds at most one fallback per load; it is cleared before the fallback is tried, so a second
     * failure ends the chain.
     */
    private var pendingFallbackUrl: String? = null
    private var pendingLoader: ImageLoader? = null

    fun setImageUrl(
        url: String,
        fallbackUrl: String,
        imageKey: String?,
        imageLoader: ImageLoader,
    ) {
        // A null key shows the error drawable but leaves currentKey and loadState unchanged.
        if (imageKey == null) {
            setImageDrawable(errorDrawable)
            return
        }
        // Same key: reload only if the last attempt is still a placeholder or failed, so a
        // successful image is not fetched again on rebind.
        if (currentKey == imageKey) {
            if (loadState == ImageLoadState.PLACEHOLDER ||
                loadState == ImageLoadState.ERROR
            ) {
                pendingFallbackUrl = fallbackUrl
                pendingLoader = imageLoader
                loadImage(url, imageLoader)
            }
            return
        }
        currentKey = imageKey
        loadState = ImageLoadState.PLACEHOLDER
        setImageDrawable(placeholderDrawable)
        pendingFallbackUrl = fallbackUrl
        pendingLoader = imageLoader
        loadImage(url, imageLoader)
    }

    fun loadImage(url: String, imageLoader: ImageLoader) {
        // A URL that OkHttp cannot parse as http or https skips the network. The fallback is tried
        // once; otherwise the error drawable is shown without changing loadState.
        if (url.toHttpUrlOrNull() == null) {
            val next = pendingFallbackUrl
            pendingFallbackUrl = null
            if (next != null) {
                loadImage(next, imageLoader)
                return
            }
            setImageDrawable(errorDrawable)
            return
        }
        // Named arguments select the imported common helper, not this two-parameter member.
        loadImage(
            imageView = this,
            photoUrl = url,
            loader = imageLoader,
            onSuccess = ::loadImageOnSuccess,
            onError = ::loadImageOnError,
        )
    }

    private fun loadImageOnSuccess(request: ImageRequest, result: SuccessResult) {
        pendingFallbackUrl = null
        loadState = ImageLoadState.SUCCESS
    }

    /**
     * For example, a failing url A loads fallback B with the stored loader; if B also fails, the
     * fallback is already null and loadState becomes ERROR.
     */
    private fun loadImageOnError(request: ImageRequest, result: ErrorResult) {
        val next = pendingFallbackUrl
        val loader = pendingLoader
        pendingFallbackUrl = null
        if (next != null && loader != null) {
            loadImage(next, loader)
            return
        }
        loadState = ImageLoadState.ERROR
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
