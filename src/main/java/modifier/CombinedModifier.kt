/*
 * Chains two modifiers so that folding, predicate checks, equality and the text form all treat
 * them as one ordered sequence, first before second.
 */
package modifier

class CombinedModifier(
    private val first: Modifier,
    private val second: Modifier,
) : Modifier {

    override fun <R> foldIn(initial: R, operation: (R, ModifierLocal<*>) -> R): R {
        // Folds first, then uses that result as the seed for second, so elements are visited left
        // to right.
        return second.foldIn(first.foldIn(initial, operation), operation)
    }

    override fun all(predicate: (ModifierLocal<*>) -> Boolean): Boolean {
        // Short-circuits, so second is never asked once first fails.
        return first.all(predicate) && second.all(predicate)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedModifier &&
                first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // Order-sensitive, matching the ordered equals.
        return first.hashCode() + 31 * second.hashCode()
    }

    /**
     * Gives e.g. "[a, b]"; the joiner adds a separator only after text exists.
     */
    override fun toString(): String = "[" + foldIn("", JoinDescriptions.instance) + "]"
}
