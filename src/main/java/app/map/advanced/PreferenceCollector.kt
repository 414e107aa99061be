/*
 * Passes every value from the GPS location helper's c flow to the controller's onLocationChanged.
 */
package app.map.advanced

import app.applink.prefs.FlowCollectorAdapter
import app.flow.CollectorAdapter

class PreferenceCollector(val owner: EvleRenController) {

    private suspend fun run() {

        owner.gpsLocationHelper.c.collect(FlowCollectorAdapter(CollectorAdapter(owner, EvleRenController::onLocationChanged)))
    }
}
