/*
 * Loads an image URL into an ImageView through a Coil loader and forwards the outcome to the
 * caller's callbacks.
 */
package common

import android.widget.ImageView
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Loads [photoUrl] into [imageView] through [loader], reporting the outcome to the callbacks. */
fun loadImage(
    imageView: ImageView,
    photoUrl: String,
    loader: ImageLoader,
    onSuccess: (ImageRequest, SuccessResult) -> Unit,
    onError: (ImageRequest, ErrorResult) -> Unit,
) {
    val request = ImageRequest.Builder(imageView.context)
        .data(photoUrl)
        .target(imageView)
        .listener(
            onError = { request, result -> onError(request, result) },
            onSuccess = { request, result -> onSuccess(request, result) },
        )
        .build()
    // enqueue returns at once; the request runs in the background, and one of the two callbacks
    // runs when it ends.
    loader.enqueue(request)
}
