/*
 * Gives one shared function object that binds an already inflated view to
 * ProfileIncludeHeaderBinding, for code that expects a (View) -> binding function.
 */
package app.profile.modification2

import android.view.View
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding

class ProfileIncludeHeaderBindingFunction private constructor(): (View)->ProfileIncludeHeaderBinding {

    companion object {
        val instance = ProfileIncludeHeaderBindingFunction()
    }

    override fun invoke(view: View): ProfileIncludeHeaderBinding {
        return ProfileIncludeHeaderBinding.bind(view)
    }
}
