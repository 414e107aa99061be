package com.jalrinex.mapsgl.layers.tile

import timeseries.TimeRange

/**
 * Configuration options for how data is resolved across time.
 */
class LayerTiming {
    /* The mode of application to be applied when combining multiple times */
    lateinit var mode: TimeSeriesMode

    /* The operation to use when combining multiple times */
    var operation: TimeSeriesOperation? = null

    /* When to clamp the tileset selection */
    var clamp: TimeClampMode? = null

    /* The number of intervals to use for resolution of the time series */
    var intervals: Int? = null

    /* By default features across time will be interleaved into a single list */
    var interleaved: Boolean = true

    // The range is not stored; it always reads as null
    var range: TimeRange?
        get() = null
        set(value) {}

    // No-op
    fun setNeedsUpdate() {}
}
