package app.photoviewer

/** Forwards the gallery's photo list to the controller. */
internal suspend fun collectPhotoList(controller: PhotoViewerController) {
    val flow = controller.ownedGalleryFragment.galleryState
    // Branch 0 expects GalleryData; an empty list takes the action 5 path.
    val collector = PhotoViewerFlowCollector2(controller, 0)
    flow.collect(collector)
}
