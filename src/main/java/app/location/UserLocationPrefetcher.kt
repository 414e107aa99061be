/*
 * Stores null as the last location whenever fine-location permission is missing.
 */
package app.location

import app.applink.prefs.LastLocationStoreLambda

class UserLocationPrefetcher(private val helper: UserLocationHelper) {
    suspend operator fun invoke() {
        if (!helper.hasLocationPermission()) helper.preferenceService.writePreference(LastLocationStoreLambda(null))
    }
}
