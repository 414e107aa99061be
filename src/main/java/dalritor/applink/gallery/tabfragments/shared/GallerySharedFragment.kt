/*
 * Hosts the shared-photos tab of a gallery. It inflates its view binding and receives its
 * controllers, adapter and view models by injection on attach. It implements the gallery host and
 * back-gate interfaces, mostly by delegating to GallerySharedController. Gallery data lives in the
 * controller's sharedGalleryViewModel and is exposed read-only through getGalleryState, while
 * renderState writes the empty-state text and can reset that same flow. Back presses pass through
 * a chain in isEnabled: the photo viewer, then the adapter's selection mode, then the filter. The
 * injected fields must be set before any override that reads them runs, and the binding exists
 * only after onCreateView.
 */
package dalritor.applink.gallery.tabfragments.shared

import app.gallery.photodelete.GalleryAdapter

import dagger.android.support.AndroidSupportInjection
import app.settings.ui.LifecycleObservers

import app.gallery5.EmptyStateType
import app.gallery5.GalleryFragment2
import app.gallery5.PhotoViewerConfig

import gallery.GalleryData
import gallery.GalleryLoadState

import app.logging.LogLevel
import app.logging.Logger2

import app.model.CameraId
import app.model.PhotoId

import app.fragments.observers.Gate

import app.photoviewer.PhotoViewerController

import app.provider.GallerySharedController
import app.provider.GalleryViewModel

import app.gallery.toolbar.GalleryToolbarController

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import dalritor.applink.gallery.R
import dalritor.applink.gallery.databinding.GallerySharedFragmentBinding
import dalritor.applink.gallery.databinding.GalleryToolbarBinding

class GallerySharedFragment :
    Fragment(R.layout.gallery_shared_fragment),
    Gate,
    GalleryFragment2 {

    /**
     * Set only in onCreateView; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GallerySharedFragmentBinding
    /**
     * Filled by AndroidSupportInjection in onAttach unless it was already assigned; most overrides
     * delegate to it.
     */
    lateinit var gallerySharedFragmentController: GallerySharedController
    lateinit var galleryToolbarController: GalleryToolbarController
    lateinit var galleryAdapter: GalleryAdapter
    lateinit var photoViewerController: PhotoViewerController
    lateinit var gallerySharedFilterViewModel: GalleryViewModel
    private val logger = Logger2(LogLevel.NONE, false, 0)
    private val name = "Shared gallery"
    private var hdStatusAction: ((Any?) -> Unit)? = null

    /**
     * Handles a back press and returns whether it was consumed, trying each handler only if the
     * earlier ones declined: the photo viewer, then leaving selection mode, then closing the
     * filter. For example, with the viewer not handling it and selection mode on, selection mode
     * is turned off and true is returned without touching the filter.
     */
    override fun isEnabled(): Boolean {
        var handled = photoViewerController.onBackPressed()
        logger.debug("GallerySharedFragment onBackPressed photoViewerController result:$handled")
        if (!handled) {
            handled = if (galleryAdapter.selectionMode.value) {
                galleryAdapter.updateSelectionMode(false)
                true
            } else {
                false
            }
            logger.debug("GallerySharedFragment onBackPressed galleryAdapter result:$handled")
        }
        if (!handled) {
            val controller = gallerySharedFragmentController
            // Once the controller is initialized this branch always reports true, but closeFilter
            // runs later in the view model's scope on the fragment the controller points at, so
            // the filter may still be open when this returns.
            handled = if (controller.initialized) {
                val filterViewModel = controller.gallerySharedFragment.gallerySharedFilterViewModel
                filterViewModel.viewModelScope.launch {
                    filterViewModel.closeFilter()
                }
                true
            } else {
                false
            }
            logger.debug("GallerySharedFragment onBackPressed galleryAdapter result:$handled")
        }
        return handled
    }

    /**
     * Chooses text by the state's ordinal position rather than by name, so reordering
     * EmptyStateType changes which branch runs.
     */
    override fun renderState(state: EmptyStateType) {
        val controller = gallerySharedFragmentController
        val activityBinding = controller.gallerySharedFragment.binding
        val resource = controller.stringProvider
        when (state.ordinal) {
            2 -> {
                activityBinding.gallerySharedEmptyTitle.text = resource.getString2(R.string.app_loading)
                activityBinding.gallerySharedEmptyMessage.text = resource.getString2(R.string.loading_shared_photos)
            }

            4 -> {
                activityBinding.gallerySharedEmptyTitle.text = resource.getString2(R.string.shared_gallery_empty)
                activityBinding.gallerySharedEmptyMessage.text = resource.getString2(R.string.shared_gallery_empty_message)
            }

            // Besides setting text, this branch clears the shared gallery data to an empty initial
            // state and hides and disables the filter. Only the else branch re-enables the filter,
            // while ordinals 2 and 4 leave it as it was.
            5 -> {
                controller.sharedGalleryViewModel.galleryDataFlow.value =
                    GalleryData(GalleryLoadState.INITIAL_STATE, emptyList())
                activityBinding.gallerySharedToolbar.galleryUniversalFilter.visibility = View.GONE
                controller.isFilterEnabled = false
                activityBinding.gallerySharedEmptyTitle.text = resource.getString2(R.string.shared_gallery_empty2)
                activityBinding.gallerySharedEmptyMessage.text = resource.getString2(R.string.shared_gallery_empty_message2)
            }

            else -> controller.isFilterEnabled = true
        }
        // Runs for every state, so the else branch also shows both views with whatever text they
        // last held.
        activityBinding.gallerySharedEmptyTitle.visibility = View.VISIBLE
        activityBinding.gallerySharedEmptyMessage.visibility = View.VISIBLE
    }

    override fun getRecyclerView(): RecyclerView =
        binding.gallerySharedRecyclerview

    /**
     * Runs the controller's refresh on the IO dispatcher in the fragment's lifecycleScope, so it
     * returns before the refresh finishes and the work is cancelled when the fragment is
     * destroyed.
     */
    override fun refresh() {
        lifecycleScope.launch(Dispatchers.IO) { app.provider.RefreshLambda(gallerySharedFragmentController)() }
    }

    override fun getErrorView(): View? =
        view?.findViewById(R.id.gallery_shared_dataerror_root)

    override fun registerAction(action: (Any?) -> Unit) {
        hdStatusAction = action
    }

    fun getAnchorView(): View? =
        view?.findViewById(R.id.gallery_shared_empty_anchor_view)

    override fun getName(): String = name

    fun scrollToPhoto(photoId: PhotoId) {
        gallerySharedFragmentController.scrollGalleryRecyclerViewToPhotoViewerPosition(photoId)
    }

    override fun selectPhoto(photoId: PhotoId) = scrollToPhoto(photoId)

    override fun setRecyclerViewVisible(visible: Boolean) {
        binding.gallerySharedRecyclerview.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes the first camera with a matching id and formats its device and owner names. For device
     * "Porch" and owner "Home" this gives "Porch (Home)"; an unknown id still returns the
     * parentheses, with both names empty.
     */
    fun getCameraName(cameraId: CameraId): String {
        val camera = gallerySharedFragmentController.getCameras().firstOrNull { camera -> camera.id == cameraId }
        return "${camera?.deviceName.orEmpty()} (${camera?.ownerName.orEmpty()})"
    }

    override fun runWhenReady(predicate: () -> Unit) {
        LifecycleObservers.addOnStartObserver({ predicate() }, this)
    }

    /**
     * Read-only view of the controller's mutable flow; renderState can reset the same flow.
     */
    override fun getGalleryState(): StateFlow<GalleryData> =
        gallerySharedFragmentController.sharedGalleryViewModel.galleryDataFlow.asStateFlow()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects only when the controller has not been assigned yet, so a controller set before
        // attach is kept and a re-attach does not inject again.
        if (!::gallerySharedFragmentController.isInitialized) {
            AndroidSupportInjection.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GallerySharedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @JvmName("toolbarController")
    fun getGalleryToolbarController(): GalleryToolbarController =
        galleryToolbarController

    /**
     * Builds a new config with all seven flags false on every call.
     */
    override fun getPhotoViewerConfig(): PhotoViewerConfig =
        PhotoViewerConfig(false, false, false, false, false, false, false)

    /**
     * viewLifecycleOwner throws when the fragment has no view, so call this only between
     * onCreateView and onDestroyView.
     */
    override fun viewLifecycleScope(): LifecycleCoroutineScope =
        viewLifecycleOwner.lifecycleScope

    override fun hideEmptyState() {
        binding.gallerySharedEmptyTitle.visibility = View.GONE
        binding.gallerySharedEmptyMessage.visibility = View.GONE
    }

    override fun getToolbarBinding(): GalleryToolbarBinding? =
        null

    fun observeToolbar() {
        galleryToolbarController.startObserving()
    }

    override fun runOnViewStarted(predicate: () -> Unit) {
        logger.debug("GallerySharedFragment onViewStartedRun")
        LifecycleObservers.addOnDestroyObserver({ predicate() }, this)
    }

    /**
     * Defers predicate to a create observer registered on this fragment through
     * LifecycleObservers.
     */
    override fun runOnViewCreated(predicate: () -> Unit) {
        logger.debug("GallerySharedFragment onViewCreatedRun")
        LifecycleObservers.addOnCreateObserver({ predicate() }, this)
    }
}
