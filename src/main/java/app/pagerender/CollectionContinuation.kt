/*
 * Keeps a coroutine's loop state (position, collection, iterator, current item, counters) between
 * suspensions. On each resumption it stores the result, sets the high bit of labelBits and calls
 * BuildModelContinuation.processItems again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pagerender

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectionContinuation(val owner: BuildModelContinuation, impl: ContinuationImpl) : ContinuationImpl(impl) {

    var index: Int = 0
    var collection: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var item: Any? = null
    var count: Int = 0
    var total: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return BuildModelContinuation.processItems(owner, 0, 0, 0, 0, this)
    }
}
