/*
 * Builds a MetadataModel of shared-camera limits and permissions from stored preferences, using
 * defaults for any key that was never written.
 */
package app.settings.ui

import app.applink.prefs.PreferenceService
import app.base.OAuthScopes
import app.lanravan.MetadataModel

object CameraSettingsReader {
    fun readCameraLimits(preferenceService: PreferenceService): MetadataModel {
        // Guest camera access defaults to 30 and the other three limits to 10. Permissions fall
        // back to OAuthScopes.SCOPES both when the key is absent and when getStringSet returns
        // null.
        return MetadataModel(
            guestCameraAccessLimit = preferenceService.prefs.getInt(
                "PREF_SHARED_CAMERA_GUEST_CAMERA_ACCESS_LIMIT", 30
            ),
            ownerGuestLimit = preferenceService.prefs.getInt(
                "PREF_SHARED_CAMERA_OWNER_GUEST_LIMIT", 10
            ),
            cameraShareLimit = preferenceService.prefs.getInt(
                "PREF_SHARED_CAMERA_SHARE_LIMIT", 10
            ),
            sharedCamerasPerGuestLimit = preferenceService.prefs.getInt(
                "PREF_SHARED_CAMERA_PER_GUEST_LIMIT", 10
            ),
            permissions = preferenceService.prefs
                .getStringSet("PREF_SHARED_CAMERA_PERMISSION", OAuthScopes.SCOPES)
                ?.toList() ?: OAuthScopes.SCOPES.toList()
        )
    }
}
