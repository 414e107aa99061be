/*
 * Exposes LoginIncludeHeaderBinding.bind as a function value taking the header's root View.
 */
package app.login

import android.view.View
import dalritor.applink.onboarding.databinding.LoginIncludeHeaderBinding

object LoginIncludeHeaderBinder : (View) -> LoginIncludeHeaderBinding {
    override fun invoke(v: View): LoginIncludeHeaderBinding = LoginIncludeHeaderBinding.bind(v)
}
