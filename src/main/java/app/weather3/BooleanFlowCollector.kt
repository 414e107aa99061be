/*
 * Collects the account repository's account state, handing each value to a SwitchingCollector that
 * holds flagRef and the weather repository.
 */
package app.weather3

import app.account.SwitchingCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class BooleanFlowCollector(private val weatherRepository: WeatherRepository, private val flagRef: Ref.BooleanRef) {
    suspend operator fun invoke(scope: CoroutineScope) {
        weatherRepository.accountRepository.accountState.collect(SwitchingCollector(27, flagRef, weatherRepository))
    }
}
