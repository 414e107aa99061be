package app.profile.base

/**
 * Watches one form field and tells whether it differs from the value it started with.
 */
interface DirtyTracker {
    fun isDirty(): Boolean

    /** Makes the field's current value, or the next one seen, the new starting value. */
    fun reset()
}
