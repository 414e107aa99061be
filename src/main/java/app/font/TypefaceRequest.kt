package app.font

/**
 * As a data class, its equality and hashCode also include the private weight, style and synthesis
 * fields.
 */
data class TypefaceRequest(
    val fontFamily: DataSource?,
    private val fontWeight: FontWeight,
    private val fontStyle: FontStyle,
    private val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?
)
