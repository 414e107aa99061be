/*
 * Calls onPageChange with a neighbouring item when the target sits on a boundary index and the
 * pager index lies past that neighbour. If startIndex and endIndex hold the same value, both
 * checks can fire in one call.
 */
package app.calendar

import kotlin.jvm.internal.Ref

suspend fun RangeCheckCoroutine(targetIndex: Int, startIndex: Ref.IntRef, pagerState: MonthData,
	previousIndex: Ref.IntRef, onPageChange: (Any?) -> Unit, items: ArrayList<Any?>, endIndex: Ref.IntRef,
	nextIndex: Ref.IntRef) {
	// At the start boundary, a pager index below previousIndex reports items[previousIndex]; at
	// the end boundary, one above nextIndex reports items[nextIndex].
	if (targetIndex == startIndex.element && pagerState.index < previousIndex.element) {
		onPageChange(items[previousIndex.element])
	}
	if (targetIndex == endIndex.element && pagerState.index > nextIndex.element) {
		onPageChange(items[nextIndex.element])
	}
}
