package format

/**
 * Holds what the log formatter puts between two frames of a call-site trace: a line separator.
 */
class TraceFormatter(val kind: Int, val flags: Byte) {
    @JvmField
    val payload: Any? = System.lineSeparator()
}
