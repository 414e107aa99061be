/*
 * Decides whether the gallery shows its photo grid, an empty-state view or an error banner, by
 * switching among EmptyStateType values on the fragment. An HD-status error flag, set through the
 * action registered in init, overrides every switch: while it is on, requested states are only
 * remembered, and clearing it replays the last one with a forced switch. currentState records the
 * last state actually drawn, so a repeated request can be skipped.
 */
package app.gallery5

import app.camera.banner.BannerViewHelper
import app.logging.LogLevel
import app.logging.Logger2

class GalleryFragmentContentHelper(
    private val galleryFragment: GalleryFragment2, private val errorViewStubHelper: BannerViewHelper
) {
    /**
     * State to restore when the HD error clears; null means nothing is pending.
     */
    private var onHdStatusGoBackToValidSwitchToState: EmptyStateType? = null
    private var hdStatusForceShowErrorState: Boolean = false
    var currentState = EmptyStateType.EMPTY
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    init {
        // The action casts its argument to Boolean, so the fragment must pass a Boolean or the
        // cast throws.
        galleryFragment.registerAction {
            setHdStatusForceShowError(it as Boolean)
        }
    }

    fun setHdStatusForceShowError(showError: Boolean) {
        logger.d("GalleryFragmentContentHelper hdStatusForceShowErrorState showError:$showError onHdStatusGoBackToValidSwitchToState:$onHdStatusGoBackToValidSwitchToState")
        if (showError) {
            // A second true call keeps the state saved by the first, because the save below only
            // fills an empty slot.
            hdStatusForceShowErrorState = true
            // Remember the current state so it can be restored once the error is cleared.
            onHdStatusGoBackToValidSwitchToState = onHdStatusGoBackToValidSwitchToState ?: currentState
            galleryFragment.setRecyclerViewVisible(false)
            galleryFragment.hideEmptyState()
            galleryFragment.getErrorView()?.let { errorViewStubHelper.showView(it) }
        } else {
            hdStatusForceShowErrorState = false
            // Clearing with nothing pending changes no view. The replay is forced because the
            // error view hid the grid without changing currentState, so the saved state may equal
            // currentState and still need redrawing.
            onHdStatusGoBackToValidSwitchToState?.let {
                onHdStatusGoBackToValidSwitchToState = null
                switchToStateInternal(it, forceSwitchToState = true)
            }
        }
    }

    /** The same, under the name the shared gallery's reset calls. */
    fun showEmptyState(state: EmptyStateType) = switchToState(state)

    fun switchToState(state: EmptyStateType) {
        // Repeats are skipped unless the current state is EMPTY; for example, NOT_EMPTY requested
        // while NOT_EMPTY is shown does nothing, while EMPTY requested during EMPTY is redrawn.
        switchToStateInternal(state = state, forceSwitchToState = currentState == EmptyStateType.EMPTY)
    }

    fun switchToStateInternal(state: EmptyStateType, forceSwitchToState: Boolean) {
        logger.d("GalleryFragmentContentHelper internalSwitchToState state:$state hdStatusForceShowErrorState:$hdStatusForceShowErrorState forceSwitchToState:$forceSwitchToState")
        // While the error is forced, each request overwrites the pending state, so the last one
        // wins when the error clears; currentState is left unchanged.
        if (hdStatusForceShowErrorState) {
            onHdStatusGoBackToValidSwitchToState = state
            return
        }
        // A detached fragment returns without drawing and without updating currentState.
        if (galleryFragment.isDetached) return
        if (!forceSwitchToState && currentState == state) return
        when (state) {
            EmptyStateType.EMPTY -> {
                galleryFragment.setRecyclerViewVisible(false)
                galleryFragment.hideEmptyState()
                galleryFragment.getErrorView()?.let { BannerViewHelper.hideView(it) }
            }

            EmptyStateType.NOT_EMPTY -> {
                galleryFragment.setRecyclerViewVisible(true)
                galleryFragment.hideEmptyState()
                galleryFragment.getErrorView()?.let { BannerViewHelper.hideView(it) }
            }

            // This state and the two listed at the end all take the same path, where the fragment
            // renders the state itself.
            EmptyStateType.HD_STATUS_BAR_HIDDEN -> {
                applyHdStatusBarStateView(state = state)
            }

            EmptyStateType.ERROR_CARD_VISIBLE -> {
                galleryFragment.setRecyclerViewVisible(false)
                galleryFragment.hideEmptyState()
                galleryFragment.getErrorView()?.let { errorViewStubHelper.showView(it) }

            }
            EmptyStateType.SMART_CLEAN_BUTTON,
            EmptyStateType.ACCESSIBILITY_ERROR_CARD_BUTTON,
            -> applyHdStatusBarStateView(state = state)
        }
        // Reached only after a branch has updated the views.
        currentState = state
    }

    /**
     * Hides the grid and the error banner before and after handing the state to the fragment's own
     * renderer.
     */
    fun applyHdStatusBarStateView(state: EmptyStateType) {
        galleryFragment.setRecyclerViewVisible(false)
        galleryFragment.renderState(state)
        galleryFragment.getErrorView()?.let { BannerViewHelper.hideView(it) }
    }

}
