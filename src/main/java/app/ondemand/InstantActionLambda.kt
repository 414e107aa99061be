/*
 * Runs one instant action for one camera when invoked as a click handler. The integer action type
 * chooses between opening the streaming player, taking a photo and recording a video, and every
 * branch then calls the view model's sendStartEvent.
 */
package app.ondemand

import app.camera.CameraModel
import app.camera.GalleryVideoHdApi
import home.HomeActivityDirector

class InstantActionLambda(
    private val viewModel: InstantRequestViewModel,
    private val camera: CameraModel,
    private val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 and 1 are matched, so any other value, negative ones included, records video.
        when (actionType) {
            0 -> { // Stream
                viewModel.logger.debug("InstantRequestViewModel getActionByType stream clicked")
                (viewModel.galleryNavigationDelegate as HomeActivityDirector).goToStreamingPlayer(camera.id)
                viewModel.sendStartEvent()
            }

            1 -> { // Take Photo
                viewModel.logger.debug("InstantRequestViewModel getActionByType take_photo clicked")
                viewModel.handleTakePhotoVideoAction(
                    action = GalleryVideoHdApi.TAKE_PHOTO,
                    camera = camera,
                )
                viewModel.sendStartEvent()
            }

            else -> { // Record video
                viewModel.logger.debug("InstantRequestViewModel getActionByType take_video clicked")
                viewModel.handleTakePhotoVideoAction(
                    action = GalleryVideoHdApi.TAKE_VIDEO,
                    camera = camera,
                )
                viewModel.sendStartEvent()
            }
        }
    }
}
