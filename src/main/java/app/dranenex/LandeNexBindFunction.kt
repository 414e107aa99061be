/*
 * A function object that binds a view to DranenexIncludeLandeNexBinding, usable wherever a (View)
 * -> binding function fits.
 */
package app.dranenex

import android.view.View
import dalritor.applink.profile.databinding.DranenexIncludeLandeNexBinding

internal object LandeNexBindFunction : (View) -> DranenexIncludeLandeNexBinding {
    override fun invoke(view: View) = DranenexIncludeLandeNexBinding.bind(view)
}
