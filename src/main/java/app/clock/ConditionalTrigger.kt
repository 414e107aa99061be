/*
 * Runs predicate on offset before awaiting the emitter, then calls onTrigger only if it held and
 * the await returned true or flag is false.
 */
package app.clock

import animation.FlowEmitter
import geometry.DpOffsetValue
import state.ValueHolder

suspend fun conditionalTrigger(
    emitter: FlowEmitter,
    offset: DpOffsetValue,
    predicate: (DpOffsetValue) -> Boolean,
    flag: ValueHolder<Boolean>,
    onTrigger: () -> Unit,
) {
    val satisfied = predicate(offset)
    if (emitter.awaitResult() || !flag.value) {
        if (satisfied) onTrigger()
    }
}
