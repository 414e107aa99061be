/*
 * Folding step that builds a comma-separated description, starting bare while the accumulator is
 * still empty.
 */
package modifier

internal class JoinDescriptions : (String, ModifierLocal<*>) -> String {
    override fun invoke(acc: String, element: ModifierLocal<*>): String {
        return if (acc.isEmpty()) element.toString() else "$acc, $element"
    }

    companion object {
        val instance: JoinDescriptions = JoinDescriptions()
    }
}
