/*
 * Draws a circular dial picker inside a BoxWithConstraints. invoke is the composable body: it
 * sizes the dial from the box constraints, caches the ring radii and per-position geometry in the
 * composer, and attaches two pointer handlers and a draw block to one Canvas.
 * ComposeNodeCompanion, both handlers and DateStringHelper receive the same list and state
 * instances. drawLabel places one text label at a given angle and radius around a packed center.
 */
package app.clock

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.core.content.res.ResourcesCompat
import app.camera.ui.ColorResources
import app.settings.ui.FontSizeUnits
import app.ui.TimeAndGeoUtils
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.ranges.coerceAtMost
import kotlin.jvm.functions.Function3

/**
 * Positions are numbered with the outer ring first, so index outerCount is the first inner
 * position. selectedIndex must lie in 0 until outerCount + innerCount, or the list lookup throws.
 * isSelectable also controls how strongly drawLabel dims a position.
 */
@OptIn(InternalComposeApi::class)
class ClockFace(
    val labelProvider: (Int) -> String,
    val outerCount: Int,
    val innerCount: Int,
    val selectedIndex: Int,
    val isSelectable: (Int) -> Boolean,
    val onSettled: () -> Unit,
    val onValueChange: (Int) -> Unit,
    val onItemClick: (Int) -> Unit
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    companion object {
        /**
         * Draws one label centred on the point at radius and angle (in radians) from center. The
         * label uses selectedColor when its index matches selectedIndexState. Unselectable indices
         * get alpha 0.33, which rounds to 84 of 255. The result is capped at maxAlpha, so a
         * maxAlpha of 128 keeps 84 but lowers 255 to 128. A new Paint and a font lookup happen on
         * every call.
         */
        @JvmStatic
        fun drawLabel(
            labelProvider: (Int) -> String,
            selectedIndexState: MutableIntState,
            selectedColor: Int,
            unselectedColor: Int,
            isSelectable: (Int) -> Boolean,
            context: Context,
            center: Long,
            canvasState: DrawCanvas,
            index: Int,
            textSize: Float,
            radius: Float,
            angle: Double,
            maxAlpha: Int
        ) {
            val label = labelProvider(index)
            val color = if (selectedIndexState.intValue == index) selectedColor else unselectedColor
            val alpha = if (isSelectable(index)) 1.0f else 0.33f

            val angleFloat = angle.toFloat()
            val alphaInt = (alpha * 255).roundToInt().coerceAtMost(maxAlpha)

            val paint = Paint().apply {
                this.color = color
                this.textSize = textSize
                this.textAlign = Paint.Align.CENTER
                this.alpha = alphaInt
                this.typeface = ResourcesCompat.getFont(context, R.font.montserrat)
            }

            val bounds = Rect()
            // drawText puts the baseline at y. Adding half the measured text height centres the
            // label on the point instead of leaving it above.
            paint.getTextBounds(label, 0, label.length, bounds)

            val canvas = canvasState.nativeCanvas
            // The packed center holds x in the high 32 bits and y in the low 32 bits.
            val xPos = Float.fromBits((center shr 32).toInt()) + radius * cos(angleFloat)
            // With center (200, 200) and radius 100, angle 0 gives x 300 and y 200 plus half the
            // text height. Angle π/2 gives x 200 and y 300 plus that half, since canvas y grows
            // downward.
            val yPos = Float.fromBits((center and 0xffffffffL).toInt()) + radius * sin(angleFloat) + (abs(bounds.height()) / 2)

            canvas.drawText(label, xPos, yPos, paint)
        }
    }

    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, flags: Int) {
        var changedFlags = flags
        // When neither bit in 6 is set, the caller left the scope's status undetermined. The
        // composer is then asked, and 4 (changed) or 2 (unchanged) is recorded.
        if (flags and 6 == 0) {
            changedFlags = flags or if (composer.changed(boxScope)) 4 else 2
        }
        // Skips only when the flags show an unchanged scope and the composer is skipping.
        // skipToGroupEnd then keeps the previous output.
        if (changedFlags and 19 != 18 || !composer.skipping) {
            val maxWidth = boxScope.maxWidth
            val maxHeight = boxScope.maxHeight
            // The dial side is the smaller constraint, capped at 256.dp. For example, 300.dp by
            // 400.dp gives 256.dp.
            val ringPaddingPx = min(maxWidth, maxHeight).coerceAtMost(256.dp)
            val localDensity = composer.consume(LocalDensity)
            // Despite the Dp suffix, this holds pixels: half the dial side. At density 2, a 256.dp
            // side is 512 px, giving 256 here, 204.8 for the outer ring and 122.88 for the inner
            // ring.
            val ringPaddingDp = with(localDensity) { ringPaddingPx.toPx() } / 2.0f
            val outerRingRadiusDp = ringPaddingDp * 0.8f
            // Every cache call sits in its own replace group, and the start and end calls must
            // stay balanced. Each value is recomputed only when its changed flag is true.
            composer.startReplaceGroup(5004770)
            val innerRingRadiusDp = composer.cache(composer.changed(outerRingRadiusDp)) { outerRingRadiusDp * 0.6f }
            composer.endReplaceGroup()
            val labelSizeSp = 18
            val density2 = composer.consume(LocalDensity)
            val labelSizePx = with(density2) { FontSizeUnits.sp(labelSizeSp).toPx() }
            composer.startReplaceGroup(5004770)
            val labelRadiusOffsetPx = composer.cache(composer.changed(labelSizePx)) { labelSizePx * 0.8f }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            // Continuing the density-2 example: 51.2 here, 10.24 for both thresholds, 36.864 for
            // innerRingRadiusPx and 3.072 for the inner default.
            val outerRingIndicatorRadiusPx = composer.cache(composer.changed(outerRingRadiusDp)) { outerRingRadiusDp * 0.25f }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val outerRingIndicatorRadiusThreshold = composer.cache(composer.changed(outerRingIndicatorRadiusPx)) { outerRingIndicatorRadiusPx * 0.2f }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val innerRingRadiusPx = composer.cache(composer.changed(innerRingRadiusDp)) { innerRingRadiusDp * 0.3f }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val innerRingIndicatorRadiusThreshold = composer.cache(composer.changed(outerRingIndicatorRadiusPx)) { outerRingIndicatorRadiusPx * 0.2f }
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val innerRingIndicatorRadiusDefault = composer.cache(composer.changed(innerRingIndicatorRadiusThreshold)) { innerRingIndicatorRadiusThreshold * 0.3f }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1849434622)
            // cache(false) computes only on first composition. This center therefore stays fixed
            // even if a resize changes ringPaddingDp.
            val ringPaddingPackedValue = composer.cache(false) { Offset(ringPaddingDp, ringPaddingDp) }
            val packedValue = ringPaddingPackedValue.packedValue
            composer.endReplaceGroup()
            val labelProvider = labelProvider

            // Load label for the currently selected index.
            composer.startReplaceGroup(5004770)
            val labelState = composer.cache(composer.changed(labelProvider)) {
                mutableStateOf(labelProvider(selectedIndex))
            }
            composer.endReplaceGroup()

            // Track the selected index (initialize to selectedIndex)
            composer.startReplaceGroup(1849434622)
            // Created once and never reset, so a later change to selectedIndex does not move this
            // selection.
            val selectedIndexState = composer.cache(false) { mutableIntStateOf(selectedIndex) }
            composer.endReplaceGroup()
            // Clock face geometry.

            composer.startReplaceGroup(-1633490746)
            // This local boxScope is the geometry list: one CalendarFooter per position, outer
            // ring first. It is keyed only on the counts, so a resize alone keeps the old vectors.
            val boxScope = composer.cache(composer.changed(outerCount) or composer.changed(innerCount)) {
                val list = ArrayList<CalendarFooter>()
                for (i in 0 until outerCount) {
                    // Positions are spaced evenly and shifted back 15 steps. With outerCount 12,
                    // index 0 gets -15 × π/6 = -2.5π, the same direction as -π/2.
                    val angle = (i - 15) * (6.283185307179586 / outerCount)
                    val outerVec = TimeAndGeoUtils.toPackedVector(outerRingRadiusDp, angle)
                    // Each entry gets a vector at the ring radius, a vector shortened by the
                    // indicator radius along the same angle, and that indicator radius.
                    val innerAdjustedVec = TimeAndGeoUtils.toPackedVector(outerRingRadiusDp - outerRingIndicatorRadiusPx, angle)
                    list.add(CalendarFooter(innerAdjustedVec, outerVec, outerRingIndicatorRadiusPx))
                }
                for (i in 0 until innerCount) {
                    val angle = (2 * Math.PI / innerCount) * (i - 15)
                    val outerVec = TimeAndGeoUtils.toPackedVector(innerRingRadiusDp, angle)
                    val innerAdjustedVec = TimeAndGeoUtils.toPackedVector(innerRingRadiusDp - innerRingRadiusPx, angle)
                    list.add(CalendarFooter(innerAdjustedVec, outerVec, innerRingRadiusPx))
                }
                list
            }
            composer.endReplaceGroup()

            // Entry for the currently selected index.
            composer.startReplaceGroup(-1633490746)
            // Holds the list entry of the selected position.
            val labelStateMutable = composer.cache(composer.changed(boxScope) or composer.changed(selectedIndex)) {
                mutableStateOf(boxScope[selectedIndex])
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1633490746)
            val eventHandler = composer.cache(composer.changed(boxScope) or composer.changed(isSelectable)) {
                ComposeNodeCompanion(
                    boxScope,
                    isSelectable,
                    labelStateMutable,
                    onItemClick,
                    labelState,
                    labelProvider,
                    selectedIndexState,
                    packedValue
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            val isFirstClockChange = composer.cache(false) { mutableStateOf(false) }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1746271574)
            // Two pointer handlers are built from the same inputs and share isFirstClockChange.
            val eventListener = composer.cache(composer.changed(onSettled) or composer.changed(eventHandler)) {
                DialPointerHandler(null, onSettled, eventHandler, isFirstClockChange)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1746271574)
            val pointerInteractionListener = composer.cache(composer.changed(eventHandler) or composer.changed(onSettled)) {
                AppComponent(null, onSettled, eventHandler, isFirstClockChange)
            }
            composer.endReplaceGroup()

            val context = composer.consume(LocalContext)
            val color = ColorResources.getColor(composer, R.color.colorPrimary)
            val color3 = ColorResources.getColor(composer, R.color.offBlack).toArgb()
            val color2 = ColorResources.getColor(composer, R.color.offWhite)
            val selectColor = ColorResources.getColor(composer, R.color.strongBlue).toArgb()

            val modifier = Modifier
            // Size the canvas and attach both pointer input handlers.
            val radiusModifier = modifier.size(ringPaddingPx)
            // The adapter's equality follows the wrapped function, so a fresh adapter around the
            // same cached handler equals the previous one.
            val scrollModifier = radiusModifier.pointerInput(null, PointerHandlerAdapter(eventListener, 0))
            val clickModifier = scrollModifier.pointerInput(null, PointerHandlerAdapter(pointerInteractionListener, 0))

            // Draw clock face
            composer.startReplaceGroup(-1224400529)
            // The draw block is rebuilt when any checked colour, size, count, state object or
            // callback changes. selectedIndexState and packedValue are not checked, since both are
            // created only once.
            val drawInputsChanged = composer.changed(color.value.toLong()) or composer.changed(ringPaddingDp) or
                composer.changed(color2.value.toLong()) or composer.changed(innerRingIndicatorRadiusThreshold) or
                composer.changed(labelStateMutable) or composer.changed(innerRingIndicatorRadiusDefault) or
                composer.changed(labelState) or composer.changed(outerRingIndicatorRadiusThreshold) or
                composer.changed(onValueChange) or composer.changed(selectColor) or composer.changed(color3)
            val dateStringHelper = composer.cache(
                composer.changed(isSelectable) or drawInputsChanged or composer.changedInstance(context) or
                    composer.changed(outerCount) or composer.changed(labelSizePx) or
                    composer.changed(outerRingRadiusDp) or composer.changed(innerCount) or
                    composer.changed(labelRadiusOffsetPx) or composer.changed(innerRingRadiusDp)
            ) {
                DateStringHelper(
                    color, ringPaddingDp, packedValue, color2, innerRingIndicatorRadiusThreshold,
                    labelStateMutable, innerRingIndicatorRadiusDefault, labelState, outerRingIndicatorRadiusThreshold,
                    outerCount, labelSizePx, outerRingRadiusDp, innerCount, labelRadiusOffsetPx,
                    innerRingRadiusDp, onValueChange, selectedIndexState, selectColor, color3,
                    isSelectable, context
                )
            }
            composer.endReplaceGroup()
            Canvas(
                clickModifier,
                dateStringHelper,
                composer,
                0
            )

        } else {
            composer.skipToGroupEnd()
        }
    }
}
