/*
 * Supplies a lazy column of years, one item per year, rendered by BatteryStatus with the first
 * index, date bounds and selection callback. A coroutine launched on the given scope then scrolls
 * listState to the item at index pageSize. Because the launch sits inside invoke, each run of this
 * content block starts another scroll.
 */
package app.calendar

import app.factory2.ItemAccessor
import app.sync.LazyListBuilder
import app.sync.LazyListScope
import app.sync.Size2
import app.gallery.db.GalleryCallbackDispatcher
import app.compose.wrappers.ComposableLambda
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope

class YearGridContent(
    val years: List<Int>,
    val scope: CoroutineScope,
    val firstIndex: Int,
    val minDate: Long,
    val maxDate: Long,
    val onYearSelected: GalleryCallbackDispatcher,
    val listState: Size2,
    val pageSize: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val years = this.years
        val size = years.size
        val itemAccessor = ItemAccessor(3, years)
        val onYearSelected = this.onYearSelected
        val firstIndex = this.firstIndex
        val minDate = this.minDate
        val maxDate = this.maxDate
        val yearContent = BatteryStatus(years, firstIndex, minDate, maxDate, onYearSelected)
        val composableYear = ComposableLambda(802480018, yearContent, true)
        (lazyColumn as LazyListBuilder).items(size, null, itemAccessor, composableYear)
        // The scroll target is the item at index pageSize, with offset 0 from scrollToIndexEffect.
        val listState = this.listState
        val pageSize = this.pageSize
        CoroutineLauncher.launch(
            this.scope, null, null,
            { scrollToIndexEffect(listState, pageSize) },
            3
        )
    }
}
