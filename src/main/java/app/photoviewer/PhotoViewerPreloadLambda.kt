/*
 * Passes the page item's stream video URL to the share helper's streaming download.
 */
package app.photoviewer

internal suspend fun preloadStreamingVideo(controller: PhotoViewerController, pageItem: PhotoItem) {
    val shareHelper = controller.photoViewerShareHelper
    val streamVideoUrl = pageItem.streamVideoUrl
    shareHelper.downloadStreamingVideo(streamVideoUrl)
}
