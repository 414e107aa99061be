/*
 * Stores the header include binding's bind function as a View-to-binding function value.
 */
package app.profile2

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

object ProfileHeaderBinder{
    val instance:(View)-> ProfileIncludeHeaderBinding =
        ProfileIncludeHeaderBinding::bind
}
