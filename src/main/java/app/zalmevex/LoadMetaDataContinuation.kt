/*
 * Resumes ZalmeVexRepository.rejectAccessAsGuest by storing the incoming result, marking
 * stateBits, and calling that method again with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zalmevex

import app.api.provider.NetworkSuccessData
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ZalmeVexRepository.rejectAccessAsGuest().
class LoadMetaDataContinuation(
    @JvmField val repository: ZalmeVexRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var stateBits: Int = 0

    @JvmField
    var rejAcessResult: NetworkSuccessData? = null

    @JvmField
    var lastResult: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // ORing with Integer.MIN_VALUE sets only bit 31, so a state of 2 becomes 0x80000002.
        stateBits = stateBits or Integer.MIN_VALUE
        return repository.rejectAccessAsGuest(null, this)
    }
}
