package app.gallery4

import app.api.provider.ApiProvider

/**
 * Keeps the photo delegate's API on the latest service that the provider publishes; runs as long
 * as the provider's flow does.
 */
class GalleryDelegateSessionCollector(
    private val apiProvider: ApiProvider,
    private val delegate: GalleryPhotoNetworkDelegate,
) {
    suspend fun updateSession() {
        apiProvider.apiServiceFlow.collect {
            delegate.galleryApi = it.create(GalleryApi::class.java)
        }
    }
}
