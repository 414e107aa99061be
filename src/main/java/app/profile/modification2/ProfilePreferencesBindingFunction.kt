/*
 * Gives one shared function object that binds an already inflated view to
 * ProfilePreferencesFragmentBinding, for code that expects a (View) -> binding function.
 */
package app.profile.modification2

import android.view.View
import dalritor.applink.profile.databinding.ProfilePreferencesFragmentBinding

/**
 * The private constructor leaves the companion's instance as the only object of this class.
 */
class ProfilePreferencesBindingFunction private constructor(): (View)->ProfilePreferencesFragmentBinding {

    companion object {
        val instance = ProfilePreferencesBindingFunction()
    }

    override fun invoke(view: View): ProfilePreferencesFragmentBinding {
        return ProfilePreferencesFragmentBinding.bind(view)
    }
}
