package app.cameralist.adapter

import androidx.fragment.app.Fragment

import androidx.viewpager2.adapter.FragmentStateAdapter
import dalritor.applink.cameralist.CameraListFragment
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.cameralist.tabfragments.CameraListSharedFragment

class CameraListPagerAdapter(fragment: CameraListFragment) : FragmentStateAdapter(fragment) {
    /**
     * Both fragments are created once with the adapter. Every createFragment call returns a new
     * instance of the matching tab fragment.
     */
    private val tabFragments: List<Fragment> =
        listOf(CameraListOwnedFragment(), CameraListSharedFragment())

    /**
     * Position 0 is the owned tab and 1 is the shared tab. Any other position throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CameraListOwnedFragment()
        1 -> CameraListSharedFragment()
        else -> throw RuntimeException("Invalid tab position: $position")
    }

    /**
     * This must match the number of entries in tabFragments.
     */
    override fun getItemCount(): Int = 2
}
