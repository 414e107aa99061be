/*
 * Function object that binds an already inflated header view to its generated
 * ProfileIncludeHeaderBinding.
 */
package app.profile.communications

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

object ProfileIncludeHeaderBinder : Function1<View, ProfileIncludeHeaderBinding> {
   override fun invoke(p0: View): ProfileIncludeHeaderBinding =
      ProfileIncludeHeaderBinding.bind(p0)
}
