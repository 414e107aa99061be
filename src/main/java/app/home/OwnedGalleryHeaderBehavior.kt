/*
 * Drives the home header while the owned gallery is in multi-select delete mode. Attaching puts
 * the delete toolbar into the home header and hides the bottom navigation. It also locks the
 * gallery's pager, second tab and filter, then follows the delete helper's empty state to enable
 * the delete button. Leaving selection mode cancels that collection, restores the chrome, clears
 * the selection and pending deletions, and turns off multi-delete in the toolbar manager.
 */
package app.home

import android.view.View
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.SnackbarHelper
import app.choreo.RootFragmentChoreographer
import app.locale.StringProvider
import app.settings.ui.runOnLifecycle
import app.settings.ui.viewLifecycleScope
import connectivity.ConnectivityState
import gallery.GalleryRepository
import dagger.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toolbar.ToolbarManager
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.databinding.HomeToolbarDeleteBinding
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment

class OwnedGalleryHeaderBehavior(
    val activity                       : HomeActivity,
    val level0FragmentChoreographer   : RootFragmentChoreographer,
    val homeHeaderToolbarDelegate      : Lazy<ToolbarManager>,
    val stringProvider                 : StringProvider,
    val connectivityState: ConnectivityState,
    val homeSnackBarHelper             : SnackbarHelper,
    val galleryRepository              : GalleryRepository,
    val baseLoadingOverlayHelper       : LoadingOverlayHelper

) : HeaderBehavior {
    /**
     * Must be assigned before setDeleteEnabled or onAttached read it, or they throw.
     */
    lateinit var binding: HomeToolbarDeleteBinding

    /**
     * Holds the running emptyState collection so a later attach or exit can cancel it; null when
     * none runs.
     */
    private var emptyStateJob: Job? = null

    init {
        activity.runOnLifecycle(::onActivityCreated)
    }

    private fun onActivityCreated() {
        // The header's set-up as merged: its binding, the delete and cancel clicks, the observer.
        app.injection2.IndexedActionReference(this, 14)()
        // The button starts disabled, and only the collection started in onAttached can enable it.
        setDeleteEnabled(false)
    }

    private fun setDeleteEnabled(enabled: Boolean) {
        with(binding) {
            headerMenuDelete.isClickable = enabled
            headerMenuDelete.isEnabled = enabled
            // A disabled button is dimmed to a third of full opacity.
            headerMenuDelete.alpha = if (!enabled) 0.33f else 1f
        }
    }

    /**
     * Resolved afresh on every read; null when the top fragment is not a GalleryFragment or has no
     * owned tab.
     */
    val galleryOwnedFragment: GalleryOwnedFragment?
        get() = (level0FragmentChoreographer.topFragment() as? GalleryFragment)
            ?.galleryFragmentController
            ?.getOwnedFragment()

    // The overlay and the owned gallery under the names that the delete confirmation reads.
    val loadingOverlay: LoadingOverlayHelper get() = baseLoadingOverlayHelper

    fun findFragment(): GalleryOwnedFragment? = galleryOwnedFragment

    /**
     * Every back press while this header is shown ends selection mode.
     */
    override fun onBackPressed(): Boolean {
        exitSelectionMode()
        // Return true because we've handled the back press (selection mode exited)
        return true
    }

    override fun onNewFragmentSet() = Unit

    override fun onAttached() {
        with(activity.homeToolbarBinding) {
            // Replace the toolbar content with the delete header
            headerToolbar.removeAllViews()
            headerToolbar.addView(binding.root)

            setGalleryChromeVisible(true)

            // Observe PhotoDeleteHelper emptyState to update delete button when items are selected/deselected
            galleryOwnedFragment?.let { fragment ->
                emptyStateJob?.cancel()
                // The previous collector is cancelled just above, so only one drives the button;
                // this one lives in the fragment's view lifecycle scope.
                emptyStateJob = fragment.viewLifecycleScope.launch {
                    // The fragment is looked up again inside the coroutine; if it or its helper is
                    // missing, the job ends without collecting.
                    galleryOwnedFragment?.photoDeleteHelper?.emptyState?.collect { isEmpty ->
                        setDeleteEnabled(!isEmpty)
                    }
                }
            }
        }
    }

    fun exitSelectionMode() {
        // The collector is cancelled before the helper is cleared below, so the clearing does not
        // reach the delete button.
        emptyStateJob?.cancel()
        emptyStateJob = null
        setGalleryChromeVisible(false)

        galleryOwnedFragment?.also {
            it.galleryAdapter.setSelectionMode(false)
            it.photoDeleteHelper?.clear()
        }
        (homeHeaderToolbarDelegate.get() as ToolbarManager)
            .setMultiDeleteMode(multiDelete = false)

    }

    /**
     * Here visible means the selection chrome is shown, so the bottom navigation is hidden and the
     * pager, tab and filter lose input when visible is true.
     */
    private fun setGalleryChromeVisible(visible: Boolean) = with(activity) {
        binding.screenBottomnavigation.visibility =
            if (visible) View.GONE else View.VISIBLE

        (level0FragmentChoreographer.topFragment() as? GalleryFragment)
            ?.galleryFragmentController
            ?.apply {
                val enabled = !visible

                /* swipeable viewpager */
                fragment.binding.galleryTabsViewpager.isUserInputEnabled = enabled

                /* tab bar */
                fragment.binding.galleryTabLayout
                    .getTabAt(1)
                    ?.view
                    ?.apply {
                        // Only the tab at index 1 is locked and dimmed; a missing tab or view is
                        // skipped.
                        isClickable = enabled
                        isFocusable = enabled
                        alpha = if (visible) 0.33f else 1f
                    }

                getOwnedFragment()?.apply {
                    galleryOwnedFragmentController
                        ?.getGalleryFragment()
                        ?.binding
                        ?.galleryToolbar
                        ?.galleryUniversalFilter
                        ?.apply {
                            if (visible) {
                                alpha = 0.33f
                            } else {
                                alpha = 1f
                            }
                            this.isClickable = enabled
                        }
                }
            }

    }

}
