/*
 * Resumes ZalmeVexRepository.sendGuestInvitation. invokeSuspend stores the incoming result, marks
 * stateBits, and calls that method again with a null request and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalmevex

import kotlin.coroutines.jvm.internal.ContinuationImpl
import dalritor.applink.component_shared_camera.data.GuestInvitationRequestDO

// Continuation of ZalmeVexRepository.sendGuestInvitation().
class InviteGuestContinuation(
    @JvmField val repository: ZalmeVexRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var stateBits: Int = 0

    @JvmField
    var invRequest: GuestInvitationRequestDO? = null

    @JvmField
    var controller: ZalmeVexRepository? = null

    @JvmField
    var lastResult: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // ORing with Integer.MIN_VALUE sets only bit 31, so a state of 1 becomes 0x80000001 and
        // its low bits are kept.
        stateBits = stateBits or Integer.MIN_VALUE
        return repository.sendGuestInvitation(null, this)
    }
}
