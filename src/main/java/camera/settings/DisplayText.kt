/*
 * Holds a text with its timestamp; printing it shows only the text.
 */
package camera.settings

class DisplayText(
    val timestamp: Long,
    val string: String
) {
    override fun toString(): String {
        return string
    }
}
