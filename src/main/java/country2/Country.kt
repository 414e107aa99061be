package country2

class Country(
    val iso: String,
    val name: String
) {
    /** The country's ISO code, as most callers name it. */
    val isoCode: String get() = iso

    /**
     * Printing a Country shows only its name, never iso.
     */
    override fun toString(): String = name
}
