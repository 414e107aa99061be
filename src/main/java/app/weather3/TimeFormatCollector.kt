/*
 * Turns shared-preference change callbacks into a flow and collects it into a SwitchingCollector
 * given code 28 and the weather repository, so collection lasts as long as the calling coroutine.
 */
package app.weather3

import android.content.SharedPreferences
import app.account.SwitchingCollector
import app.applink.prefs.PREF_TIME_FORMAT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlin.jvm.internal.Ref

class TimeFormatCollector(private val weatherRepository: WeatherRepository, private val timeFormatRef: Ref.ObjectRef<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Watches PREF_TIME_FORMAT ("TWELVE" by default); each value reaches timeFormatRef,
        // which the caller also holds.
        val preferenceService = weatherRepository.preferenceService
        // The current value is not sent when collection starts; only later changes arrive.
        callbackFlow {
            // The listener fires for every changed key; trySend does not suspend inside the
            // callback and fails instead if the buffer is full.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == PREF_TIME_FORMAT) trySend(preferenceService.getTimeFormat())
            }
            preferenceService.preferences.registerOnSharedPreferenceChangeListener(listener)
            // awaitClose keeps the flow open until collection is cancelled, then unregisters the
            // listener so it does not outlive the collector.
            awaitClose { preferenceService.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.collect(SwitchingCollector(28, timeFormatRef, weatherRepository))
    }
}
