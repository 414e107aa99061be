/*
 * Exposes the generated binding's bind function as a reusable function reference.
 */
package app.profile.generalinfo

import dalritor.applink.profile.databinding.ProfileGeneralInformationsFragmentBinding

object ProfileGeneralInformationsBindingFactory {
    val BINDER = ProfileGeneralInformationsFragmentBinding::bind
}
