// Stand-in for the maps SDK's common module (com.mapbox.common), which no registry serves: the
// cancel handle of a subscription and the few other types that the app names.
package com.mapbox.common

/** Cancels a subscription. */
fun interface Cancelable { fun cancel() }

/** An error of an HTTP request made by the map. */
class HttpRequestError(val message: String)

/** Told when the map's offline switch changes. */
fun interface OfflineSwitchObserver { fun statusChanged(connected: Boolean) }
