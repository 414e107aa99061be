/*
 * Supplies a Compose Density whose dp to sp conversions go through a FontScaleConverter, not the
 * plain fontScale arithmetic, so non-linear font scaling is respected. density and fontScale are
 * kept exactly as given.
 */
package density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

/** A [Density] that converts between dp and sp through [converter]. */
data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {

    override fun Dp.toSp(): TextUnit {
        return converter.convertDpToSp(this.value).sp
    }

    override fun TextUnit.toDp(): Dp {
        // Only sp values are accepted; em or unspecified units make check throw
        // IllegalStateException.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return Dp(converter.convertSpToDp(this.value))
    }

}
