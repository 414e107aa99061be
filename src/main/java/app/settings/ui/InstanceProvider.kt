package app.settings.ui

import app.bridge.value.ComponentContainer

/**
 * Returns the shared ComponentContainer instance.
 *
 * @return ComponentContainer
 */
internal fun getInstance2(): ComponentContainer {
    // Adds nothing beyond ComponentContainer.getInstance(); every call goes straight through.
    return ComponentContainer.getInstance()
}
