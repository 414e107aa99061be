package app.permission.camera

import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import dagger.Lazy
import app.locale.StringProvider
import app.scan.ScanPreviewController
import app.settings.ui.addOnCreateObserver
import app.settings.ui.disposeOnPause
import app.ui2.PauseCallbackObserver
import dalritor.applink.onboarding.R
import dalritor.applink.scan.ScanFragment
import android.widget.FrameLayout
import app.camera.tasks.EdgeInsetsConfigurator
import app.camera.ui.hasCameraPermission
import de.halfbit.edgetoedge.EdgeToEdgeFitting
import viewext.setClickListener

internal class ScanFlashController constructor(
  val fragment: ScanFragment,
  val stringProvider: StringProvider,
  val cameraPreviewController: Lazy<ScanPreviewController>,
  val scanNavigationDelegate: PermissionController
) {

  /**
   * Resolved at construction: requireContext throws if the fragment is detached, and !! throws if
   * a drawable is missing.
   */
  private val torchOnDrawable = fragment.requireContext().getDrawable(R.drawable.scan_flash_on)!!
  private val torchOffDrawable = fragment.requireContext().getDrawable(R.drawable.scan_flash_off)!!
  private var torchOn = false
  var flashAnimator: ViewPropertyAnimator? = null

  /** The scan prompt's fade-in, started on resume and cancelled on pause. */
  var promptAnimator: ViewPropertyAnimator? = null

  /** Whether the user has turned the torch on (kept over a pause, which switches the light off). */
  val torchRequested: Boolean get() = torchOn

  init {
    addOnCreateObserver(::onViewCreated, fragment)
    disposeOnPause(::onFragmentResumed, fragment)
    // Turns the flash off whenever the fragment pauses.
    fragment.lifecycle.addObserver(PauseCallbackObserver(::onFragmentPaused))
  }

  private fun onViewCreated() {
    val binding = fragment.binding

    binding.scanPrompt.setText(stringProvider.getString(2131952504))
    binding.scanClose.setClickListener(PermissionRationaleAction(this, 0))
    binding.scanFlash.setClickListener(PermissionRationaleAction(this, 1))
    // Only the flash button takes the system bars' insets, and only where the screen is hosted
    // in a frame.
    if (fragment.requireView().parent.parent is FrameLayout) {
      val window = fragment.activity?.window ?: throw IllegalArgumentException("fragment's activity must be not null")
      val fitting = EdgeToEdgeFitting(fragment.requireView(), window)
      fitting.fit(binding.scanFlash, EdgeInsetsConfigurator(1, 12))
      fitting.build()
    }
  }

  private fun onFragmentPaused() {
    cameraPreviewController.get().enableFlash(false)
    // Stops what onFragmentResumed started and puts the reticle back at rest.
    val cameraReticleAnimator = fragment.binding.scanReticle.cameraReticleAnimator
    // The flag is raised before cancel(), so the set's end listener doesn't start it again.
    cameraReticleAnimator.active = true
    cameraReticleAnimator.animatorSet.cancel()
    cameraReticleAnimator.alpha = 0.0f
    cameraReticleAnimator.radius = 0.0f
    cameraReticleAnimator.scale = 1.0f
    promptAnimator?.cancel()
    promptAnimator = null
  }

  private fun onFragmentResumed() {
    val binding = fragment.binding

    // The icon shows off after resume, matching the flash disabled on pause.
    binding.scanFlash.setImageDrawable(torchOffDrawable)
    if (fragment.requireActivity().hasCameraPermission()) {
      val cameraReticleAnimator = binding.scanReticle.cameraReticleAnimator
      if (!cameraReticleAnimator.animatorSet.isRunning) {
        cameraReticleAnimator.animatorSet.start()
      }
      cameraReticleAnimator.active = false
      // The prompt starts hidden and fades in after 5 s.
      binding.scanPrompt.alpha = 0.0f
      promptAnimator = binding.scanPrompt.animate().alpha(1.0f).setStartDelay(5000L).also { it.start() }
      // The torch, switched off on pause, comes back on if the user had turned it on.
      if (torchRequested) {
        enableTorch()
      }
    } else {
      // Without the permission the scan can't run: leave it.
      scanNavigationDelegate.isReady()
    }
  }

  fun enableTorch() {
    cameraPreviewController.get().enableFlash(true)
    fragment.binding.scanFlash.setImageDrawable(torchOnDrawable)
  }

  fun toggleFlash() {
    val binding = fragment.binding

    // Flip first, then apply the same value to the preview and the icon so they agree.
    torchOn = !torchOn
    cameraPreviewController.get().enableFlash(torchOn)
    binding.scanFlash.setImageDrawable(if (torchOn) torchOnDrawable else torchOffDrawable)
  }
}
