/*
 * Function object that binds an inflated view to AdminGeneralFragmentBinding wherever a
 * view-to-binding factory is needed.
 */
package admin

import android.view.View
import dalritor.applink.databinding.AdminGeneralFragmentBinding

object AdminGeneralBindFunction : (View) -> AdminGeneralFragmentBinding {

    override fun invoke(view: View): AdminGeneralFragmentBinding = AdminGeneralFragmentBinding.bind(view)
}
