package app.color2

/**
 * Options for text formatting.
 *
 * @property fontScale Font scale value.
 */
public data class TextFormatOptions(
	public val fontScale: Double?,
) {

	// Text font and text color are never set, so they always count as null.
	override fun hashCode(): Int = (fontScale?.hashCode() ?: 0) * 961

	/**
	 * Reports textFont and textColor as null, matching the fixed hashCode.
	 */
	override fun toString(): String =
		"TextFormatOptions(fontScale=$fontScale, textFont=null, textColor=null)"
}
