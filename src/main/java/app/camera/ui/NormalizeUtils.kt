package app.camera.ui

/**
 * Cleans a typed or scanned code before it is checked: no spaces or dashes, upper case.
 */
object NormalizeUtils {
    @JvmStatic
    fun normalize(value: String): String =
        value.filterNot { it.isWhitespace() || it == '-' }.uppercase()
}
