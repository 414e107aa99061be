package app.plans

import android.view.View
import dalritor.applink.profile.databinding.PlansSubscriptionsFragmentBinding

// Kotlin function reference bound to PlansSubscriptionsFragmentBinding::bind — a synthetic Function1 singleton.
object PlansBindingFunction {
    /**
     * Reference to bind, passed where a View-to-binding function is expected.
     */
    val bindFunction: Function1<View, PlansSubscriptionsFragmentBinding> =
        PlansSubscriptionsFragmentBinding::bind
}
