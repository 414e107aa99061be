package dalritor.applink.app.home.choregrapher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.snackbar.FragmentCallbacks

class StackFragment : Fragment(), FragmentCallbacks {
    /**
     * Read on first use, under the keys the root choreographer writes; requireArguments throws if
     * no bundle was set, and a missing key reads as 0.
     */
    val index = lazy { requireArguments().getInt("BUNDLE_STACK_INDEX") }
    val containerId = lazy { requireArguments().getInt("BUNDLE_CONTAINER_ID") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The child container takes the passed-in id, so transactions that target containerId put
        // fragments inside this view.
        return FragmentContainerView(inflater.context).apply {
            id = containerId.value
        }
    }

    override fun toString(): String {
        return "StackFragment index:${index.value}"
    }
}
