/*
 * Fragment whose layout is passed through the Fragment constructor and whose views are reached
 * through a view-binding delegate over that layout; it asks dagger-android to inject it once
 * attached, though it has no injected fields.
 */
package dalritor.applink.feature_payment.updatePaymentMethod

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalritor.dalritorApp.R
import dagger.android.support.AndroidSupportInjection
import injection.Injectable
import dalritor.applink.feature_payment.databinding.UpdatePaymentMethodFragmentBinding
import app.settings.ui.viewBinding

/*
 * Fragment that lets the user update their payment method
 */
class ManagePaymentMethodFragment :
        Fragment(R.layout.update_payment_method_fragment),
        Injectable {

    val binding: UpdatePaymentMethodFragmentBinding by viewBinding(UpdatePaymentMethodFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        AndroidSupportInjection.inject(this)
    }

    companion object
}
