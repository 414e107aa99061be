/*
 * Draws the collapsed header of a bottom sheet: a label with an icon that sends a weather-forecast
 * sync event, a three-entry colour legend and a divider. Tapping anywhere on the column expands
 * the sheet through a coroutine. A separate pure helper recomputes a text range after a span of
 * text is deleted. It handles deletions that swallow, sit inside, cut the tail of, cut the head
 * of, or lie before the range.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import app.theme.ColorPalette
import typography.appFontFamily

/**
 * The caller supplies the scaffold state, so this header can open the sheet it belongs to; the
 * sync request goes out only through onEventHandler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawActions(
    onEventHandler: (ScheduleUiEvent) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    modifier: Modifier) {

    // The scope is tied to this composition, so a pending expand animation is cancelled if the
    // header leaves the screen.
    val scope = rememberCoroutineScope()

    val gridModifier = modifier
        .clickable {
            scope.launch {
                // expand() is a suspend function that animates, which is why it cannot be called
                // straight from the click callback.
                bottomSheetScaffoldState.bottomSheetState.expand()
            }
        }

    Column(modifier = gridModifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {

            val painter = painterResource(id = R.drawable.forecast_svg)

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                content = {
                    Text(
                        text = MainColorDrawerEventsMapper.stringsProperty[2131951882],
                        color = ColorPalette.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                    )

                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .size(18.dp, 18.dp)
                            .clickable {
                                // The icon has its own click target, separate from the column's
                                // expand click, for asking the caller to sync with the forecast.
                                onEventHandler(ScheduleUiEvent.SynchronizeWithWeatherForecast)
                            },
                    )
                }
            )

            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                content = {
                    LegendEntry(MainColorDrawerEventsMapper.stringsProperty[2131951896], ColorPalette.green, isFirst = true)
                    LegendEntry(MainColorDrawerEventsMapper.stringsProperty[2131951894], ColorPalette.yellow)
                    LegendEntry(MainColorDrawerEventsMapper.stringsProperty[2131951895], ColorPalette.red)
                }
            )

            HorizontalDivider(color = ColorPalette.divider)
        }
    )
}

// Shifts or shrinks a range so that it stays valid once the text covered by `deleted` is removed.
fun adjustRangeAfterDeletion(range: TextRange, deleted: TextRange): TextRange {
    var start = range.start
    var end = range.end
    // The two ranges are treated as half-open intervals and overlap only if each starts before the
    // other ends; for range [2,6) and deletion [4,8), 4 < 6 and 2 < 8, so they overlap.
    if (deleted.start < range.end && range.start < deleted.end) {
        if (deleted.start <= range.start && range.end <= deleted.end) {
            // the whole range was removed: collapse it where the deletion started
            start = deleted.start
            end = start
        } else if (range.start <= deleted.start && deleted.end <= range.end) {
            // The deletion lies inside the range, so only the end moves back; range [2,10) with
            // deletion [4,7) of length 3 becomes [2,7).
            end -= deleted.length
        } else if (start >= deleted.end || deleted.start > start) {
            // The deletion starts inside the range and runs past its end, so the tail is cut at
            // the deletion start; range [2,6) with deletion [4,8) becomes [2,4).
            end = deleted.start
        } else {
            // The deletion covers the head of the range, so the start moves to the deletion start
            // and the end moves back by the deleted length; range [5,10) with deletion [3,7)
            // becomes [3,6).
            start = deleted.start
            end -= deleted.length
        }
    } else if (end > deleted.start) {
        start -= deleted.length
        end -= deleted.length
    }
    return TextRange(start, end)
}
