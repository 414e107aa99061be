/*
 * Wraps content in a box that sends nested scroll events through a
 * PullRefreshNestedScrollConnection and overlays an indicator slot. The connection is remembered
 * per state and scope, while its enabled flag and pixel threshold are pushed to it on every
 * recomposition. When the state's refreshing flag becomes false, the indicator offset animates
 * back to zero. rememberPullRefreshState keeps one state per call site and writes the latest
 * refreshing argument into it.
 */
@file:JvmName("PullRefreshKt")

package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import refresh.PullRefreshState

@Composable
fun PullRefreshBox(
    state: PullRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    threshold: Dp = 80.dp,
    indicatorAlignment: Alignment = Alignment.TopCenter,
    padding: PaddingValues = PaddingValues(0.dp),
    indicator: @Composable (PullRefreshState, Dp) -> Unit = { _, _ -> },
    clipIndicatorToPadding: Boolean = true,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The remembered connection is rebuilt only when state or scope changes, so it reads onRefresh
    // through this holder and always calls the newest lambda.
    val updatedOnRefresh = rememberUpdatedState(onRefresh)

    // Settles the indicator whenever the refreshing flag changes
    LaunchedEffect(state.isRefreshing) {
        // Only the false case acts; a true value leaves the offset wherever the pull left it.
        if (!state.isRefreshing) state.animateOffsetTo(0f)
    }

    // Converted with the current density, so 80.dp at density 2.0 gives 160 px.
    val refreshTriggerPx = with(LocalDensity.current) { threshold.toPx() }
    val nestedScrollConnection = remember(state, coroutineScope) {
        PullRefreshNestedScrollConnection(state, coroutineScope) { updatedOnRefresh.value() }
    }
    // These are assigned on each recomposition so that new values reach the remembered connection
    // without recreating it.
    nestedScrollConnection.enabled = enabled
    nestedScrollConnection.refreshTrigger = refreshTriggerPx

    Box(modifier.nestedScroll(nestedScrollConnection)) {
        content()

        // The clip position decides the clip area: after padding it clips to the padded inner
        // area, and before padding it clips to the whole box.
        Box(
            Modifier
                .let { if (!clipIndicatorToPadding) it.clipToBounds() else it }
                .padding(padding)
                .matchParentSize()
                .let { if (clipIndicatorToPadding) it.clipToBounds() else it }
        ) {
            Box(Modifier.align(indicatorAlignment)) {
                // The indicator gets the threshold in dp, not the pixel value given to the
                // connection.
                indicator(state, threshold)
            }
        }
    }
}

/**
 * remember has no keys, so the same instance persists and apply overwrites its refreshing value on
 * each recomposition.
 */
@Composable
fun rememberPullRefreshState(refreshing: Boolean): PullRefreshState =
    remember { PullRefreshState(refreshing) }.apply { refreshingState.value = refreshing }
