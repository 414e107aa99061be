package app.applink.prefs

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of a flow on to [downstream] (another collector, or a function). The callers'
 * kind numbers name the place that builds the adapter; every kind forwards the same way.
 */
class FlowCollectorAdapter<T>(
    private val downstream: FlowCollector<T>,
    @JvmField val kind: Int = 0
) : FlowCollector<T> {

    constructor(action: suspend (T) -> Unit) : this(FlowCollector<T> { action(it) })

    override suspend fun emit(value: T) = downstream.emit(value)
}
