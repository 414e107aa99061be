/*
 * The three untyped slots change meaning with mode. For 0 they are an array of placeables, a
 * BoxMeasureResult and an IntArray of x positions. For 1 they are a SliderState, a
 * LayoutResultScope and the content Placeable. Otherwise they are a DerivedStateCalculation, a
 * DerivedState and a map of read levels. crossAxisSize is the cross-axis space, the value handed
 * to the scroller, or a level offset, depending on mode. A slot of the wrong type makes the casts
 * in invoke throw ClassCastException.
 */
package app.compose.layout

import androidx.collection.MutableObjectIntMap
import app.compose.composer.DerivedStateCalculation
import animation.Orientation
import app.compose.runtime.DerivedState
import app.compose.snapshot.State
import app.ui5.SliderState
import app.ui5.indicatorAndOffset
import density.LayoutDirection
import measure.LayoutResultScope
import measure.Placeable
import measure.Scope2
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shared body for three callbacks, selected by [mode]: 0 places row children,
 * 1 places a horizontally scrolled slider, others record derived state reads.
 */
class PlacementFunction(
    val payload: Any?,
    val alignment: Any?,
    val extra: Any?,
    val crossAxisSize: Int,
    val mode: Int,
) : Function1<Any?, Unit> {
    /**
     * Row placement form: fixes mode at 0 and reorders the arguments so the box lands in alignment
     * and sizes lands in extra.
     */
    constructor(placeables: Array<Placeable?>, box: BoxMeasureResult, crossAxisSize: Int, sizes: IntArray) : this(
        placeables,
        box,
        sizes,
        crossAxisSize,
        0,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                scope as Scope2
                var index = 0
                val placeables = payload as Array<Placeable?>
                for (placeable in placeables) {
                    val next = index + 1
                    // Every entry must be non-null or the !! throws. A child whose parentData is
                    // not RowColumnParentData falls back to the box alignment.
                    val parentData = placeable!!.parentData as? RowColumnParentData
                    val box = alignment as BoxMeasureResult
                    val childCrossAlignment = parentData?.crossAxisAlignment
                    // A child's own cross-axis alignment overrides the box's and is always
                    // resolved as left to right.
                    val crossAxis =
                        if (childCrossAlignment != null) {
                            childCrossAlignment.align(
                                crossAxisSize,
                                placeable.height,
                                LayoutDirection.Ltr,
                            )
                        } else {
                            box.alignment.align(
                                placeable.height,
                                crossAxisSize,
                            )
                        }
                    // extra holds one x position per child, read in the same order as the
                    // placeables array.
                    scope.place(placeable, (extra as IntArray)[index], crossAxis)
                    index = next
                }
            }

            1 -> {
                scope as Scope2
                val state = payload as SliderState
                val offset = state.offset
                val layoutResult = state.layoutProvider()?.layoutResult
                val isRtl = (alignment as LayoutResultScope).layoutDirection == LayoutDirection.Rtl
                val placeable = extra as Placeable
                val cursorRect =
                    indicatorAndOffset(
                        scope,
                        offset,
                        state.transformation,
                        layoutResult,
                        isRtl,
                        placeable.width,
                    )
                val scroller = state.scroller
                scroller.update(Orientation.Horizontal, cursorRect, crossAxisSize, placeable.width)

                // The scroll offset is negated and rounded: an offset of 40.6 places the content
                // at x = -41, shifting it left.
                val x = (-scroller.offsetState.floatValue).roundToInt()
                scope.placeRelative(placeable, x, 0)
            }

            else -> {
                // A calculation that reports reading itself would be a cycle, so it fails at once.
                if (scope === payload as DerivedStateCalculation) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }

                if (scope is State) {
                    // Keeps the smallest level seen per state. With value 5 and crossAxisSize 2
                    // the read level is 3. An earlier entry of 1 is kept, while a missing entry,
                    // treated as Int.MAX_VALUE, becomes 3.
                    val readLevel = (alignment as DerivedState).value - crossAxisSize
                    val dependencies = extra as MutableObjectIntMap<Any>
                    dependencies[scope] = min(readLevel, dependencies.getOrDefault(scope, Int.MAX_VALUE))
                }
            }
        }
    }
}
