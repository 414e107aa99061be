package app.permission.camera

import app.base.BaseActivity
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnPause
import app.welcome.ResultContract
import dalritor.applink.onboarding.R
import dalritor.applink.scan.CameraPermissionFragment
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.camera.ui.hasCameraPermission
import app.display.DispatchingAction
import app.mainthread.MainHandlerHolder
import de.halfbit.edgetoedge.EdgeToEdgeFitting

internal class CameraPermissionHandler(
  val activity: BaseActivity,
  val fragment: CameraPermissionFragment,
  val stringProvider: StringProvider,
  val scanNavigationDelegate: PermissionController
) {

  /**
   * Registered in the constructor, before the fragment starts, as registerForActivityResult
   * requires; the callback runs later, once permissionState below is set.
   */
  val permissionLauncher =
    fragment.registerForActivityResult(ResultContract(4)) {
      permissionState.debug("CameraPermissionHandler handleCameraPermission $it")
      // A refusal ends the requests from here: the next resume shows the denied dialog instead.
      if (it != true) canRequestCameraPermission = false
    }
  private val permissionState = Logger2(LogLevel.NONE, false, 0)
  private var resumed = true
  private var permissionRequested = false
  val logger get() = permissionState

  /** Set once the scan has been opened from here, so that the next resume (back from the scan) leaves. */
  var scanActivityWasSuccessfullyStarted = false

  /** Cleared when the user refuses the permission. */
  var canRequestCameraPermission = true

  init {
    addOnCreateObserver(::onViewCreated, fragment)
    disposeOnPause(::onFragmentResumed, fragment)
  }

  private fun onViewCreated() {
    permissionState.debug("CameraPermissionDelegate onViewCreated")
    // The screen draws behind the system bars; none of its views takes their insets.
    val window = fragment.activity?.window ?: throw IllegalArgumentException("fragment's activity must be not null")
    EdgeToEdgeFitting(fragment.requireView(), window).build()
  }

  private fun onFragmentResumed() {
    permissionState.debug("CameraPermissionDelegate handleCameraPermission resumed -> from ${resumed}, to true")
    resumed = true
    logger.log("CameraPermissionFragmentController onFragmentResumed scanActivityWasSuccessfullyStarted:" + scanActivityWasSuccessfullyStarted + " activity.isCameraPermissionGranted():" + activity.hasCameraPermission() + " canRequestCameraPermission:" + canRequestCameraPermission)
    // The order matters: an already started scan wins over the permission checks, and the
    // rationale dialog is reached only when the permission can still be requested.
    if (scanActivityWasSuccessfullyStarted) {
      MainHandlerHolder.post { DispatchingAction(this, 10).invoke() }
    } else if (activity.hasCameraPermission()) {
      // Set before the scan opens, so that the next resume takes the first branch.
      scanActivityWasSuccessfullyStarted = true
      @Suppress("DEPRECATION")
      val bundle: SavedBundle? = fragment.arguments?.getParcelable("BUNDLE_CAMERA_PERMISSION")
      scanNavigationDelegate.request(bundle)
    } else if (!canRequestCameraPermission) {
      AlertDialog.Builder(fragment.requireContext(), 2132017169)
        .setMessage(stringProvider.getString(2131952506))
        .setPositiveButton(stringProvider.getString(2131952505), PermissionDialogClickListener(this, 1))
        .create().show()
    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
      AlertDialog.Builder(fragment.requireContext(), 2132017169)
        .setMessage(stringProvider.getString(2131952507))
        .setPositiveButton(stringProvider.getString(2131952501), PermissionDialogClickListener(this, 0))
        .create().show()
    } else {
      permissionLauncher.launch("android.permission.CAMERA")
    }
  }
}
