/*
 * Exposes the generated bind function as a value that turns an inflated View into the phone-number
 * fragment binding.
 */
package profile.phonenumber

import android.view.View
import dalritor.applink.profile.databinding.ProfileModificationPhonenumberFragmentBinding

val BINDING_FACTORY: (View) -> ProfileModificationPhonenumberFragmentBinding =
  ProfileModificationPhonenumberFragmentBinding::bind
