package app.camera

/**
 * A camera's GPS as its configuration reports it: [isEnabled] is true while the GPS is on.
 */
data class GpsStatus(val isEnabled: Boolean)
