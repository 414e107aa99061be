/*
 * Hands the controller's pending text to the save helper's video-to-gallery download.
 */
package app.photoviewer

internal suspend fun loadPendingVideo(controller: PhotoViewerController) {
    val saveHelper = controller.photoViewerSaveHelper
    val pendingText = controller.pendingText
    saveHelper.downloadVideoToGallery(pendingText)
}
