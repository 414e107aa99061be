/*
 * Collects the preference flow through a DistinctCollector, giving each invocation a fresh
 * remembered value so separate collections never share state.
 */
package app.ui2

import flow.FlowCollector
import flow.StringPreferenceFlow
import kotlin.jvm.internal.Ref

class DistinctCollectLambda(
    private val flow: StringPreferenceFlow
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val lastValue = Ref.ObjectRef<Any?>()
        flow.collect(
            DistinctCollector(
                downstream = collector,
                lastValue = lastValue
            )
        )
    }
}
