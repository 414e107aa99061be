package dalritor.applink.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import gallery.GalleryTab
import gallery.GalleryFragmentController
import app.logging.LogLevel
import app.logging.Logger2
import app.fragments.observers.Gate
import dalritor.applink.gallery.databinding.GalleryFragmentBinding

class GalleryFragment : Fragment(R.layout.gallery_fragment), Gate {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    lateinit var binding: GalleryFragmentBinding

    /**
     * Must be assigned before selectTab or isEnabled run, since both read it.
     */
    lateinit var galleryFragmentController: GalleryFragmentController

    /** The banners and tab layout above the tabs, as the banner and tab updater reaches them. */
    fun getGalleryUniversalFilters(): GalleryFragmentBinding = binding

    /**
     * OWNED maps to page 0 and SHARED to page 1. The when is exhaustive, so a new GalleryTab value
     * needs a page here before this compiles.
     */
    fun selectTab(tab: GalleryTab) {
        val page = when (tab) {
            GalleryTab.OWNED -> 0
            GalleryTab.SHARED -> 1
        }
        // smoothScroll is false, so the pager jumps to the page without animating.
        galleryFragmentController.fragment.binding.galleryTabsViewpager.setCurrentItem(
            page,
            false
        )
    }

    override fun isEnabled(): Boolean {
        logger.debug("GalleryFragment onBackPressed ")
        val galleryTabsAdapter = galleryFragmentController.galleryTabsAdapter

        val pos = galleryFragmentController.fragment.binding.galleryTabsViewpager.currentItem
        // getOrNull gives null when pos is past the last fragment, and the check below then
        // returns true.
        val galleryGridFragment = galleryTabsAdapter.fragmentManager.fragments.getOrNull(pos)

        // Defers to the current tab's fragment; true when it does not handle it
        return (galleryGridFragment as? Gate)?.isEnabled() ?: true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.debug("GalleryFragment onCreateView ")

        binding = GalleryFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }
}
