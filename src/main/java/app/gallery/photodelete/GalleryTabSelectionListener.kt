package app.gallery.photodelete

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Handles tab selection depending on [kind]: 0 logs through the gallery tabs adapter,
 * 1 moves a ViewPager, any other value moves a ViewPager2 with smooth scrolling.
 */
class GalleryTabSelectionListener(
    private val target: Any,
    private val kind: Int
) : TabLayout.OnTabSelectedListener {

    /**
     * Reselecting a tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * The type of target must match kind, or the cast throws on the first tab selection.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> (target as GalleryTabsAdapter).logger.debug(
                "GalleryTabsAdapter onGalleryTabFragmentSelectedListener onTabSelected ${tab.text} "
            )
            1 -> (target as ViewPager).setCurrentItem(tab.position)
            else -> (target as ViewPager2).setCurrentItem(tab.position, true)
        }
    }
}
