package gallery

import app.model.CameraId

/**
 * What the gallery screens ask of the home screen's navigation.
 */
interface GalleryNavigationDelegate {
    /** Opens the fragment of the given class name, with its arguments model if any. */
    fun navigateToFragment(fragmentClassName: String, arguments: Any? = null)

    fun openInstantVideoSelection()

    /** Opens the plans screen, where more HD photos and videos can be bought. */
    fun navigateToPlans()

    fun displayInsidersUpgradePopup()

    fun displayLearnMorePopup()

    fun onCameraClicked(cameraId: CameraId)

    fun onCameraLongClicked(cameraId: CameraId)
}
