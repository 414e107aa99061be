/*
 * Value type pairing an ISO code with a name; equals and hashCode use both fields, while toString
 * shows the name alone.
 */
package territory

class Territory(val iso : String,
              val name : String) {
    /** The country's ISO code, as most callers name it. */
    val isoCode: String get() = iso


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Territory) return false

        if (iso != other.iso) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iso.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        // Two territories that share a name print the same but stay unequal when their codes
        // differ.
        return name
    }

}
