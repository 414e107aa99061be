/*
 * Wraps EvleRenFragmentBinding.bind as a function object, so a fragment view can be turned into
 * its binding.
 */
package app.map.ui

import android.view.View
import dalritor.applink.maps.databinding.EvleRenFragmentBinding

// Binds a view to EvleRenFragmentBinding.
object EvleRenFragmentBinder : (View) -> EvleRenFragmentBinding {
    override fun invoke(p1: View): EvleRenFragmentBinding {
        val binding = EvleRenFragmentBinding.bind(p1)
        return binding
    }
}
