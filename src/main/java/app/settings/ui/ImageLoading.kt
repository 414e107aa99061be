/*
 * Loads an image from a URL into an ImageView with Coil, choosing one of three request setups
 * according to which optional arguments are given.
 */
package app.settings.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

fun ImageView.LogbookListItem(
    url: String?,
    imageLoader: ImageLoader,
    fallbackUrl: String? = null,
    onSuccess: ((ImageRequest, SuccessResult) -> Unit)? = null,
    onError: ((ImageRequest, ErrorResult) -> Unit)? = null,
    placeholder: Drawable? = null
) {
    // With a fallback, the URL also serves as the memory and disk cache key. A failure reloads the
    // view from fallbackUrl through the last branch, since the nested call passes no fallback or
    // callbacks.
    if (fallbackUrl != null) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .memoryCacheKey(url)
            .diskCacheKey(url)
            .placeholder(placeholder)
            .target(
                onStart = { setImageDrawable(it) },
                onError = { LogbookListItem(fallbackUrl, imageLoader) },
                onSuccess = { setImageDrawable(it) }
            )
            .build()
        imageLoader.enqueue(request)
    } else if (onSuccess != null && onError != null) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .placeholder(placeholder)
            .listener(onError = onError, onSuccess = onSuccess)
            .build()
        imageLoader.enqueue(request)
    } else {
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .placeholder(placeholder)
            // Default error image.
            .error(context.getDrawable(2131231079))
            .build()
        imageLoader.enqueue(request)
    }
}
