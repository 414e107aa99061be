// Stand-in for the translations SDK (see Lokalise.kt): the update callback.
package com.lokalise.sdk

interface LokaliseCallback {
    fun onUpdateFailed(error: LokaliseUpdateError)
    fun onUpdateNotNeeded()
    fun onUpdated(oldValue: Long, newValue: Long)
}

enum class LokaliseUpdateError {
    NETWORK_ERROR,
    SERVER_ERROR,
}
