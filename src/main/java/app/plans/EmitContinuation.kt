@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.plans

import app.flow.CollectorAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// FlowCollector.emit() continuation — resumes the adapter collector's emit.
class EmitContinuation(
    val flow: CollectorAdapter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    // Suspension label; the sign bit marks a resumed call.
    var label: Int = 0

    /**
     * Keeps the resumed value and sets the sign bit on label so emit continues where it stopped.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or (Int.MIN_VALUE)
        return flow.emit(null, this)
    }
}
