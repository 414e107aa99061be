package flags

import app.buildinfo.isDebugBuild

/**
 * Whether the debug-only behaviour is on: it is in debug builds alone.
 */
object DebugFlags {
    @JvmStatic
    fun isEnabled(): Boolean = isDebugBuild()

    @JvmStatic
    fun isRelease(): Boolean = !isDebugBuild()

    /** Whether database work runs directly, outside transactions: in no build. */
    @JvmStatic
    fun isDirectMode(): Boolean = false

    /** Whether screen transitions are switched off: they run in every build. */
    @JvmStatic
    fun isAnimationDisabled(): Boolean = false
}
