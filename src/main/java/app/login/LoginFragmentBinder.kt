/*
 * Adapts LoginFragmentBinding.bind into a function from View to its binding.
 */
package app.login

import android.view.View
import dalritor.applink.onboarding.databinding.LoginFragmentBinding

object LoginFragmentBinder : (View) -> LoginFragmentBinding {
    override fun invoke(v: View) = LoginFragmentBinding.bind(v)
}
