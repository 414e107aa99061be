/*
 * Draws an info strip: a bordered, filled row with an icon pinned to the top and a description
 * filling the remaining width.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun showInfoBlock(desc: String) {
    // border is applied before background and padding, so the 1dp rounded outline surrounds the
    // filled area and the 12dp padding lies inside both.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(2131099774), RoundedCornerShape(5.dp))
            .background(colorResource(2131099775))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // align(Alignment.Top) overrides the row's vertical centering for this image only. When
        // the text wraps onto several lines, the icon stays at the top instead of moving to the
        // middle.
        Image(
            painter = painterResource(2131231119),
            contentDescription = "",
            modifier = Modifier
                .height(18.dp)
                .width(18.dp)
                .align(Alignment.Top)
        )
        // weight(1f) gives the text all the width left after the 18dp icon and the 12dp gap, so
        // long descriptions wrap instead of running past the row's end.
        Text(
            text = desc,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = colorResource(2131099807),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(2131296258))
        )
    }
}
