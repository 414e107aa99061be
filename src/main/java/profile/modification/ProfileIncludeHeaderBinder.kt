/*
 * Exposes the generated header binding's bind function as a reusable function value that turns a
 * View into its binding.
 */
package profile.modification

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

internal object ProfileIncludeHeaderBinder {

    val binder: (View) -> ProfileIncludeHeaderBinding = ProfileIncludeHeaderBinding::bind
}
