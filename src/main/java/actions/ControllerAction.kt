package actions

import app.photoviewer.PhotoViewerController

/**
 * An action on the photo viewer's controller. Kind 5 (the only one built, by the viewer's photo list collector when
 * the list is empty, at once or after the fullscreen animation) closes the viewer with its transition.
 */
class ControllerAction(private val controller: PhotoViewerController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = controller.photoViewerTransitionAnimationController.closePhotoViewer()
}
