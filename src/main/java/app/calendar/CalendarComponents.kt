/*
 * Renders a month picker as a lazy column of rows, each holding up to three months, where every
 * month is a clickable, square, rounded cell with an uppercase name. MonthList emits the column
 * and hands its content to MonthGridContent. That chunks the months and calls MonthRowContent for
 * each row, which in turn calls MonthItem once per month. A Ref.IntRef created in MonthList is
 * passed down that chain and is read, then incremented, for each cell, giving the cells a running
 * index. Both functions compute dirty flags, skip when nothing changed, otherwise emit, and then
 * store an updater on the restart scope.
 */
package app.calendar

import app.bridge.BackgroundKt
import app.bridge.ClickableHelper
import app.camera.ui.ColorResources
import app.compose.layout.BoxLayout
import app.compose.layout.PaddingModifiers
import app.compose.layout.SizeModifiers
import app.compose.node.ComposeNodeSetters
import app.compose.runtime.ComposerEmpty
import app.compose.runtime.ComposerImpl
import app.compose.runtime.ComposerUtils
import app.compose.runtime.Composer
import app.compose.shape.CornerShapes
import app.compose.ui.Alignment
import app.compose.ui.ColorConstants
import app.compose.wrappers.ActionDispatcher
import app.events.EventChannel
import app.interaction.SingletonPropertySetter
import app.settings.ui.FontArgs
import app.settings.ui.LazyColumnLayout
import app.settings.ui.LottieCompositionKt
import app.textfield.LocalTypographyHolder
import app.textfield.TextComposables
import app.textfield.TextStyle2Holder
import app.theme.ColorSchemeRes
import modifier.Alignments
import modifier.ComposedModifier
import modifier.ModifierCompanion
import kotlin.jvm.internal.Ref
import java.util.Locale

object CalendarComponents {
    /**
     * Each argument owns a flag slot in changed or changed1. Where the caller left a slot at zero,
     * the composer is asked and 4 (changed) or 2 (same) is shifted into it, so the 0x30 slot for
     * selectedMonth ends up holding 32 or 16.
     */
    fun MonthList(
        months: ArrayList<CalendarMonth>,
        selectedMonth: CalendarMonth,
        setMonth: (CalendarMonth) -> Unit,
        firstMonth: Int,
        lastMonth: Int,
        columnCount: Int,
        rowCount: Int,
        spacing: Int,
        setShowMonths: (Boolean) -> Unit,
        minDate: Long,
        maxDate: Long,
        composer: Composer?,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-822418674)
        var dirty: Int
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.changedInstance(months)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.changed(selectedMonth)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(setMonth)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composerImpl.changed(firstMonth)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composerImpl.changed(lastMonth)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            dirty = dirty or (if (composerImpl.changed(columnCount)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composerImpl.changed(rowCount)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composerImpl.changed(spacing)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(setShowMonths)) 67108864 else 33554432)
        }
        if (changed and 0x30000000 == 0) {
            // This slot is fed a constant false, yet it still takes part in the skip check below.
            dirty = dirty or (if (composerImpl.changed(false)) 536870912 else 268435456)
        }
        // minDate and maxDate do not fit in the first flag word, so they use changed1 with the
        // same slot layout starting from its low bits.
        var dirtyLow = changed1
        if (changed1 and 6 == 0) {
            dirtyLow = changed1 or (if (composerImpl.changed(minDate)) 4 else 2)
        }
        var dirty1 = dirtyLow
        if (changed1 and 0x30 == 0) {
            dirty1 = dirtyLow or (if (composerImpl.changed(maxDate)) 32 else 16)
        }
        // The body is skipped only when bit 0 is clear, every slot carries its same bit, both date
        // slots do too (19 masked must give 18), and the composer is skipping. Example: if
        // selectedMonth changed, its slot holds 32, the value 16 is missing from the masked
        // result, and the column is emitted again.
        if ((306783379 and dirty) != 306783378 || (dirty1 and 19) != 18 || !composerImpl.isSkipping()) {
            // A fresh counter starting at 0 on every run of this body; the row content reads and
            // increments it once per month cell.
            val ref = Ref.IntRef()
            // Full-width column backed by a resource color on a rectangle shape and padded with
            // 10; its content lambda receives every argument plus the counter.
            LazyColumnLayout.lazyColumn(
                PaddingModifiers.padding(
                    SizeModifiers.fillMaxWidth(
                        BackgroundKt.background(
                            ModifierCompanion.instance,
                            ColorResources.colorResource(composerImpl, 2131099798),
                            Alignment.rectangleShape
                        ),
                        1.0f
                    ),
                    10
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                MonthGridContent(
                    months = months,
                    itemIndex = ref,
                    selectedMonth = selectedMonth,
                    setMonth = setMonth,
                    firstMonth = firstMonth,
                    lastMonth = lastMonth,
                    columnCount = columnCount,
                    rowCount = rowCount,
                    spacing = spacing,
                    setShowMonths = setShowMonths,
                    minDate = minDate,
                    maxDate = maxDate
                ),
                composerImpl,
                0,
                510
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // A scope is returned only when one is needed; its block gets a ContentUpdater built from
        // the same arguments and the caller's original changed and changed1, not the dirty flags.
        val updateScope = composerImpl.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = ContentUpdater(
                months, selectedMonth, setMonth, firstMonth, lastMonth, columnCount, rowCount,
                spacing, setShowMonths, minDate, maxDate, changed, changed1
            )
        }
    }

    /**
     * Emits one month cell. index is the column within its row (0 to 2 from MonthRowContent) and
     * sets the cell width, while itemIndex is the running counter value that, together with
     * firstMonth and lastMonth, decides whether the cell is enabled.
     */
    fun MonthItem(
        month: CalendarMonth,
        selectedMonth: String,
        setMonth: (CalendarMonth) -> Unit,
        index: Int,
        itemIndex: Int,
        firstMonth: Int,
        lastMonth: Int,
        columnCount: Int,
        rowCount: Int,
        spacing: Int,
        setShowMonths: (Boolean) -> Unit,
        minDate: Long,
        maxDate: Long,
        composer: Composer?,
        changed: Int,
        changed1: Int
    ) {
        var dirty: Int
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1022801926)
        if (changed and 6 == 0) {
            dirty = (if (composerImpl.changed(month)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.changed(selectedMonth)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(setMonth)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composerImpl.changed(index)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composerImpl.changed(itemIndex)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            // The constant 3 has its own slot. MonthRowContent passes changed as 196608 (0x30000),
            // which fills this slot, so this comparison is not run for that caller.
            dirty = dirty or (if (composerImpl.changed(3)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composerImpl.changed(firstMonth)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composerImpl.changed(lastMonth)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (composerImpl.changed(columnCount)) 67108864 else 33554432)
        }
        if (changed and 0x30000000 == 0) {
            dirty = dirty or (if (composerImpl.changed(rowCount)) 536870912 else 268435456)
        }
        var dirty1 = changed1
        if (changed1 and 6 == 0) {
            dirty1 = changed1 or (if (composerImpl.changed(spacing)) 4 else 2)
        }
        if (changed1 and 0x30 == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(setShowMonths)) 32 else 16)
        }
        if (changed1 and 0x180 == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(false)) 256 else 128)
        }
        if (changed1 and 0xc00 == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(minDate)) 2048 else 1024)
        }
        if (changed1 and 0x6000 == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(maxDate)) 16384 else 8192)
        }
        // Same skip rule as MonthList; 9363 covers bit 0 and the five slots in dirty1, whose same
        // bits add up to 9362.
        if ((306783379 and dirty) == 306783378 && (dirty1 and 9363) == 9362 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // Example: with columnCount equal to rowCount, firstMonth 2 and lastMonth 7, itemIndex
            // 8 gives false. Otherwise, spacing equal to columnCount applies only the lower bound,
            // spacing equal to rowCount only the upper bound, and any other case enables the cell.
            val enabled = if (columnCount == rowCount) {
                val first = firstMonth
                if (first <= itemIndex && itemIndex <= lastMonth) {
                    true
                } else {
                    false
                }
            } else if (spacing == columnCount) {
                itemIndex >= firstMonth
            } else if (spacing == rowCount) {
                itemIndex <= lastMonth
            } else {
                true
            }
            // Locale.ROOT keeps the uppercasing independent of the device locale, avoiding rules
            // such as the Turkish dotless i.
            val label = month.name.uppercase(Locale.ROOT)
            val base = ModifierCompanion.instance
            val monthName = month.name
            // Selection is found by name, so months sharing a name would all match; the selected
            // cell is filled with the minDate value, and others are transparent.
            val backgroundColor = if (monthName == selectedMonth) {
                minDate
            } else {
                ColorConstants.transparent
            }
            // The width fraction is 1 / (4 - index): column 0 takes 1/4, column 1 takes 1/3 and
            // column 2 takes 1/2 of the width offered; aspect ratio 1 then makes the cell square.
            val cellModifier = PaddingModifiers.aspectRatio(
                SizeModifiers.fillMaxWidth(
                    BackgroundKt.background(base, backgroundColor, CornerShapes.rounded(50)),
                    1.0f / ((3 - index) + 1.0f)
                ),
                1.0f
            )
            composerImpl.startReplaceGroup(1849434622)
            // On later runs the stored interaction source is reused; only the empty sentinel leads
            // to createAndAttach.
            val remembered = composerImpl.rememberedValue()
            val empty = ComposerEmpty.empty
            val interactionSource = (if (remembered == empty) {
                SingletonPropertySetter.createAndAttach(composerImpl)
            } else {
                remembered
            }) as EventChannel
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-1224400529)
            // The click handler is rebuilt when month, setMonth, the constant-false slot or
            // setShowMonths is reported changed, or when nothing is stored yet. Otherwise the
            // remembered instance goes to clickable unchanged, together with enabled.
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or ((dirty1 and 0x380) == 256) or ((dirty1 and 0x70) == 32)
            var clickHandler = composerImpl.rememberedValue()
            if (invalid || clickHandler == empty) {
                clickHandler = ActionDispatcher(setMonth, month, setShowMonths, 21)
                composerImpl.updateRememberedValue(clickHandler)
            }
            val onClick = clickHandler as Function0<Unit>
            composerImpl.end(false)
            val clickableModifier = ClickableHelper.clickable(cellModifier, interactionSource, null, enabled, null, onClick, 24)
            val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(clickableModifier, composerImpl)
            val composeNodeFactory = ComposeNodeSetters.nodeFactory
            // The box node must be created on first composition, or reused, before the setters
            // run, since they write into the current node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(composeNodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.set(measurePolicy, ComposeNodeSetters.measurePolicySetter, composerImpl)
            ComposerUtils.set(localMap, ComposeNodeSetters.localMapSetter, composerImpl)
            ComposerUtils.set(hashCode, ComposeNodeSetters.keyHashSetter, composerImpl)
            ComposerUtils.applyNodeSetter(composerImpl, ComposeNodeSetters.nodeSetter)
            ComposerUtils.set(materialized, ComposeNodeSetters.modifierSetter, composerImpl)
            // The text style comes from the typography provided through a composition local; the
            // font family comes from a font resource.
            val style =
                (composerImpl.consume(LocalTypographyHolder.local) as TextStyle2Holder).typography.bodyStyle
            val fontFamily = LottieCompositionKt.combine(FontArgs.font(2131296262, null, 14))
            var textColor: Long
            // Each color branch has its own replace group key, so their slots stay apart when the
            // selection moves. Selected cells use one resource color; unselected months numbered
            // above lastMonth while spacing is at least rowCount use another; the rest use
            // maxDate.
            if (monthName == selectedMonth) {
                composerImpl.startReplaceGroup(-1844566453)
                val stable = ColorSchemeRes.stable
                textColor = ColorResources.colorResource(composerImpl, 2131099798)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-1844468803)
                if (month.number > lastMonth && spacing >= rowCount) {
                    val stable = ColorSchemeRes.stable
                    textColor = ColorResources.colorResource(composerImpl, 2131099803)
                } else {
                    textColor = maxDate
                }
                composerImpl.end(false)
            }
            TextComposables.text(
                label,
                null,
                textColor,
                0L,
                null,
                null,
                fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composerImpl,
                0,
                0,
                130938
            )
            // end(true) closes the box node after the text has been emitted into it.
            composerImpl.end(true)
        }
        val updateScope = composerImpl.endRestartGroup()
        if (updateScope != null) {
            updateScope.block = TextUpdater(
                month, selectedMonth, setMonth, index, itemIndex, firstMonth, lastMonth,
                columnCount, rowCount, spacing, setShowMonths, minDate, maxDate, changed, changed1
            )
        }
    }
}
