package app.compose.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Padding, offset and spacer calls of the project's Java code: thin calls into
 * androidx.compose.foundation.layout, whose Dp parameters Java can't pass. Sizes are in dp.
 * A `mask` bit set means that side keeps its default (0 dp): start 1, top 2, end 4, bottom 8.
 */
object PaddingModifiers {

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** [horizontal] dp at the start and end, [vertical] dp at the top and bottom. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** Horizontal and vertical padding; mask bit 1 keeps horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun startPadding(values: PaddingValues, layoutDirection: LayoutDirection): Float =
        values.calculateStartPadding(layoutDirection).value

    @JvmStatic
    fun endPadding(values: PaddingValues, layoutDirection: LayoutDirection): Float =
        values.calculateEndPadding(layoutDirection).value

    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    @JvmStatic
    fun offsetBy(modifier: Modifier, offset: Function1<Density, IntOffset>): Modifier = modifier.offset(offset)

    @JvmStatic
    fun Spacer(modifier: Modifier, composer: Composer) = composer.compose { androidx.compose.foundation.layout.Spacer(modifier) }

    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = Spacer(modifier, composer)
}

/** Runs [content] in this composer, for code that holds a composer rather than a composable scope. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 1)
}
