package toolbar

import app.home.LogoAndSecondaryBehavior
import behaviors.MultiDeletePhotosBehavior
import behaviors.SaveScreenBehavior
import behaviors.ToolbarBehavior
import injection.LazyProvider
import app.choreo.Level2ToolbarDelegate
import toolbarstate.ToolbarMode
import toolbarstate.ToolbarState

class ToolbarManager(
    val multiDeletePhotosBehavior: LazyProvider,
    val secondaryScreenBehavior: LazyProvider,
    val saveScreenBehavior: LazyProvider,
    val logoAndSecondaryBehavior: LazyProvider,
    val level2ToolbarDelegate: LazyProvider
) {
    var currentBehavior: ToolbarBehavior? = null
    /** The home header's behavior, under the name that the alert-icon update uses. */
    val behaviorProvider: LazyProvider get() = logoAndSecondaryBehavior
    val toolbarState = ToolbarState(ToolbarMode.NONE, false, 0)

    fun setMultiDeleteMode(multiDelete: Boolean) {
        if (multiDelete) {
            // currentBehavior is assigned before show() runs. Leaving multi-delete always returns
            // to the logo-and-secondary behavior.
            currentBehavior = multiDeletePhotosBehavior.get() as ToolbarBehavior
            (multiDeletePhotosBehavior.get() as MultiDeletePhotosBehavior).show()
        } else {
            currentBehavior = logoAndSecondaryBehavior.get() as ToolbarBehavior
            (logoAndSecondaryBehavior.get() as LogoAndSecondaryBehavior).show()
        }
    }

    fun setSaveEnabled(enabled: Boolean) {
        val saveBehavior = saveScreenBehavior.get() as SaveScreenBehavior
        val binding = saveBehavior.binding
        val settings = saveBehavior.settingsRepository
        val readOnly = settings.getSettings().isReadOnly
        if (readOnly) {
            // Read-only mode overrides the requested state.
            val readOnlyNow = settings.getSettings().isReadOnly
            binding.headerSaveButton.isClickable = !readOnlyNow
            binding.headerSaveImg.alpha = if (readOnlyNow) 0.33f else 1.0f
            binding.headerSaveLabel.alpha = if (readOnlyNow) 0.33f else 1.0f
        } else {
            // Outside read-only mode the requested state decides, and a disabled button dims both
            // label and image to 0.33 alpha.
            binding.headerSaveButton.isClickable = enabled
            binding.headerSaveLabel.alpha = if (enabled) 1.0f else 0.33f
            binding.headerSaveImg.alpha = if (!enabled) 0.33f else 1.0f
        }
        // The active level-2 delegate receives the requested value, not the state forced by
        // read-only mode above.
        val delegate = level2ToolbarDelegate.get() as Level2ToolbarDelegate
        if (delegate.isActive) {
            delegate.setSaveEnabled(enabled)
        }
    }

    // Names the schedule screen's callers use for the same save-button toggle.
    fun applyToolbarMode(enabled: Boolean) = setSaveEnabled(enabled)

    fun updateSaveButton(enabled: Boolean) = setSaveEnabled(enabled)
}
