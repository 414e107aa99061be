package toolbar

import app.home.LogoAndSecondaryBehavior
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.home.HeaderBehavior
import app.home.HomeSecondaryBehavior
import app.home.OwnedGalleryHeaderBehavior
import app.home.SaveHeaderBehavior
import app.snackbar.AnimatedFragment
import app.snackbar.SecondaryToolbarFragment
import dagger.Lazy
import app.choreo.Level2ToolbarDelegate
import toolbarstate.ToolbarMode
import toolbarstate.ToolbarState

class ToolbarManager(
    val multiDeletePhotosBehavior: Lazy<*>,
    val secondaryScreenBehavior: Lazy<*>,
    val saveScreenBehavior: Lazy<*>,
    val logoAndSecondaryBehavior: Lazy<*>,
    val level2ToolbarDelegate: Lazy<*>
) {
    var currentBehavior: HeaderBehavior? = null
    val toolbarState = ToolbarState(ToolbarMode.NONE, false, 0)

    fun setMultiDeleteMode(multiDelete: Boolean) {
        if (multiDelete) {
            // currentBehavior is assigned before show() runs. Leaving multi-delete always returns
            // to the logo-and-secondary behavior.
            currentBehavior = multiDeletePhotosBehavior.get() as HeaderBehavior
            (multiDeletePhotosBehavior.get() as OwnedGalleryHeaderBehavior).show()
        } else {
            currentBehavior = logoAndSecondaryBehavior.get() as HeaderBehavior
            (logoAndSecondaryBehavior.get() as LogoAndSecondaryBehavior).show()
        }
    }

    fun setSaveEnabled(enabled: Boolean) {
        val saveBehavior = saveScreenBehavior.get() as SaveHeaderBehavior
        val binding = saveBehavior.binding
        val settings = saveBehavior.accountRepository
        val readOnly = settings.currentAccountModel().isReadOnlyProfile
        if (readOnly) {
            // Read-only mode overrides the requested state.
            val readOnlyNow = settings.currentAccountModel().isReadOnlyProfile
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

    /** The logo header's provider (the message-center alert icon lives in its binding). */
    val behaviorProvider: Lazy<*> get() = logoAndSecondaryBehavior

    /** Returns true when the shown header consumed the back press. */
    fun onBackPressed(): Boolean = currentBehavior?.onBackPressed() ?: false

    fun onActivityResumed() {
        currentBehavior?.onStart()
    }

    /**
     * Picks the header for the stack's new current fragment: the save header for a form, the
     * secondary header for a titled screen, else the logo header. The same header is told of the
     * new fragment; another one replaces it.
     */
    fun onFragmentSet(fragment: Fragment) {
        val next = when (fragment) {
            is AnimatedFragment -> saveScreenBehavior
            is SecondaryToolbarFragment -> secondaryScreenBehavior
            else -> logoAndSecondaryBehavior
        }.get() as HeaderBehavior
        if (next === currentBehavior) {
            next.onNewFragmentSet()
        } else {
            switchTo(next)
        }
    }

    /**
     * The owned grid's selection mode: on, the multi-delete header takes the place of the shown one;
     * off, the logo header comes back (unless selection's own exit has already brought it back).
     */
    fun setHidden(hidden: Boolean) {
        toolbarState.hidden = hidden
        if (hidden != (currentBehavior is OwnedGalleryHeaderBehavior)) setMultiDeleteMode(hidden)
    }

    fun launchDialogFragment(dialog: DialogFragment, tag: String) {
        dialog.show(homeActivity().supportFragmentManager, tag)
    }

    /** A shared camera's status screen: the secondary header with its back control. */
    fun showShareCameraListHeader(cameraId: String, viewModel: Any?) {
        switchTo(secondaryScreenBehavior.get() as HeaderBehavior)
    }

    fun hideShareCameraListHeader() {
        switchTo(logoAndSecondaryBehavior.get() as HeaderBehavior)
    }

    private fun switchTo(next: HeaderBehavior) {
        currentBehavior?.release()
        currentBehavior = next
        next.show()
    }

    private fun homeActivity() = (logoAndSecondaryBehavior.get() as LogoAndSecondaryBehavior).activity
}

/** Puts a header in the home toolbar and tells it it is shown. */
private fun HeaderBehavior.show() {
    bindToolbar()
    onAttached()
}

private val Level2ToolbarDelegate.isActive: Boolean get() = toolbarVisible

private fun Level2ToolbarDelegate.setSaveEnabled(enabled: Boolean) = updateSaveButtonState(enabled)
