/*
 * Keeps the suspended state of a CollectorAdapter.emit call in three fields: a pending builder, a
 * result and a label. On resume it re-enters emit with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fragments

import accountdata.AccountDOBuilder
import app.flow.CollectorAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation implementation for [CollectorAdapter.emit]
 */
internal class BelnoLinContinuation(
    val collector: CollectorAdapter,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var pending: AccountDOBuilder? = null

    var result: Any? = null

    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit makes label negative whatever it held before; for example, 0
        // becomes Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
