/*
 * Starts FlowBuilder.detect on this touch scope with a callback that passes each emitter and
 * offset, together with predicate, holder and onDone, to conditionalTrigger.
 */
package app.clock

import animation.FlowBuilder
import animation.FlowEmitter
import geometry.DpOffsetValue
import input.TouchScope
import state.ValueHolder

suspend fun TouchScope.flowTriggerRunner(
    predicate: (DpOffsetValue) -> Boolean,
    holder: ValueHolder<Boolean>,
    onDone: () -> Unit,
) {
    FlowBuilder.detect(this, null, { emitter: FlowEmitter, offset: DpOffsetValue ->
        conditionalTrigger(emitter, offset, predicate, holder, onDone)
    }, null, 11)
}
