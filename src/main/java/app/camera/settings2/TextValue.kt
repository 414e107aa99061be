package app.camera.settings2

class TextValue(val text: String) {


    /**
     * Equality and hash use only text, so equal values hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TextValue) return false
        return this.text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return text
    }

}

/** The setting id as the key of a settings map. */
fun String.toTextValue(): TextValue = TextValue(this)
