/*
 * Converts font sizes between sp and dp using two parallel tables. convertSpToDp interpolates an
 * input against fromSpValues to read from toDpValues, and convertDpToSp reads the tables the other
 * way. Equality, hashing and toString use the array contents, so converters built from equal
 * tables compare equal.
 */
package font.scale

import app.shared.misc.MiscHelpers

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : Converter {
    init {
        // Tables of sizes 3 and 4, or two empty tables, throw IllegalArgumentException here.
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) { "Array lengths must match and be nonzero" }
    }

    override fun convertDpToSp(dp: Float): Float {
        return MiscHelpers.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return MiscHelpers.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // Folds both content hashes with the factor 31, so swapping the two tables usually changes
        // the hash.
        return 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=" + fromSpValues.contentToString() + ", toDpValues=" + toDpValues.contentToString() + "}"
    }
}
