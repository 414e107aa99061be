/*
 * Hosts a Compose screen inside a Fragment. onAttach injects the presenter and date helper, and
 * onCreateView then returns a ComposeView whose content is ZalsatixScreen, driven by that
 * presenter. The class also implements ScreenProvider.
 */
package dalritor.applink.zalsatix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.camera.banner.DateStringHelper
import app.zalsatix.ZalsatixPresenter
import dagger.android.support.AndroidSupportInjection
import app.snackbar.ScreenProvider
import javax.inject.Inject

class ZalsatixFragment :
    Fragment(),
    ScreenProvider {

    @Inject lateinit var zalsatixFragmentController: ZalsatixPresenter

    @Inject lateinit var dateStringHelper: DateStringHelper

    /** The presenter, under the name that the filter callbacks (SettingsChangeReference 13) call. */
    fun zalsatixViewModel(): ZalsatixPresenter = zalsatixFragmentController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the lateinit presenter is already set when the
        // composable content is built.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = requireContext().let { context ->
        ComposeView(context).apply {
            // setContent only records the composable; it is composed once the view is attached.
            setContent {
                ZalsatixScreen(zalsatixFragmentController)
            }
        }
    }
}
