/*
 * Draws one header row: a 24dp icon, then a text column with a bold title and, only when subtitle
 * is non-null, a 4dp gap and a regular-weight subtitle. The JvmName keeps the Java-visible facade
 * class as SectionHeaderKt; without it the file name would produce SectionHeaderKtKt.
 */
@file:JvmName("SectionHeaderKt")

package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.settings.ui.FontSizeUnits
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Builds a row with a 24dp icon, a 16dp gap, then the title and an optional subtitle. Both texts
 * are 14sp in the same colour, and only the title uses FontWeight.Bold.
 */
@Composable
fun SectionHeader(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String?
) {
    // Vertical centring keeps the icon in the middle of the text column, so with a subtitle
    // present the icon sits between the two lines.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        // ContentScale.Crop fills the 24dp square and trims any part of a non-square drawable that
        // does not fit.
        Image(
            painter = painterResource(iconRes),
            modifier = Modifier
                .size(24.dp),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        Spacer(
            modifier = Modifier
                .width(16.dp)
        )

        // The column is as wide as its texts and stacks them from the top, with the title always
        // first.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            content = {
                Text(
                    text = title,
                    style = TextStyle(
                        color = ColorPalette.argbColor22,
                        fontSize = FontSizeUnits.toSp(14),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.body
                    )
                )
                if (subtitle != null) {
                    // Only null skips this block. An empty subtitle string still adds the 4dp gap
                    // and an empty Text, which leaves extra height under the title.
                    Spacer(
                        modifier = Modifier
                            .height(4.dp)
                    )
                    // The subtitle's TextStyle sets no fontWeight, so its weight is the default
                    // rather than the title's Bold.
                    Text(
                        text = subtitle,
                        style = TextStyle(
                            color = ColorPalette.argbColor22,
                            fontSize = FontSizeUnits.toSp(14),
                            fontFamily = AppFonts.body
                        )
                    )
                }
            }
        )
    }
}
