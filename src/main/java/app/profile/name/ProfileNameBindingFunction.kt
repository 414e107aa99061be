/*
 * Function object that binds an existing view to the name fragment's generated view binding, with
 * one shared instance exposed as a static field for Java callers.
 */
package app.profile.name

import android.view.View
import dalritor.applink.profile.databinding.ProfileModificationNameFragmentBinding

class ProfileNameBindingFunction : Function1<View, ProfileModificationNameFragmentBinding> {

  companion object {
    @JvmField
    val bindFunction = ProfileNameBindingFunction()
  }

  override fun invoke(p0: View): ProfileModificationNameFragmentBinding {
    return ProfileModificationNameFragmentBinding.bind(p0)
  }
}
