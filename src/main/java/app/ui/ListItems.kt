/*
 * Draws a clickable rounded list row with an optional leading icon, a single-line title and a
 * trailing image. The trailing image resource depends on the checked and primary flags. isPrimary
 * also picks the title colour, and a click on the row calls onItemClick.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun showListItem(
    title: String,
    hasIcon: Boolean,
    isPrimary: Boolean,
    isChecked: Boolean = false,
    onItemClick: () -> Unit
) {
    // clip comes before background, so the 8dp rounding shows on the fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(2131099798))
            .padding(start = 12.dp, end = 12.dp)
            .clickable(onClick = { onItemClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When hasIcon is false, both the icon and its 12dp spacer are skipped, so the title
        // starts right at the 12dp start padding.
        if (hasIcon) {
            Image(
                painter = painterResource(2131231244),
                contentDescription = "",
                modifier = Modifier.height(20.dp).width(20.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) makes the title take the space between the leading icon and the trailing
        // image, which keeps that image at the end. maxLines = 1 with Ellipsis cuts long titles
        // short instead of wrapping them.
        Text(
            title,
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
                .weight(1f),
            color = colorResource(if (isPrimary) 2131099807 else 2131099802),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296261)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // isChecked takes precedence over isPrimary: isChecked = true with isPrimary = false still
        // gives 2131231231. Only unchecked items reach the isPrimary test, where primary items get
        // 2131231195 and the rest get 2131231250.
        val i = if (isChecked) {
            2131231231
        } else if (isPrimary) {
            2131231195
        } else {
            2131231250
        }
        // The trailing image is drawn in every case, at the same 20dp size as the leading icon.
        Image(
            painter = painterResource(i),
            contentDescription = "",
            modifier = Modifier.height(20.dp).width(20.dp)
        )
    }
}
