package app.applink.prefs

import android.app.Application
import coil.ImageLoader

/**
 * The one image loader of the app, so that every screen shares its memory and disk caches.
 */
class ImageLoaderHelper(application: Application) {

  val imageLoader: ImageLoader = ImageLoader.Builder(application).build()

  val loader: ImageLoader get() = imageLoader
}
