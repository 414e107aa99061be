package app.permission.camera

import app.base.BaseActivity
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2 as Logger
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnPause
import app.welcome.ResultContract
import dalritor.applink.onboarding.R
import dalritor.applink.scan.CameraPermissionFragment

internal class CameraPermissionHandler(
  private val activity: BaseActivity,
  private val fragment: CameraPermissionFragment,
  private val stringProvider: StringProvider,
  val scanNavigationDelegate: PermissionController
) {

  /**
   * Registered in the constructor, before the fragment starts, as registerForActivityResult
   * requires; the callback runs later, once permissionState below is set.
   */
  private val permissionLauncher =
    fragment.registerForActivityResult(ResultContract(4)) {
      permissionState.debug("CameraPermissionHandler handleCameraPermission $it")
      when (it) {
        ScanPermissionKey.REQUESTING_PERMISSION -> {
          // Marks that a request was made here; the denied branch in onViewCreated acts only when
          // this is set.
          permissionRequested = true
        }
        ScanPermissionKey.PERMISSION_GRANTED -> {
          scanNavigationDelegate.navigateToScan()
        }
        ScanPermissionKey.PERMISSION_DENIED -> {
          // Denial shows a retry dialog rather than leaving the screen.
          CommonNavigator.showMessageDialog(
            activity,
            MessageDialogParams(
              requestKey = COMMON_USER_INITIATED,
              title = stringProvider.getString2(R.string.global_error),
              message = stringProvider.getString2(R.string.dialog_camera_access_denied_message),
              submit = stringProvider.getString2(R.string.global_error_retry),
              cancel = stringProvider.getString2(R.string.global_more_detail),
              source =  CommonBuilder.Factory::class.java
            )
          )
        }
        ScanPermissionKey.NOT_REQUIRED -> {}
      }
    }
  private val permissionState = Logger(LogLevel.NONE, false, 0)
  private var resumed = true
  private var permissionRequested = false

  init {
    addOnCreateObserver(::onViewCreated, fragment)
    disposeOnPause(::onFragmentResumed, fragment)
  }

  private fun onViewCreated() {
    permissionState.debug("CameraPermissionDelegate onViewCreated")
    fragment.onCameraPermissionResult { scanPermissionResult ->
      permissionState.debug("CameraPermissionDelegate onScanPermissionResult $scanPermissionResult")
      if (scanPermissionResult.fromSettings) {
        when {
          // Coming back from settings without the permission enabled pops this fragment.
          scanPermissionResult.fromSettings && scanPermissionResult.enabled -> scanNavigationDelegate.permissionEnabledFromSettings()
          else -> fragment.popBackStack()
        }
      } else {
        // Order matters: granted wins, then never-ask-again, and a plain denial counts only after
        // this handler made a request; otherwise nothing happens.
        when {
          scanPermissionResult.enabled -> scanNavigationDelegate.permissionEnabledFromScan(scanPermissionResult.savedScanBundle)
          scanPermissionResult.neverAskAgainChecked -> scanNavigationDelegate.showNonScanFlow()
          permissionRequested -> scanNavigationDelegate.permissionDeniedFromScan()
        }
      }
    }
  }

  private fun onFragmentResumed() {
    permissionState.debug("CameraPermissionDelegate handleCameraPermission resumed -> from ${resumed}, to true")
    resumed = true
    // Each call launches the request again; the outcome comes back through the callback above.
    permissionLauncher.launch(Unit)
  }
}
