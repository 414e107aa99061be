package app.model

abstract class CameraIds {
    companion object {
        /**
         * EMPTY wraps an empty string; JvmField exposes it to Java as a static field.
         */
        @JvmField
        val EMPTY = "".fromString()

        @JvmStatic
        fun String.fromString() = CameraId(this)

        // Most callers pass the string as an argument.
        @JvmStatic
        @JvmName("fromStringValue")
        fun fromString(value: String) = value.fromString()
    }
}
