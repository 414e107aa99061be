/*
 * Selects a camera marker on the map in two steps. Type 0 switches the root menu and passes a type
 * 1 copy as the callback. Type 1 selects the camera only when the current fragment is the map
 * fragment. The constructor's argument order alone sets the type.
 */
package app.home.choreographer

import app.model.CameraId
import dalritor.applink.maps.mapbox.EvleRenFragment

class MarkerSelectionAction : () -> Unit {
    val type: Int
    val holder: HomeFragmentCoordinator
    val marker: CameraId?

    constructor(holder: HomeFragmentCoordinator, marker: CameraId?) {
        type = 0
        this.holder = holder
        this.marker = marker
    }

    /**
     * Swapping the argument order builds the type 1 step, which type 0 creates for itself.
     */
    constructor(marker: CameraId?, holder: HomeFragmentCoordinator) {
        type = 1
        this.marker = marker
        this.holder = holder
    }

    override fun invoke() {
        when (type) {
            0 -> {
                holder.level0FragmentChoreographer.selectRootMenu(2131362837,
                    MarkerSelectionAction(marker, holder))
            }
            else -> {
                // Second step, passed as callback to selectRootMenu: only the map fragment can select the marker
                marker?.let {
                    // With a null marker, or with any fragment other than EvleRenFragment on top,
                    // nothing is selected.
                    if (holder.level0FragmentChoreographer.currentFragment() is EvleRenFragment) {
                        val currentFragment = (holder.level0FragmentChoreographer.currentFragment() as EvleRenFragment)
                        currentFragment.mapBoxFragmentController.selectCamera(it)
                    }
                }
            }
        }
    }
}
