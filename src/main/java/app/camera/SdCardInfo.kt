package app.camera

/**
 * The camera's memory card: used and total space as the camera reports them (0 when unknown), and
 * whether the card is encrypted.
 */
data class SdCardInfo(
    val usedSpace: Int,
    val totalSpace: Int,
    val isEncrypted: Boolean,
)
