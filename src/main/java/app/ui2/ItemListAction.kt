/*
 * Implements several list callbacks in one class, picked by kind: a membership test, placement of
 * measured lazy-list items, placement of plain placeables at the origin, and adding text button
 * items to a lazy grid. Kind 0 returns the Boolean from contains. Every other kind acts on the
 * scope passed as the argument and returns Unit.
 */
package app.ui2

import C0.w_2
import app.callbacks3.LazyGridScope
import app.camera.actions.ButtonContentLambda
import checks.Preconditions
import density.LayoutDirection
import density.PackedIntOffset
import layout.Placeable
import layout.PlacementDefaults
import layout.PlacementScope
import lazylayout.MeasuredLazyItem

class ItemListAction(
    private val kind: Int,
    private val items: ArrayList<Any?>
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> items.contains(arg)

            1 -> {
                val scope = arg as PlacementScope
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as MeasuredLazyItem
                    // Int.MIN_VALUE marks an item whose position has not been set yet, so its
                    // offsets cannot be used.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        Preconditions.throwIllegalState("position() should be called first")
                    }
                    val placeables = item.placeables
                    val count = placeables.size
                    for (index in 0 until count) {
                        val placeable = placeables[index] as Placeable
                        // Each placeable owns two consecutive ints in placeableOffsets, at 2 *
                        // index and 2 * index + 1.
                        val offsetIndex = index * 2
                        val offsets = item.placeableOffsets
                        // Offsets are packed as two ints in one Long: x in the high half, y in the low half.
                        var offset = (offsets[offsetIndex].toLong() shl 32) or
                            (offsets[offsetIndex + 1].toLong() and 0xffffffffL)
                        val reverseLayout = item.reverseLayout
                        val isVertical = item.isVertical
                        if (reverseLayout) {
                            // Mirror the offset along the main axis.
                            val x = if (isVertical) {
                                (offset shr 32).toInt()
                            } else {
                                item.mainAxisLayoutSize - (offset shr 32).toInt() -
                                    (if (isVertical) placeable.e else placeable.d)
                            }
                            val y = if (isVertical) {
                                // Example for a vertical list: main axis size 500, y 100 and a
                                // placeable e of 50 give a mirrored y of 350, and x is kept.
                                item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() -
                                    (if (isVertical) placeable.e else placeable.d)
                            } else {
                                (offset and 0xffffffffL).toInt()
                            }
                            // Repacks the offset with x in the high half again before the item's
                            // visualOffset is added.
                            offset = (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
                        }
                        val position = PackedIntOffset.plus(offset, item.visualOffset)
                        // Vertical lists place through PlacementScope.p, while horizontal lists go
                        // through the direction check below.
                        if (isVertical) {
                            PlacementScope.p(scope, placeable, position)
                        } else {
                            val layer = PlacementDefaults.defaultLayer
                            // Mirroring needs a direction other than Ltr and a nonzero scope.e().
                            // Example: scope.e() 400, placeable d 100 and x 50 give x 250, with y
                            // unchanged.
                            if (scope.d() != LayoutDirection.Ltr && scope.e() != 0) {
                                // Mirror horizontally for right-to-left layouts.
                                val mirrored = ((position and 0xffffffffL).toInt().toLong() and 0xffffffffL) or
                                    ((scope.e() - placeable.d - (position shr 32).toInt()).toLong() shl 32)
                                PlacementScope.a(scope, placeable)
                                // Both paths add placeable.h to the offset and pass 0.0f with the
                                // default layer.
                                placeable.c0(0.0f, PackedIntOffset.plus(mirrored, placeable.h), layer)
                            } else {
                                PlacementScope.a(scope, placeable)
                                placeable.c0(0.0f, PackedIntOffset.plus(position, placeable.h), layer)
                            }
                        }
                    }
                }
                Unit
            }

            2 -> {
                val scope = arg as PlacementScope
                val size = items.size
                for (i in 0 until size) {
                    // Every placeable goes at 0, 0 through j, with no per-item offset.
                    PlacementScope.j(scope, items[i] as Placeable, 0, 0)
                }
                Unit
            }

            3 -> {
                val scope = arg as LazyGridScope
                for (element in items) {
                    val text = element as String
                    val content = ButtonContentLambda(text, 1)
                    // Each string becomes its own grid item, with content built from the text and
                    // 1.
                    LazyGridScope.r(scope, w_2(-2112658561, content, true))
                }
                Unit
            }

            else -> {
                val scope = arg as PlacementScope
                val size = items.size
                for (i in 0 until size) {
                    // Any kind above 3 places every placeable at 0, 0 through g instead of j.
                    PlacementScope.g(scope, items[i] as Placeable, 0, 0)
                }
                Unit
            }
        }
    }
}
