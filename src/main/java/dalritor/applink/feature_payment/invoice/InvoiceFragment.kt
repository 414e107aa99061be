/*
 * Invoice screen fragment: the constructor supplies its layout, the viewBinding delegate gives
 * access to its views, and it injects itself on attach even though it declares no injected fields.
 */
package dalritor.applink.feature_payment.invoice

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalritor.dalritorApp.R
import dagger.android.support.AndroidSupportInjection
import injection.Injectable
import dalritor.applink.feature_payment.databinding.InvoiceFragmentBinding
import app.settings.ui.viewBinding

class InvoiceFragment : Fragment(R.layout.invoice_fragment),
                        Injectable {
    val binding: InvoiceFragmentBinding by viewBinding(InvoiceFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        AndroidSupportInjection.inject(this)
    }

    companion object
}
