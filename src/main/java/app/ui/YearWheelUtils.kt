/*
 * Shows a scrollable column of years from startYear to endYear, colouring the selected one; a tap
 * reports a new year through setYear and animates the list to that row. The highlight follows the
 * selectedYear argument, so it moves only when the caller passes a new value.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import kotlinx.coroutines.launch

@Composable
fun YearWheel(
    selectedYear: Int,
    setYear: (Int) -> Unit,
    startYear: Int,
    endYear: Int,
    selectedColor: Color,
    unselectedColor: Color,
) {
    // The range is inclusive; if startYear exceeds endYear the list is empty and nothing is drawn.
    val years = (startYear..endYear).toList()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // indexOf gives -1 when selectedYear lies outside the range, so no row is highlighted.
    val selectedIndex = years.indexOf(selectedYear)
    LazyColumn(
        modifier = Modifier.fillMaxWidth(1f).background(colorResource(2131099798)),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items(years.size) { index ->
            val year = years[index]
            Text(
                text = year.toString(),
                color = if (index == selectedIndex) selectedColor else unselectedColor,
                modifier = Modifier.clickable {
                    // Tapping the already selected year skips setYear but still scrolls.
                    if (year != selectedYear) {
                        setYear(year)
                    }
                    // keep the tapped year in view
                    coroutineScope.launch { listState.animateScrollToItem(index) }
                },
            )
        }
    }
}
