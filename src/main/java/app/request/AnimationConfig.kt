/*
 * Holds overridable animation defaults; its internal constructor keeps subclasses within this
 * module, and alwaysPlayFromBeginning alone cannot be overridden.
 */
package app.request

abstract class AnimationConfig internal constructor() {
    internal open val id: String = ""

    open val enabled = true
    open val autoplay = false
    open val duration = 1.0
    open val delay = 0.0
    open val endDelay = 1.0
    open val timeScale = 1.0
    open val repeat = true

    open var manualAdvance = false
    var alwaysPlayFromBeginning: Boolean = true

}
