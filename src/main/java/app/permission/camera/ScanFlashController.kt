package app.permission.camera

import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import app.inject.ControllerProvider
import app.locale.StringProvider
import app.scan.ScanPreviewController
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnPause
import app.ui2.PauseCallbackObserver
import dalritor.applink.onboarding.R
import dalritor.applink.scan.ScanFragment

internal class ScanFlashController constructor(
  val fragment: ScanFragment,
  private val stringProvider: StringProvider,
  val cameraPreviewController: ControllerProvider,
  private val scanNavigationDelegate: PermissionController
) {

  /**
   * Resolved at construction: requireContext throws if the fragment is detached, and !! throws if
   * a drawable is missing.
   */
  private val torchOnDrawable = fragment.requireContext().getDrawable(R.drawable.scan_flash_on)!!
  private val torchOffDrawable = fragment.requireContext().getDrawable(R.drawable.scan_flash_off)!!
  private var torchOn = false
  var flashAnimator: ViewPropertyAnimator? = null

  init {
    addOnCreateObserver(::onViewCreated, fragment)
    disposeOnPause(::onFragmentResumed, fragment)
    // Turns the flash off whenever the fragment pauses.
    fragment.lifecycle.addObserver(PauseCallbackObserver(1, ::onFragmentPaused))
  }

  private fun onViewCreated() {
    val binding = fragment.binding

    // Flash button and label start hidden.
    binding.scanFlashLabel.isVisible = false
    binding.scanFlash.isVisible = false
    binding.scanFlash.setOnClickListener { toggleFlash() }
  }

  private fun onFragmentPaused() {
    cameraPreviewController.get<ScanPreviewController>().enableFlash(false)
  }

  private fun onFragmentResumed() {
    val binding = fragment.binding

    // The icon shows off after resume, matching the flash disabled on pause.
    binding.scanFlash.setImageDrawable(torchOffDrawable)
  }

  private fun toggleFlash() {
    val binding = fragment.binding

    // Flip first, then apply the same value to the preview and the icon so they agree.
    torchOn = !torchOn
    cameraPreviewController.get<ScanPreviewController>().enableFlash(torchOn)
    binding.scanFlash.setImageDrawable(if (torchOn) torchOnDrawable else torchOffDrawable)
  }
}
