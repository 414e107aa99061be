/*
 * Function object that binds the communications fragment's root view to its generated ViewBinding,
 * for use wherever a View-to-binding function is expected.
 */
package app.profile.communications

import android.view.View
import dalritor.applink.profile.databinding.ProfileModificationCommunicationsFragmentBinding

object ProfileModificationCommunicationsBinder : Function1<View, ProfileModificationCommunicationsFragmentBinding> {
   override fun invoke(p0: View): ProfileModificationCommunicationsFragmentBinding =
      ProfileModificationCommunicationsFragmentBinding.bind(p0)
}
