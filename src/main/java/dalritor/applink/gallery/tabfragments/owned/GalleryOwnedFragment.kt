/*
 * Shows the owned-photos gallery tab. Its own view binding holds the views, and most of the work
 * goes to injected collaborators: the fragment controller, toolbar controller, photo viewer,
 * adapter and delete helper, which Dagger fills in during onAttach. Controllers attach behavior
 * through runOnViewCreated, runWhenReady and the listener setters, which register callbacks with
 * LifecycleObservers instead of running them at once. Back presses go through isEnabled, which
 * offers each press to the photo viewer, then the adapter's selection mode, then the filter view
 * model. Anything that reads binding must wait until onCreateView has run, because binding is
 * lateinit.
 */
package dalritor.applink.gallery.tabfragments.owned

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.GalleryOwnedFilterViewModel
import app.callbacks.GalleryOwnedFragmentController
import app.fragments.observers.Gate
import app.gallery.photodelete.GalleryAdapter
import app.gallery.photodelete.PhotoDeleteHelper
import app.gallery.toolbar.GalleryToolbarController
import app.gallery5.EmptyStateType
import app.gallery5.GalleryFragment2
import app.gallery5.PhotoViewerConfig
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.model.PhotoId
import app.photoviewer.PhotoViewerController
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import gallery.GalleryData
import dagger.Lazy
import dalritor.applink.gallery.R
import dalritor.applink.gallery.databinding.GalleryOwnedFragmentBinding
import dalritor.applink.gallery.databinding.GalleryToolbarBinding

class GalleryOwnedFragment : Fragment(R.layout.gallery_owned_fragment), Gate, GalleryFragment2 {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, as it
     * does for every lateinit field here.
     */
    lateinit var binding: GalleryOwnedFragmentBinding
    lateinit var factory: Lazy<*>
    lateinit var galleryOwnedFragmentController: GalleryOwnedFragmentController
    lateinit var galleryToolbarController: GalleryToolbarController
    lateinit var photoViewerController: PhotoViewerController
    lateinit var galleryAdapter: GalleryAdapter
    lateinit var galleryPhotoDeleteHelper: PhotoDeleteHelper
    /** The delete helper under the name the selection header reads. */
    val photoDeleteHelper: PhotoDeleteHelper get() = galleryPhotoDeleteHelper
    /** The delete queue under the name that the delete confirmation reads the selection from. */
    val viewModel: PhotoDeleteHelper get() = galleryPhotoDeleteHelper
    lateinit var galleryOwnedFilterViewModel: GalleryOwnedFilterViewModel
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Holds the last action passed to registerAction; each call replaces the previous one.
     */
    private var hdStatusAction: ((Any?) -> Unit)? = null

    override fun getName(): String {
        return "Owned gallery"
    }

    /**
     * Valid only after onCreateView has assigned binding.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding.galleryRecyclerview
    }

    override fun viewLifecycleScope(): LifecycleCoroutineScope {
        return viewLifecycleScope
    }

    /**
     * Java callers see this method as toolbarController(); Kotlin callers keep using
     * getGalleryToolbarController.
     */
    @JvmName("toolbarController")
    fun getGalleryToolbarController(): GalleryToolbarController {
        return galleryToolbarController
    }

    override fun setRecyclerViewVisible(visible: Boolean) {
        binding.galleryRecyclerview.isVisible = visible
    }

    override fun getToolbarBinding(): GalleryToolbarBinding {
        return binding.galleryToolbar
    }

    override fun getPhotoViewerConfig(): PhotoViewerConfig {
        // All seven viewer flags are set to true.
        return PhotoViewerConfig(true, true, true, true, true, true, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The controller field serves as the marker for every injected field, so a second attach
        // after injection leaves the existing instances in place.
        if (!::galleryOwnedFragmentController.isInitialized) {
            AndroidSupportInjection.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logger.debug("GalleryOwnedFragment onCreateView photoViewerController")
        // The view is inflated with attachToParent false because the fragment adds the returned
        // root itself. This override also replaces inflation through the layout id passed to the
        // constructor.
        binding = GalleryOwnedFragmentBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun runWhenReady(predicate: () -> Unit) {
        // The predicate is registered with this fragment as the lifecycle owner through
        // addOnStartObserver.
        LifecycleObservers.addOnStartObserver({ predicate() }, this)
    }

    fun observeToolbar() {
        galleryToolbarController.startObserving()
    }

    /** Rebinds every item of the photo list (the subscription events collector calls it). */
    fun refreshAdapter() = app.callbacks.GalleryAdapterRefreshTask(this).run()

    /** The controller's view callbacks, under the names it registers them with. */
    fun setOnViewCreatedListener(listener: () -> Unit) = runOnViewCreated(listener)
    /**
     * Resumed listeners are registered through runWhenReady, so they use the on-start observer.
     */
    fun setOnViewResumedListener(listener: () -> Unit) = runWhenReady(listener)
    fun setOnViewDestroyedListener(listener: () -> Unit) = app.settings.ui.onViewDestroyed(listener, this)

    override fun runOnViewCreated(predicate: () -> Unit) {
        logger.debug("GalleryOwnedFragment onViewCreatedRun")
        // The predicate is registered through addOnCreateObserver with this fragment as owner.
        LifecycleObservers.addOnCreateObserver({ predicate() }, this)
    }

    override fun runOnViewStarted(predicate: () -> Unit) {
        logger.debug("GalleryOwnedFragment onViewStartedRun")
        LifecycleObservers.addOnDestroyObserver({ predicate() }, this)
    }

    /**
     * Handles back button presses for the gallery, trying in turn:
     * the photo viewer, leaving selection mode, then the filter view model
     * when the controller is loaded.
     * Returns true if the press was consumed.
     */
    override fun isEnabled(): Boolean {
        // Each later handler runs only when every earlier one returned false, so at most one
        // handler acts on a press. For example, if the viewer returns false while selection mode
        // is on, selection mode is turned off and the filter view model is never called.
        var wasHandled = handlePhotoViewerBack()

        if (!wasHandled) {
            wasHandled =
                logAndUpdate("GalleryOwnedFragment onBackPressed galleryAdapter result:", handleSelectionModeBack())
        }

        if (!wasHandled) {
            wasHandled =
                logAndUpdate("GalleryOwnedFragment onBackPressed galleryAdapter result:", handleDefaultBack())
        }

        return wasHandled
    }

    // Logs the message followed by the result and returns the result
    private fun logAndUpdate(message: String, result: Boolean): Boolean {
        logger.debug(message + result)
        return result
    }

    /* Lets the photo viewer handle back navigation first */
    private fun handlePhotoViewerBack(): Boolean {
        val shouldClosePhotoViewer = photoViewerController.onBackPressed()
        logAndUpdate("GalleryOwnedFragment onBackPressed photoViewerController result:",shouldClosePhotoViewer)

        return shouldClosePhotoViewer
    }

    /* If in selection mode, exit selection mode */
    private fun handleSelectionModeBack(): Boolean {
        // selectionMode holds the current state in value. When it is off, this returns false
        // without side effects.
        if (!galleryAdapter.selectionMode.value) return false

        galleryAdapter.updateSelectionMode(false)

        return true
    }

    /* If the controller is loaded, hand the back press to the filter view model */
    private fun handleDefaultBack(): Boolean {
        // Until the controller is loaded, the press is left unhandled so that isEnabled returns
        // false.
        if (!galleryOwnedFragmentController.isLoaded) return false

        // The filter view model is reached through the controller's fragment rather than this
        // fragment's own field.
        galleryOwnedFragmentController.getGalleryFragment().galleryOwnedFilterViewModel.onLayoutTypeAn()
        return true
    }

    override fun renderState(state: EmptyStateType) {
        // The texts come from the controller, and both views are written through the binding of
        // the fragment that the controller returns.
        val fragmentBinding = galleryOwnedFragmentController.getGalleryFragment().binding
        fragmentBinding.galleryEmptyTitle.text = galleryOwnedFragmentController.getEmptyStateTitle()
        fragmentBinding.galleryEmptyDesc.text = galleryOwnedFragmentController.getEmptyStateSubtitle()
        fragmentBinding.galleryEmptyTitle.isVisible = true
        fragmentBinding.galleryEmptyDesc.isVisible = true
    }

    override fun hideEmptyState() {
        // Unlike renderState, this hides the views in this fragment's own binding.
        binding.galleryEmptyTitle.isVisible = false
        binding.galleryEmptyDesc.isVisible = false
    }

    /**
     * Reloads the gallery by passing the REFRESH request to the controller.
     */
    override fun refresh() = galleryOwnedFragmentController.loadGallery(gallery.GalleryFilterRequest.REFRESH)

    override fun getErrorView(): View? {
        // Null before the view is created or after it is destroyed.
        return view?.findViewById(R.id.gallery_dataerror_root)
    }

    override fun registerAction(action: (Any?) -> Unit) {
        // Stores the action in hdStatusAction and overwrites any earlier one.
        hdStatusAction = action
    }

    fun getAnchorView(): View? {
        // Null when the fragment has no view or the view has no anchorView.
        return view?.findViewById(R.id.anchorView)
    }

    fun scrollToPhoto(photoId: PhotoId) {
        galleryOwnedFragmentController.scrollToPhotoViewerPosition(photoId)
    }

    /**
     * Selecting a photo here only scrolls to it through the controller.
     */
    override fun selectPhoto(photoId: PhotoId) = scrollToPhoto(photoId)

    fun getCameraName(cameraId: CameraId): String {
        val cameras = galleryOwnedFragmentController.getAllCameras().cameras
        // Takes the first camera whose id matches. With cameras A and B, asking for B returns B's
        // title, and asking for an id in neither returns an empty string.
        val currentCamera = cameras.find { it.id == cameraId }

        return currentCamera?.title ?: ""
    }

    override fun getGalleryState(): StateFlow<GalleryData> =
        galleryOwnedFragmentController.galleryRepository.galleryState

    fun getLayoutFlow(): Flow<*> {
        // Passes the controller's layout flow through unchanged.
        return galleryOwnedFragmentController.getLayoutFlow()
    }
}
