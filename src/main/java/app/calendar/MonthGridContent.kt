/*
 * Supplies the lazy column's content for the month picker: the months are split into rows of
 * three, and one lazy item is declared per row, each rendered by MonthRowContent. Every
 * constructor value, including the shared counter, is passed on unchanged to that row content.
 */
package app.calendar

import app.factory2.ItemAccessor
import app.compose.wrappers.ComposableLambda
import app.sync.LazyListBuilder
import app.sync.LazyListScope
import kotlin.jvm.internal.Ref

class MonthGridContent(
    val months: ArrayList<CalendarMonth>,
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
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Three months per row.
        val chunked = months.chunked(3)
        // chunked(3) leaves a shorter last row when the count is not a multiple of three: 14
        // months give 5 rows, the last holding 2, and an empty list gives no items.
        val size = chunked.size
        val itemAccessor = ItemAccessor(2, chunked)
        val itemIndex = this.itemIndex
        val minDate = this.minDate
        val maxDate = this.maxDate
        val selectedMonth = this.selectedMonth
        val setMonth = this.setMonth
        val firstMonth = this.firstMonth
        val lastMonth = this.lastMonth
        val columnCount = this.columnCount
        val rowCount = this.rowCount
        val spacing = this.spacing
        val setShowMonths = this.setShowMonths
        val rowContent = MonthRowContent(
            chunked, itemIndex, selectedMonth, setMonth, firstMonth, lastMonth,
            columnCount, rowCount, spacing, setShowMonths, minDate, maxDate
        )
        val composableRow = ComposableLambda(802480018, rowContent, true)
        (lazyColumn as LazyListBuilder).items(size, null, itemAccessor, composableRow)
    }
}
