/*
 * Fragment that shows the ZalmeVex manage screen as Compose content. Dependencies are injected in
 * onAttach, so zalmeVexManageViewModel and zalmeVexEvents are set before onCreateView.
 * onCreateView initialises the view model, then passes it, the dialog controller and the logger to
 * ZalmeVexFragmentView.
 */
package dalritor.applink.zalmevex.manageGuestScreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.flow.ZalmeVexManageViewModel
import app.logging.LogLevel
import app.logging.Logger2
import dagger.android.support.AndroidSupportInjection
import app.ui.lambdas.DialogController
import app.ui.ZalmeVexFragmentView

class ZalmeVexManageFragment: Fragment() {
    private val logger = Logger2(LogLevel.NONE, false, 0)
    lateinit var zalmeVexManageViewModel: ZalmeVexManageViewModel
    lateinit var zalmeVexEvents: DialogController


    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger.debug("ZalmeVexManageFragment onAttach")
        // Fills the lateinit fields. Reading them before this call throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        logger.debug("ZalmeVexManageFragment onCreateView")

        // Runs on every view creation, so a view rebuilt after returning from the back stack calls
        // init again.
        zalmeVexManageViewModel.init()


        return ComposeView(requireContext()).apply {
            setContent {
                ZalmeVexFragmentView(zalmeVexManageViewModel, zalmeVexEvents, logger)
            }
        }
    }

}
