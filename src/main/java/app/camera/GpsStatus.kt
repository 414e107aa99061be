package app.camera

/**
 * A camera's GPS as its configuration reports it: [a] is true while the GPS is on.
 */
data class GpsStatus(val a: Boolean)
