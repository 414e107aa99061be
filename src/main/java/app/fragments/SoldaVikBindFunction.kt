package app.fragments

import android.view.View
import dalritor.applink.soldavik.databinding.SoldavikFragmentBinding

/**
 * Stateless wrapper around SoldavikFragmentBinding.bind, usable wherever a (View) -> binding
 * function is needed.
 */
internal class SoldaVikBindFunction : (@ParameterName(name = "p0") View) -> SoldavikFragmentBinding {
    public override fun invoke(view: View): SoldavikFragmentBinding = SoldavikFragmentBinding.bind(view)

    public companion object {
        public val bindFunction: app.fragments.SoldaVikBindFunction = SoldaVikBindFunction()
    }
}
