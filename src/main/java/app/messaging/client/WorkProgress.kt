package app.messaging.client

import core.LoadState

/**
 * Not a data class, so instances compare by identity only.
 */
class WorkProgress(@JvmField val workSpecId: String, @JvmField val progress: LoadState) {
}
