/*
 * Groups the clock and string source that weather code reads together.
 */
package app.weather

import app.locale.StringProvider
import clock.TimeProvider

class WeatherDependencies(
    val timeService: TimeProvider,
    val stringProvider: StringProvider
)
