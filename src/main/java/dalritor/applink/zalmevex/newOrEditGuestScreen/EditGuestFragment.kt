/*
 * Fragment for creating or editing a guest, rendered with Compose. newInstance stores the
 * new-guest flag and the guest in the arguments. onCreateView reads them back, initialises
 * editGuestViewModel with them and hosts EditGuestContent. Injection in onAttach must fill the
 * lateinit fields before onCreateView uses them. onDestroy asks zalmeVexRepository to refresh
 * guest data from the service.
 */
package dalritor.applink.zalmevex.newOrEditGuestScreen

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.camera.banner.DateStringHelper
import app.logging.LogLevel
import app.logging.Logger2
import app.pagerender.PlatformCompat
import app.scope.EditGuestViewModel
import dagger.android.support.AndroidSupportInjection
import app.zalmevex.ZalmeVexRepository
import app.lanravan.GuestModel
import app.ui.lambdas.DialogController
import app.ui.EditGuestContent

class EditGuestFragment: Fragment() {
    lateinit var guestRepository: DateStringHelper
    private val logger = Logger2(LogLevel.NONE, false, 0)
    lateinit var editGuestViewModel: EditGuestViewModel
    lateinit var cameraEvents: DialogController
    lateinit var zalmeVexRepository: ZalmeVexRepository

    companion object {
        /** The edit screen for [guestModel], or an empty one for a new guest: the arguments that onCreateView reads. */
        fun newInstance(isNewGuest: Boolean, guestModel: GuestModel?): EditGuestFragment =
            EditGuestFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("INTENT_EXTRA_IS_NEW_GUEST", isNewGuest)
                    // guestModel may be null for a new guest, and putParcelable stores a null
                    // value under the key.
                    putParcelable("INTENT_EXTRA_GUEST", guestModel)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger.debug("EditGuestFragment onAttach")
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logger.debug("EditGuestFragment onCreateView")

        // Defaults used when arguments is null, such as when the fragment is created without
        // newInstance: not a new guest, and no guest.
        var isNewGuest = false
        var guest: GuestModel? = null
        arguments?.let { args ->
            isNewGuest = args.getBoolean("INTENT_EXTRA_IS_NEW_GUEST")
            // On API 33 and above the guest is read through PlatformCompat.extractGuest. Older
            // versions use the single-argument getParcelable with the same key, which is
            // deprecated from API 33.
            guest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PlatformCompat.extractGuest(args) as GuestModel?
            } else {
                args.getParcelable<GuestModel>("INTENT_EXTRA_GUEST")
            }
        }

        // Called on every view creation, so the view model is re-initialised from the arguments
        // each time the view is rebuilt.
        editGuestViewModel.init(isNewGuest, guest)

        return ComposeView(requireContext()).apply {
            setContent {
                EditGuestContent(logger, editGuestViewModel, cameraEvents, guestRepository)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.debug("EditGuestFragment onDestroy")
        // Runs when the fragment itself is destroyed, not just its view, so guest data is reloaded
        // from the service after the edit screen is gone.
        zalmeVexRepository.refreshGuestsDataFromService()

    }

}
