package uikit

import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Loads [url] into this view with [imageLoader]; when that fails, [fallbackUrl] is loaded instead
 * (a video page's thumbnail falls back to the photo's other size).
 */
fun ImageView.loadImage(url: String, imageLoader: ImageLoader, fallbackUrl: String) {
    val view = this
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(view)
        .listener(onError = { _, _ ->
            if (fallbackUrl.isNotEmpty() && fallbackUrl != url) {
                imageLoader.enqueue(ImageRequest.Builder(view.context).data(fallbackUrl).target(view).build())
            }
        })
        .build()
    imageLoader.enqueue(request)
}
