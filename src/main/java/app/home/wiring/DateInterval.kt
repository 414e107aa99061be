package app.home.wiring

/** One scheduled span of time, from [start] to [end] (epoch milliseconds). */
data class DateInterval(val start: Long, val end: Long)
