package app.gallery.photodelete

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment

class GalleryTabsAdapter(
    fragment: GalleryFragment,
    val cameraId: CameraId?
) : FragmentStateAdapter(fragment) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * These are factories, not instances. Their order fixes the tab positions: 0 is the owned
     * cameras' tab and 1 is the shared cameras' tab.
     */
    private val tabs = listOf<() -> Fragment>(
        {
            GalleryOwnedFragment()
        },
        {
            GallerySharedFragment()
        }
    )

    val fragmentManager = fragment.childFragmentManager

    // Cache of instantiated fragments, one slot per tab
    private val fragments = MutableList<Fragment?>(tabs.size) { null }

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * No cached fragment is reused, so each factory runs on every call for this
     * adapter.
     */
    override fun createFragment(position: Int): Fragment {
        return tabs[position]().also { fragments[position] = it }
    }
}
