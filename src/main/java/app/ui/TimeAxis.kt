/*
 * Draws the custom slider track for the hourly timeline: ten tick marks, labels on the even hours,
 * a full-width base bar and a filled bar whose length follows the slider value. The ten hours come
 * from the current time once and stay fixed while the composable remains in composition. Label
 * positions, tick spacing and the fill all split the width into nine equal steps, so position 0 is
 * the left edge and position 9 the right edge, matching a slider range that ends at 9.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.weather2.TimeFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Composable
fun showTimeAxis(sliderState: SliderState, timeFormat: TimeFormat) {
    // Holds the current time plus 0 through 9 hours; remember has no keys, so the list is built on
    // first composition and is not refreshed afterwards.
    val list = remember {
        val list = ArrayList<LocalDateTime>(10)
        for ((index, _) in (0 until 10).withIndex()) {
            list.add(LocalDateTime.now().plusHours(index.toLong()))
        }
        list
    }
    // Turns the slider value into a width fraction, e.g. value 4.5 with a range ending at 9 gives
    // 0.5; derivedStateOf recomposes readers only when that quotient changes.
    val fraction by remember { derivedStateOf { sliderState.value / sliderState.valueRange.endInclusive } }

    Box(Modifier.fillMaxWidth()) {
        // Consecutive hours alternate between odd and even, so exactly five of the ten entries get
        // a label, one on every second tick.
        list.forEachIndexed { index, localDateTime ->
            if (localDateTime.hour % 2 == 0) {
                // Share of the width for this hour, matching the tick spacing below: index 0 gives
                // 0, index 4 about 0.444, index 9 gives 1.
                val p = index / 9f

                val pattern = if (timeFormat == TimeFormat.TWENTY_FOUR) "HH'h'" else "h a"
                val s = localDateTime.format(DateTimeFormatter.ofPattern(pattern))
                // Splits at the first non-digit so the number and its suffix get different sizes:
                // "14h" becomes "14" and "h", "2 PM" becomes "2" and " PM"; with no non-digit the
                // suffix is empty.
                val i = s.indexOfFirst { !it.isDigit() }
                val hr = if (i == -1) s else s.substring(0, i)
                val min = if (i == -1) "" else s.substring(i)
                val text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontSize = 12.sp,
                            fontWeight = x1.z_2.j,
                            fontFamily = TextStyles.fontFamily,
                            letterSpacing = 0.sp
                        )
                    ) {
                        append(hr)
                    }
                    withStyle(
                        SpanStyle(
                            fontSize = 10.sp,
                            fontWeight = x1.z_2.i,
                            fontFamily = TextStyles.fontFamily,
                            letterSpacing = 0.sp
                        )
                    ) {
                        append(min)
                    }
                }
                // Each label is measured at its own size and shifted so its centre sits on the
                // hour's position, so the first and last labels reach half their width past the
                // ends.
                Text(
                    text,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp)
                        .wrapContentSize(Alignment.TopStart)
                        .align(Alignment.BottomStart)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            layout(placeable.width, placeable.height) {
                                // Center the label on its hour's position along the axis
                                placeable.placeRelative((constraints.maxWidth * p - placeable.width / 2f).toInt(), 0)
                            }
                        },
                    style = TextStyle(
                        color = P0.r_2.d,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.2.sp
                    )
                )
            }
        }
        Canvas(
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .height(12.dp)
        ) {
            // Ten lines over nine gaps: hour 0 at x 0 and hour 9 at the full width.
            val step = size.width / 9f
            for (hour in 0..9) {
                val x = step * hour
                drawLine(P0.r_2.d, Offset(x, 0f), Offset(x, size.height))
            }
        }
        // Base bar; the next Box draws over it because later children of a Box are placed above
        // earlier ones.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .height(4.dp)
                .background(P0.r_2.d, CircleShape)
        )
        // Filled part, from the left edge to the slider's fraction of the width.
        Box(
            Modifier
                .fillMaxWidth(fraction)
                .align(Alignment.CenterStart)
                .height(4.dp)
                .background(colorResource(R.color.overlay_text_light), CircleShape)
        )
    }
}
