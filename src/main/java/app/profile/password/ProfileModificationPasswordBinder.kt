/*
 * Exposes the generated binding's bind method as a View-to-binding function object for reuse.
 */
package app.profile.password

import android.view.View
import dalritor.applink.profile.databinding.ProfileModificationPasswordFragmentBinding

object ProfileModificationPasswordBinder :
    (View) -> ProfileModificationPasswordFragmentBinding by ProfileModificationPasswordFragmentBinding::bind
