package contact

import app.lanravan.GuestListData
import app.model.CameraListStatus
import app.support.SupportViewModel
import dalritor.applink.zalsatix.data.DetectionModel
import dalritor.applink.zalsatix.data.ZalsatixModel

/**
 * The state that a screen hands to its content. The screens name one class for it and each reads
 * its own part: the guest list ([guests], [isLoading]), a loaded value such as the detection
 * model or the weather model ([data]), the screen's view model or controller, its form model,
 * whether it is enabled or refreshing, and whether the account has a plan.
 */
class ContactState(
    @JvmField val guests: GuestListData = GuestListData(
        CameraListStatus.INITIALIZING,
        CameraListStatus.INITIALIZING,
        emptyList(),
        false,
    ),
    @JvmField val isLoading: Boolean = false,
    @JvmField val data: Any? = null,
    @JvmField val viewModel: Any? = null,
    @JvmField val controller: Any? = null,
    @JvmField val model: Any? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val state: Boolean = false,
    @JvmField val hasPlan: Boolean? = null,
) {
    /** The guest list under the name the guest panel reads. */
    val guestListData: GuestListData get() = guests

    /** The detections of the loaded detection model, if [data] is one. */
    val zalsatixDetections: List<DetectionModel>? get() = (data as? ZalsatixModel)?.zalsatixDetections

    /** The support screen's view model, when this is the support screen's state. */
    internal val supportViewModel: SupportViewModel get() = viewModel as SupportViewModel

    /** The support screen's button: opens the support web page. */
    internal fun onSupportButtonClick() = supportViewModel.onSupportWebButtonClicked()

    override fun toString(): String =
        "ContactState(guests=$guests, isLoading=$isLoading, data=$data, enabled=$enabled, state=$state, hasPlan=$hasPlan)"
}
