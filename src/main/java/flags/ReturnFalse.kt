package flags

/**
 * A function that always returns false.
 */
internal object ReturnFalse : () -> Boolean {
    /**
     * Holds no state, so every call returns false.
     */
    override fun invoke(): Boolean = false
}
