/*
 * Composable callback that shows the month list when selected and the year wheel otherwise,
 * reading four shared index references each time it runs.
 */
package app.calendar

import androidx.compose.runtime.Composable
import app.gallery.db.GalleryCallbackDispatcher
import kotlin.jvm.internal.Ref
import app.ui.YearWheelUtils

class RangeSelectionLambda(private val items: ArrayList<Any?>, private val pagerState: MonthData,
	private val onSelect: (Any?) -> Unit, private val firstIndex: Ref.IntRef, private val secondIndex: Ref.IntRef,
	private val thirdIndex: Ref.IntRef, private val fourthIndex: Ref.IntRef, private val count: Int,
	private val onIndexChange: (Any?) -> Unit, private val durationMs: Long, private val offsetMs: Long,
	private val animationSpec: GalleryCallbackDispatcher
) {
	@Composable
	operator fun invoke(selected: Boolean) {
		if (selected) {
			// The IntRef elements are read on every invocation rather than at construction, so
			// index updates made elsewhere are seen on the next recomposition.
			val first = firstIndex.element
			val second = secondIndex.element
			val third = thirdIndex.element
			val fourth = fourthIndex.element
			CalendarComponents.MonthList(items, pagerState, onSelect, first, second, third, fourth,
				count, onIndexChange, durationMs, offsetMs)
		} else {
			// The year wheel gets only the third and fourth indices plus count, the dispatcher and
			// timing; items, pager state and both callbacks are used only by the month list.
			val third = thirdIndex.element
			val fourth = fourthIndex.element
			val spec = animationSpec
			val offset = offsetMs
			YearWheelUtils.YearWheel(count, spec, third, fourth, durationMs, offset)
		}
	}
}
