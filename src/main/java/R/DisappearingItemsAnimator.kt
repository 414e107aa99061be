/*
 * Tracks list items whose positions change between layout passes so they can be animated in or
 * out. applyChanges is the entry point. It swaps in the new transition and keeps the old one, then
 * copies every key of targetAnimations into disappearingChildKeys and passes each current child's
 * key to that set and to the map. Next it sorts the four moving lists and sums lane sizes with
 * computeSize. Finally it splices movingAwayBefore, reversed, ahead of the children and
 * movingAwayAfter behind them, then clears the lists. reset and the display node work on the same
 * map and lists through this instance.
 */
package R

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterMap
import app.camera.ui.StringFormatter
import app.storage.InterceptorChain
import layout.LayoutInfo
import node.NodeElement

class DisappearingItemsAnimator {

    /**
     * Set by every applyChanges call. The next call reads the old value as the previous transition
     * for sorting the moving-in lists. The display node's onDetach sets it back to null.
     */
    @JvmField var pendingTransition: InterceptorChain? = null

    /**
     * Keyed by item key. applyChanges and reset read its raw key and value arrays directly, and
     * reset casts each occupied value to ItemInfo.
     */
    @JvmField val targetAnimations = MutableScatterMap<Any?, Any?>()

    /**
     * Scratch set, filled with every key of targetAnimations during applyChanges and given each
     * child's key. It is passed to its e() at the end of every applyChanges call that gets past
     * the early return.
     */
    @JvmField val disappearingChildKeys = MutableScatterSet<Any?>()

    /**
     * Sorted with ItemComparator built from the previous transition and 2, and cleared at the end
     * of applyChanges.
     */
    @JvmField val movingInBefore = ArrayList<AnimatedItem>()

    /**
     * Sorted with ItemComparator built from the previous transition and 0, and cleared at the end
     * of applyChanges.
     */
    @JvmField val movingInAfter = ArrayList<AnimatedItem>()

    /**
     * Sorted against the new transition with 3, then inserted in reverse order at the front of
     * children.
     */
    @JvmField val movingAwayBefore = ArrayList<AnimatedItem>()

    /**
     * Sorted against the new transition with 1, then appended after the children in its sorted
     * order.
     */
    @JvmField val movingAwayAfter = ArrayList<AnimatedItem>()

    /**
     * When this list is empty, computeDelay returns 0 and the display node's draw goes straight to
     * drawing the content.
     */
    @JvmField val pendingRemovals = ArrayList<Any?>()

    /**
     * Built with this instance, so whatever AnimatorElement produces can reach the same map, set
     * and lists.
     */
    @JvmField val element: NodeElement = AnimatorElement(this)

    companion object {
        /** Adds the item's size to each lane it spans and returns the largest lane size. */
        @JvmStatic
        fun computeSize(sizes: IntArray, item: AnimatedItem): Int {
            // Example: sizes [3, 5, 2], laneStart 1, laneSpan 2 and mainAxisSize 4 give sizes [3,
            // 9, 6] and a result of 9. Lane 0 is neither changed nor counted, and a span of 0
            // returns 0. laneStart plus laneSpan must not exceed sizes.size, or the array access
            // throws.
            var lane = item.laneStart()
            val end = item.laneSpan() + lane
            var result = 0
            while (lane < end) {
                val current = sizes[lane]
                sizes[lane] = item.mainAxisSize() + current
                result = Math.max(result, sizes[lane])
                lane++
            }
            return result
        }
    }

    fun removeItem(index: Int, key: Any?) {
        StringFormatter.unexpectedValue(targetAnimations.d(key))
    }

    fun computeDelay(): Long {
        val pendingRemovals = this.pendingRemovals
        if (pendingRemovals.size > 0) {
            StringFormatter.unexpectedValue(pendingRemovals[0])
            throw NullPointerException()
        }
        return 0L
    }

    fun applyChanges(
        itemsBeforeFiltered: Int,
        itemsAfterFiltered: Int,
        children: ArrayList<AnimatedItem>,
        transition: InterceptorChain?,
        layoutInfo: LayoutInfo?,
        isVertical: Boolean,
        laneCount: Int,
        reverseLayout: Boolean,
        placeableOffset: Int,
        collectedOnLookahead: Int
    ) {
        val map = targetAnimations
        val previousTransition = pendingTransition
        // The swap comes first so that previousTransition keeps the old value for the moving-in
        // sorts, while the moving-away sorts use the new one.
        pendingTransition = transition
        val size = children.size
        for (index in 0 until size) {
            val child = children[index]
            val count = child.placeableCount()
            for (placeable in 0 until count) {
                child.placeableAt(placeable)
            }
        }
        // When map.e() holds, reset runs and the method returns before the set, the lists or
        // children are touched, so the four lists keep whatever they held.
        if (map.e()) {
            reset()
            return
        }
        children.firstOrNull()?.index
        // Moving-in items are sorted and measured only when the layout is vertical or not
        // reversed, and only once a previous transition exists. A horizontal reversed layout, or
        // the first call after construction or onDetach, skips them.
        val animateMoves = isVertical || !reverseLayout
        val keys = map.b
        val metadata = map.a
        // With a metadata array of length 1 or less, lastGroup is negative and the whole walk is
        // skipped.
        val lastGroup = metadata.size - 2
        val removedKeys = disappearingChildKeys
        // Walks the occupied slots of the map's metadata groups.
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // The bitwise test is true unless every byte of the 8-byte group has its top bit
                // set and its lowest bit clear. A group whose bytes all match that pattern is
                // skipped without looking at its slots.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group before the last scans 8 slots and the last scans 7. For example,
                    // with lastGroup 2, group 1 gives (1 - 2).inv() = 0, so 8, and group 2 gives
                    // 0.inv() = -1, whose top bit shifts down to 1, so 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A byte below 128, meaning its top bit is clear, marks a slot to visit.
                        // The low byte of the group is slot 0.
                        if ((slots and 0xffL) < 128L) {
                            // Slot index is group times 8 plus slot, so group 2, slot 5 reads
                            // keys[21].
                            removedKeys.d(keys[(group shl 3) + slot])
                        }
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than 8 slots, so this ends the walk right
                    // after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
        val childCount = children.size
        // This runs after the set has been filled from every map key. Each child's key then goes
        // to removedKeys.l and is looked up through map.k.
        for (index in 0 until childCount) {
            val child = children[index]
            removedKeys.l(child.key)
            val count = child.placeableCount()
            for (placeable in 0 until count) {
                child.placeableAt(placeable)
            }
            map.k(child.key) as ItemInfo?
        }
        val lookup: ScatterMap<Any?, Any?> = map
        // Holds one running total per lane. It is refilled with 0 after each moving-in list and
        // after movingAwayBefore, so each of those lists starts from empty lanes. A laneCount of 0
        // makes any computeSize call throw.
        val laneSizes = IntArray(laneCount)
        val movingInAfter = this.movingInAfter
        val movingInBefore = this.movingInBefore
        if (animateMoves && previousTransition != null) {
            if (movingInBefore.isNotEmpty()) {
                if (movingInBefore.size > 1) {
                    // Sorting is skipped for a single item.
                    movingInBefore.sortWith(ItemComparator(previousTransition, 2))
                }
                if (movingInBefore.size > 0) {
                    val item = movingInBefore[0]
                    computeSize(laneSizes, item)
                    val info = lookup.d(item.key)!!
                    StringFormatter.unexpectedValue(info)
                    item.offsetAt(0)
                    throw NullPointerException()
                }
                laneSizes.fill(0)
            }
            if (movingInAfter.isNotEmpty()) {
                if (movingInAfter.size > 1) {
                    movingInAfter.sortWith(ItemComparator(previousTransition, 0))
                }
                if (movingInAfter.size > 0) {
                    val item = movingInAfter[0]
                    computeSize(laneSizes, item)
                    val info = lookup.d(item.key)!!
                    StringFormatter.unexpectedValue(info)
                    item.offsetAt(0)
                    throw NullPointerException()
                }
                laneSizes.fill(0)
            }
        }
        val removedKeyArray = removedKeys.b
        val removedMetadata = removedKeys.a
        val lastRemovedGroup = removedMetadata.size - 2
        val movingAwayAfter = this.movingAwayAfter
        val movingAwayBefore = this.movingAwayBefore
        if (lastRemovedGroup >= 0) {
            var group = 0
            while (true) {
                var slots = removedMetadata[group]
                // This is the same group walk as above, over disappearingChildKeys' own arrays,
                // and each key found is looked up in targetAnimations.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((group - lastRemovedGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                            StringFormatter.unexpectedValue(lookup.d(removedKeyArray[(group shl 3) + slot]))
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastRemovedGroup) {
                    break
                }
                group++
            }
        }
        if (movingAwayBefore.isNotEmpty()) {
            if (movingAwayBefore.size > 1) {
                movingAwayBefore.sortWith(ItemComparator(transition, 3))
            }
            if (movingAwayBefore.size > 0) {
                val item = movingAwayBefore[0]
                val info = lookup.d(item.key)!!
                StringFormatter.unexpectedValue(info)
                computeSize(laneSizes, item)
                if (isVertical) {
                    children.first().offsetAt(0)
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            laneSizes.fill(0)
        }
        if (movingAwayAfter.isNotEmpty()) {
            if (movingAwayAfter.size > 1) {
                movingAwayAfter.sortWith(ItemComparator(transition, 1))
            }
            if (movingAwayAfter.size > 0) {
                val item = movingAwayAfter[0]
                val info = lookup.d(item.key)!!
                StringFormatter.unexpectedValue(info)
                computeSize(laneSizes, item)
                throw NullPointerException()
            }
        }
        // Because of the reverse before insertion at index 0, a sorted [a, b, c] ends up as
        // children [c, b, a, …existing children]. movingAwayAfter keeps its order at the end.
        movingAwayBefore.reverse()
        children.addAll(0, movingAwayBefore)
        children.addAll(movingAwayAfter)
        // Clearing here leaves the lists and the scratch set empty for the next call. The
        // early-return path skips this.
        movingInBefore.clear()
        movingInAfter.clear()
        movingAwayBefore.clear()
        movingAwayAfter.clear()
        removedKeys.e()
    }

    /**
     * Walks targetAnimations only when map.f() holds, using the same group scan as applyChanges,
     * then calls map.g(). applyChanges calls it on its early-return path, and the display node
     * calls it from onDetach.
     */
    fun reset() {
        val map = targetAnimations
        if (map.f()) {
            val values = map.c
            val metadata = map.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((0xffL and slots) < 128L) {
                                values[(group shl 3) + slot] as ItemInfo
                                throw NullPointerException()
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            map.g()
        }
    }
}
