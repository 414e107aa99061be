package app.actions

import app.flow.ZalmeVexManageViewModel
import app.lanravan.GuestModel

/**
 * An action a confirmation dialog runs when confirmed. Kind 22 (the guest list's "remove guest"
 * for a user outside the insiders club): the cameras shared with [argument], the guest, are
 * revoked through [owner], the guest screen's view model.
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : () -> Unit {
    override fun invoke() {
        (owner as ZalmeVexManageViewModel).revokeAccessToCameraRequest(listOf(argument as GuestModel))
    }
}
