/*
 * Predicate that rejects LayoutNodeMarker elements, with one shared instance kept in the
 * companion.
 */
package modifier

internal class NonLayoutFilter : (ModifierLocal<*>) -> Boolean {
    override fun invoke(element: ModifierLocal<*>): Boolean {
        return element !is LayoutNodeMarker
    }

    companion object {
        val instance: NonLayoutFilter = NonLayoutFilter()
    }
}
