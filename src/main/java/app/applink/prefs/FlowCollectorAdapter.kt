package app.applink.prefs

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of a flow on to [downstream] (another collector, or a function). The callers'
 * kind numbers name the place that builds the adapter; kind 5 passes no nulls on (the cache-row
 * readers behind it take a row that exists), every other kind forwards each value.
 */
class FlowCollectorAdapter<T>(
    private val downstream: FlowCollector<T>,
    @JvmField val kind: Int = 0
) : FlowCollector<T> {

    constructor(action: suspend (T) -> Unit) : this(FlowCollector<T> { action(it) })

    override suspend fun emit(value: T) {
        if (kind != 5 || value != null) downstream.emit(value)
    }
}
