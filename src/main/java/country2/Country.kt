package country2

class Country(
    val iso: String,
    val name: String
) {
    /**
     * Printing a Country shows only its name, never iso.
     */
    override fun toString(): String = name
}
