/*
 * Holds the profile modification fragment binding's bind function as a function value, for callers
 * that need a View-to-binding function.
 */
package profile.modification

import android.view.View
import dalritor.applink.profile.databinding.ProfileModificationFragmentBinding

internal object ProfileModificationBinder {

    val binder: (View) -> ProfileModificationFragmentBinding = ProfileModificationFragmentBinding::bind
}
