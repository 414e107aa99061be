/*
 * Observes the "PREF_TIME_FORMAT" string preference, with "TWELVE" passed as the second argument
 * to observeString. Each value is collected through FlowCollectorAdapter variant 2 wrapping
 * SwitchingCollector variant 7, which is handed the shared ref and the repository.
 */
package app.zalsatix

import app.account.SwitchingCollector
import app.applink.prefs.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TimeFormatLambda(
    val zalsatixRepository: ZalsatixRepository,
    val ref: Ref.ObjectRef<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {

        val state = zalsatixRepository.preferenceService.flows.observeString(
            "PREF_TIME_FORMAT",
            "TWELVE"
        )
        state.collect(
            FlowCollectorAdapter(
                SwitchingCollector(7, ref, zalsatixRepository),
                2
            )
        )
    }
}
