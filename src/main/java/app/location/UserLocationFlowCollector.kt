/*
 * Copies each stored-preference change into the helper's location state, parsing a missing entry
 * as empty JSON.
 */
package app.location

import app.applink.prefs.LocationCodec

class UserLocationFlowCollector(private val helper: UserLocationHelper) {
    suspend operator fun invoke() {
        helper.preferenceService.readPreference().collect { prefs -> helper.locationState.emit(LocationCodec.parseLocation(prefs[LocationCodec.lastGpsLocationKey] ?: "{}")) }
    }
}
