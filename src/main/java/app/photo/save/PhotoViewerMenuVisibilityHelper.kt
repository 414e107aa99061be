package app.photo.save

import androidx.core.view.children
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.remainingHeight
import app.settings.ui.viewBindingProperty
import app.ui2.dpToPx
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

// PHOTOVIEWER - adjusting bottom menu and top toolbar visibility
class PhotoViewerMenuVisibilityHelper(
    activity: BaseActivity,
) {
  private val logger = Logger2(LogLevel.NONE, false, 0)

  private val binding by activity.viewBindingProperty(PhotoviewerIncludeBinding::bind)

  /**
   * Slides the visible toolbar children above the screen and pushes the menu and FAB containers
   * down. show() undoes each translation.
   */
  fun hide() {
    logger.debug("PhotoViewerBottomMenuAndTopToolbarVisibilityHelper hide ")
    val toolbar = binding.photoviewerToolbar.photoviewerToolbar
    // Compute how far the toolbar should move to be completely off-screen
    val hiddenYToolbarOffset = (-toolbar.bottom - toolbar.context.dpToPx(5)).toFloat()

    // Only the toolbar's children are moved, not the toolbar itself
    val elementsToAnimate = toolbar.children.filter { it.isVisible }
    // Offset example: toolbar bottom at 56 px plus 5 dp at density 2 (10 px) gives -66 px.
    for (element in elementsToAnimate) {
      element.animate().translationY(hiddenYToolbarOffset)
    }
    val hiddenYBottomMenuOffset = binding.photoviewerMenuContainer.run {
      remainingHeight
    }.toFloat()
    logger.debug("PhotoViewerBottomMenuAndTopToolbarVisibilityHelper hide photoviewerMenuContainer " + hiddenYBottomMenuOffset)
    // A container whose remainingHeight is zero or less keeps its current translation. Otherwise
    // it moves down by remainingHeight plus 200 px.
    if(hiddenYBottomMenuOffset > 0f) {
      binding.photoviewerMenuContainer.animate()
          .translationY((binding.photoviewerMenuContainer.remainingHeight.toFloat() + 200))
    }
    if(binding.photoviewerFabComposeContainer.remainingHeight > 0f) {
      binding.photoviewerFabComposeContainer.animate()
          .translationY((binding.photoviewerFabComposeContainer.remainingHeight.toFloat() + 200))
    }
  }
  /**
   * Puts every visible toolbar child and both containers back to translation 0, whether or not
   * hide() moved them.
   */
  fun show() {
    logger.debug("PhotoViewerBottomMenuAndTopToolbarVisibilityHelper show ")
    val toolbar = binding.photoviewerToolbar.photoviewerToolbar
    val elementsToAnimate = toolbar.children.filter { it.isVisible }
    for (element in elementsToAnimate) {
      element.animate().translationY(0f)
    }
    binding.photoviewerMenuContainer.animate().translationY(0f)
    binding.photoviewerFabComposeContainer.animate().translationY(0f)
  }

  /** Brings the toolbar and the bottom menu back into view, as after a page or message that needs them. */
  fun refresh() {
    show()
  }
}
