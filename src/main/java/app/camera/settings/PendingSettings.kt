/*
 * Holds the pending-changes banner's title, count text and pending entries.
 */
package app.camera.settings

internal data class PendingSettings (
    val lastSyncText: String,
    val numberOfChangesText: String,
    val pendingIdsList: List<*> = mutableListOf<Any>()
)
