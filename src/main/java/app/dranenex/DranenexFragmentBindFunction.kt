/*
 * A function object that binds a view to DranenexFragmentBinding through its bind method.
 */
package app.dranenex

import android.view.View
import dalritor.applink.dranenex.databinding.DranenexFragmentBinding

internal object DranenexFragmentBindFunction : (View) -> DranenexFragmentBinding {
    override fun invoke(view: View) = DranenexFragmentBinding.bind(view)
}
