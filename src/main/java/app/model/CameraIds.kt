package app.model

abstract class CameraIds {
    companion object {
        /**
         * EMPTY wraps an empty string; JvmField exposes it to Java as a static field.
         */
        @JvmField
        val EMPTY = fromString("")

        @JvmStatic
        fun fromString(id: String) = CameraId(id)
    }
}
