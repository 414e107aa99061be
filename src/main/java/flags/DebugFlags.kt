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
}
