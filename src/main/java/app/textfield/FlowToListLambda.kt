/*
 * Creates an empty list and a collector wrapping it, the scope and the helper, then passes the
 * channel's events and that collector on.
 */
package app.textfield

import app.compose.screen.ListCollector
import app.events.EventChannel
import c9.A_2
import f9.g0_2

class FlowToListLambda(
    private val source: EventChannel,
    private val helper: FlowHelper,
) {
    suspend operator fun invoke(scope: A_2) {
        val list = ArrayList<Any>()
        val collector = ListCollector(list, scope, helper, 2)
        g0_2.l(source.events, collector)
    }
}
