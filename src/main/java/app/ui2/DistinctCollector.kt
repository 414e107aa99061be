/*
 * Passes downstream only values that differ from the last one seen. A value arriving while the
 * remembered value is null, including the first value, is stored without being emitted.
 */
package app.ui2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DistinctCollector(
    private val downstream: FlowCollector<Any?>,
    private val lastValue: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val previous = lastValue.element
        if (previous == null) {
            lastValue.element = value
        } else if (value != previous) {
            lastValue.element = value
            downstream.emit(value)
        }
    }
}
