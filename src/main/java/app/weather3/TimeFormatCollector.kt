package app.weather3

import app.account.SwitchingCollector
import app.applink.prefs.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TimeFormatCollector(private val weatherRepository: WeatherRepository, private val timeFormatRef: Ref.ObjectRef<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Watches PREF_TIME_FORMAT with "TWELVE" as the default; each value reaches timeFormatRef,
        // which the caller also holds.
        weatherRepository.preferences.dataStore.observePreference("PREF_TIME_FORMAT", "TWELVE").collect(FlowCollectorAdapter(SwitchingCollector(28, timeFormatRef, weatherRepository), 2))
    }
}
