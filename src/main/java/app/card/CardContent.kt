/*
 * Builds one row of a forecast list as a lambda that runs inside a caller's ColumnScope. The row
 * shows a day label, an icon, a high and a low temperature and an expand or collapse marker. When
 * isSelected is true it adds a block of three stat tiles and two panels. Card 0 reads current
 * conditions from details, while other cards read their own Forecast item and the entries at the
 * same index in the daily lists of details. Those lists must therefore hold more than index
 * entries.
 */
package app.card

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.EndPanel
import components.StartPanel
import components.StatTile
import components.localizedStrings
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import app.weather.Forecast
import app.weather.WeatherModel

/**
 * Returns a lambda rather than drawing directly, so the caller decides which Column receives the
 * card; the weight modifiers below depend on the Row scopes built inside it.
 */
fun CardContent(
    index: Int,
    isSelected: Boolean,
    item: Forecast,
    details: WeatherModel,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(tween(300, easing = LinearOutSlowInEasing)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go only between cards, so the first card has no line above it.
        if (index != 0) {
            HorizontalDivider(thickness = 0.2.dp, color = Color.Gray)
        }
        // The day label Row takes weight 2 and the icon and temperature Row takes weight 4, so
        // they get one third and two thirds of the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!item.time.isNullOrEmpty()) {
                // The time is parsed with a zoned ISO formatter into an OffsetDateTime; a
                // non-empty string that does not match throws during composition.
                val offsetDateTime = OffsetDateTime.parse(item.time, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                // Today is taken in the timestamp's own offset, so the comparison uses the
                // forecast's local calendar date, not the device zone's.
                val today = LocalDate.now(offsetDateTime.offset)
                // Despite the name, this is true when the forecast falls on the current date,
                // which selects the localized label instead of a weekday abbreviation.
                val isNewDay = offsetDateTime.toLocalDate() == today
                Row(
                    modifier = Modifier.weight(2f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isNewDay) {
                        Text(
                            text = localizedStrings().getString(2131952448),
                            color = colorResource(2131099807),
                            style = MaterialTheme.typography.titleLarge,
                        )
                    } else {
                        Text(
                            text = item.day.substring(0, 3).lowercase().replaceFirstChar { character -> character.uppercase() },
                            color = colorResource(2131099807),
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                }
            } else {
                Row(
                    modifier = Modifier.weight(2f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Without a timestamp the first card is treated as today.
                    val dayText = if (index == 0) {
                        localizedStrings().getString(2131952448)
                    } else {
                        item.day.substring(0, 3).lowercase().replaceFirstChar { character -> character.uppercase() }
                    }
                    Text(
                        text = dayText,
                        color = colorResource(2131099807),
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }

            Row(
                modifier = Modifier.weight(4f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both icons share one 32 by 32 dp modifier, so the size is changed in one place.
                val iconSize = 32.dp
                val iconModifier = Modifier.width(iconSize).height(iconSize)
                // The first card shows the current conditions, the others their own forecast.
                if (index == 0) {
                    Icon(details.current.iconResId, modifier = iconModifier)
                } else {
                    Icon(item.iconResId, modifier = iconModifier)
                }
                if (index == 0) {
                    TemperatureText(
                        temperature = details.current.high.replace(localizedStrings().getString(2131956560), "").trim(),
                        color = colorResource(2131099807)
                    )
                } else {
                    TemperatureText(
                        temperature = item.max,
                        color = colorResource(2131099807)
                    )
                }

                if (index == 0) {
                    TemperatureText(
                        temperature = details.current.low.replace(localizedStrings().getString(2131956562), "").trim(),
                        color = colorResource(2131099803)
                    )
                } else {
                    TemperatureText(
                        temperature = item.min,
                        color = colorResource(2131099803)
                    )
                }

                // Both painters are loaded on every composition, and the selected state picks
                // collapsePainter.
                val collapsePainter = painterResource(2131231501)
                val togglePainter = if (!isSelected) {
                    painterResource(2131231502)
                } else {
                    collapsePainter
                }
                Image(
                    togglePainter,
                    contentDescription = null,
                    modifier = Modifier.width(16.dp).height(16.dp),
                    colorFilter = ColorFilter.tint(
                        colorResource(2131099807)
                    ),
                )
            }
        }

        // Expanding changes only this block's presence; animateContentSize on the outer Column
        // turns the height change into a 300 ms ease-out.
        if (isSelected) {
            Column(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // The padding before clip and background acts as an outer margin of 10 dp on
                    // each side, giving gaps between the three equal-weight tiles. The later
                    // padding insets the content inside the tinted background.
                    val middleTileModifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp, end = 10.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0x802F2F2F))
                        .padding(top = 8.dp, bottom = 8.dp)
                    // The side tiles have no outer margin, so only the middle tile's margins
                    // separate the tiles.
                    val sideTileModifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0x802F2F2F))
                        .padding(top = 8.dp, bottom = 8.dp)
                    if (index == 0) {
                        StatTile(2131231547, 2131956568, details.leadingStat, null, sideTileModifier)
                        StatTile(2131231512, 2131956591, details.centerStat, null, middleTileModifier)
                        val trailingStat = details.trailingStat
                        // Only card 0 passes a detail line for the trailing tile; other cards pass
                        // null.
                        StatTile(2131231548, 2131956569, trailingStat.value, trailingStat.detail, sideTileModifier)
                    } else {
                        // Missing leading or center values on a forecast item show as "-".
                        StatTile(2131231547, 2131956568, item.leadingStat ?: "-", null, sideTileModifier)
                        StatTile(2131231512, 2131956591, item.centerStat ?: "-", null, middleTileModifier)
                        // Reads the daily list by card index, so its position index must line up
                        // with this card's position in the list.
                        StatTile(2131231548, 2131956569, details.dailyTrailingStats[index].value, null, sideTileModifier)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                ) {
                    // The end and start paddings of 5 dp add up to a 10 dp gap between the two
                    // panels, outside their clipped backgrounds.
                    val startPanelModifier = Modifier
                        .weight(1f)
                        .padding(end = 5.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0x802F2F2F))
                        .padding(top = 8.dp, bottom = 8.dp)
                    val endPanelModifier = Modifier
                        .weight(1f)
                        .padding(start = 5.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0x802F2F2F))
                        .padding(top = 8.dp, bottom = 8.dp)
                    if (index == 0) {
                        StartPanel(details.startPanel, startPanelModifier)
                        EndPanel(details.endPanel, endPanelModifier)
                    } else {
                        // Both daily panel lists are indexed by the card position, like
                        // dailyTrailingStats above.
                        StartPanel(details.dailyStartPanels[index], startPanelModifier)
                        EndPanel(details.dailyEndPanels[index], endPanelModifier)
                    }
                }
            }
        }
    }
}
