/*
 * Renders one row of the month grid. For the row index supplied by the lazy list, it picks that
 * chunk of months, emits a full-width horizontal layout node and calls MonthItem once per month
 * inside it. Each month takes the current value of the shared counter as its itemIndex and then
 * bumps it, so indices run on across rows in the order the rows are composed.
 */
package app.calendar

import app.compose.layout.AlignmentHolder
import app.compose.layout.Arrangement
import app.compose.layout.SizeModifiers
import app.compose.node.ComposeNodeSetters
import app.compose.runtime.ComposerImpl
import app.compose.runtime.ComposerUtils
import app.compose.runtime.Composer
import app.sync.LazyItemScope
import modifier.Alignments
import modifier.ComposedModifier
import modifier.ModifierCompanion
import kotlin.jvm.internal.Ref

class MonthRowContent(
    val months: List<List<CalendarMonth>>,
    val itemIndex: Ref.IntRef,
    val selectedMonth: CalendarMonth,
    val setMonth: (CalendarMonth) -> Unit,
    val firstMonth: Int,
    val lastMonth: Int,
    val columnCount: Int,
    val rowCount: Int,
    val spacing: Int,
    val setShowMonths: (Boolean) -> Unit,
    val minDate: Long,
    val maxDate: Long
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * rowIndex comes from a lazy list sized to the number of chunks, so months[rowIndex] stays in
     * range.
     */
    override fun invoke(itemScope: LazyItemScope, rowIndex: Int, composer: Composer, changed: Int) {
        var dirty: Int
        if (changed and 6 == 0) {
            dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(rowIndex)) 32 else 16)
        }
        // 146 is 0x92: hasChanges is false only when both slots report same; shouldExecute
        // receives it with bit 0 to decide between running and skipping.
        val hasChanges = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
            val list = this.months[rowIndex]
            composerImpl.startReplaceGroup(2028980966)
            val sizeModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f)
            val measurePolicy = AlignmentHolder.rememberAlignment(Arrangement.start, Alignments.top, composer, 6)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(sizeModifier, composer)
            val composeNodeFactory = ComposeNodeSetters.nodeFactory
            // Same node steps as in MonthItem: create or reuse the node, then set the measure
            // policy, locals, key hash and modifier.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(composeNodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.set(measurePolicy, ComposeNodeSetters.measurePolicySetter, composer)
            ComposerUtils.set(localMap, ComposeNodeSetters.localMapSetter, composer)
            ComposerUtils.set(hashCode, ComposeNodeSetters.keyHashSetter, composer)
            ComposerUtils.applyNodeSetter(composer, ComposeNodeSetters.nodeSetter)
            ComposerUtils.set(materialized, ComposeNodeSetters.modifierSetter, composer)
            composerImpl.startReplaceGroup(-1674349264)
            // column restarts at 0 in each row and drives MonthItem's width. The counter is read
            // before its increment, so with it at 3 a full row passes 3, 4 and 5 and leaves 6.
            var column = 0
            for (month in list) {
                val counter = this.itemIndex
                val element = counter.element
                // 196608 (0x30000) marks MonthItem's slot for its constant 3 as known; the other
                // slots, and all of changed1 at 0, are compared.
                CalendarComponents.MonthItem(
                    month,
                    selectedMonth.name,
                    setMonth,
                    column,
                    element,
                    firstMonth,
                    lastMonth,
                    columnCount,
                    rowCount,
                    spacing,
                    setShowMonths,
                    minDate,
                    maxDate,
                    composer,
                    196608,
                    0
                )
                counter.element++
                column++
            }
            // Closes the loop group, the row node and the outer group.
            kotlin.collections.unsigned.a_2.y(composerImpl, false, true, false)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
