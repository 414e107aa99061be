/*
 * Draws a notice banner: a rounded, bordered box with a notice icon on the left, a bold title and
 * an optional smaller subtitle. All colors and fonts come from app resources. A caller that passes
 * an empty subtitle gets a title-only banner with no blank second line.
 */
@file:JvmName("TitleSubtitleKt")

package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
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
import app.R

@Composable
fun showTitleSubtitle(title: String, subtitle: String) {
    // Modifier order matters here: the border and background are drawn first, and padding comes
    // last. The 12dp inset therefore sits inside the colored box rather than outside it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(R.color.notice_stroke), RoundedCornerShape(5.dp))
            .background(colorResource(R.color.notice_surface))
            .padding(12.dp),
    ) {
        // Alignment.Top overrides the row's centering for the icon alone, so it stays level with
        // the title's first line when the text wraps to several lines.
        Image(
            painter = painterResource(R.drawable.ic_notice),
            contentDescription = "",
            modifier = Modifier
                .height(18.dp)
                .width(18.dp)
                .align(Alignment.Top),
        )
        // weight(1f) lets the text column take all the width left after the icon and its 12dp
        // start padding, so long text wraps inside the banner.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
        ) {
            Text(
                modifier = Modifier,
                text = title,
                color = colorResource(R.color.ColorTheme22),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_bold)),
            )
            // Only the subtitle is optional; the title is always drawn, even when it is empty.
            if (subtitle.isNotEmpty()) {
                Text(
                    modifier = Modifier,
                    text = subtitle,
                    color = colorResource(R.color.ColorTheme22),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                )
            }
        }
    }
}
