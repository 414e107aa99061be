package items

/**
 * A lazy list's row key by position: the key that [keyOf] gives the list's item at that position
 * (the tag list's kind 3; the only kind built).
 */
class ItemContentFactory(
    @Suppress("unused") private val kind: Int,
    private val keyOf: (Any?) -> Any,
    private val list: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(list[index])
}
