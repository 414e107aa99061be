package app.pager

import S.I_2
import s0.m0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Scrolls the pager to the page after the current one, kept within [0, pageCount - 1],
 * and calls [onScrolled] once the scroll has finished.
 */
suspend fun PagerScrollLambda(scrollState: S.b_2, pageCount: Int, onScrolled: () -> Unit) {
    // With pageCount 0 the range is [0, -1] and coerceIn throws. With 5 pages, being on page 4
    // gives target 5, clamped to 4, so the last page stays put.
    val targetPage = ((scrollState.d.f as m0_2).j() + 1).coerceIn(0, pageCount - 1)
    // The scroll call is compiled with an explicit continuation, so it is awaited here directly.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        I_2.g(scrollState, targetPage, continuation)
    }
    // Runs only after the scroll suspension has resumed, never while it is still in progress.
    onScrolled()
}
