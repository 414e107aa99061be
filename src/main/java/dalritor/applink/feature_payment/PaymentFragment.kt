/*
 * Payment screen fragment whose layout is set through the Fragment constructor and read through a
 * view-binding delegate, with its view model factory injected on attach.
 */
package dalritor.applink.feature_payment

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalritor.dalritorApp.R
import dagger.android.support.AndroidSupportInjection
import injection.Injectable
import javax.inject.Inject
import payment.PaymentViewModelFactory
import dalritor.applink.feature_payment.databinding.AccountPaymentFragmentBinding
import app.settings.ui.viewBinding

class PaymentFragment : Fragment(R.layout.account_payment_fragment),
                        Injectable {
    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory
    val binding: AccountPaymentFragmentBinding by viewBinding(AccountPaymentFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This runs at attach, so viewModelFactory is set before later lifecycle steps read it;
        // reading it earlier throws.
        AndroidSupportInjection.inject(this)
    }

    companion object
}
