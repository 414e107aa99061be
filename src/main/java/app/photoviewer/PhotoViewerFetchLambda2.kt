/*
 * Passes the page item's stream video URL to the save helper's gallery download.
 */
package app.photoviewer

internal suspend fun fetchStreamingVideo(controller: PhotoViewerController, pageItem: PhotoItem) {
    val saveHelper = controller.photoViewerSaveHelper
    val streamVideoUrl = pageItem.streamVideoUrl
    saveHelper.downloadStreamingVideoToGallery(streamVideoUrl)
}
