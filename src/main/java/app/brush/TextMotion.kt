/*
 * Represents text motion as an integer type plus an animation flag, with two shared companion
 * instances; instances compare by both fields.
 */
package app.brush

class TextMotion internal constructor(
    private val type: Int,
    private val animated: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (type != other.type) return false
        return animated == other.animated
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Matching uses equals, so any instance equal to a companion value prints its name; other
        // combinations, creatable only inside the module, print Invalid.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        val Static = TextMotion(2, animated = false)

        val Animated = TextMotion(1, animated = true)
    }
}
