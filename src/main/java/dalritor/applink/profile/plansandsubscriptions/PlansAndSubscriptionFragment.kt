package dalritor.applink.profile.plansandsubscriptions

import android.content.Context
import androidx.fragment.app.Fragment
import app.plans.PlansBindingFunction
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.viewBinding
import app.snackbar.FragmentCallbacks
import app.adapter.ModuleAdapter
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.PlansSubscriptionsFragmentBinding

/**
 * The layout id given to Fragment is inflated by the default onCreateView, and the binding below
 * reads from that view.
 */
class PlansAndSubscriptionFragment: Fragment(R.layout.plans_subscriptions_fragment), FragmentCallbacks {
    companion object
    {
        // This is a static field shared by all instances of this fragment.
        @JvmField
        val moduleAdapter = ModuleAdapter(24)
    }

    // implement view binding provider
    // - Binder(class): generated from the xml
    // - View binder delegate(property): kotlin delegate manager for providing the binding inside a view
    val binding: PlansSubscriptionsFragmentBinding by viewBinding(PlansBindingFunction.bindFunction)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens once the fragment is attached, ahead of onCreate.
        AndroidSupportInjection.inject(this)
    }
}
