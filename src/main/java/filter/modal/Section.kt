package filter.modal

/**
 * Data container for a filter modal section.
 *
 * @property type category represented by this section
 * @property title section title
 * @property items items to render under the section
 */
public data class Section<T : Any>(
    val type: FilterCategory,
    val title: String,
    val items: List<T>,
) {
    /**
     * Copies the section with a new item list.
     *
     * @param newItems replacement items
     * @return a new [Section] with updated items
     */
    public fun withItems(newItems: List<T>): Section<T> =
        copy(items = newItems)
}

/** [Section.withItems] for a section whose item type isn't known where it is called. */
@Suppress("UNCHECKED_CAST")
public fun Section<*>.withItems(newItems: List<Any>): Section<*> = (this as Section<Any>).withItems(newItems)
