/*
 * Shows one line of text centred across the full width, on a background colour read from an app
 * colour resource, with text in a second resource colour and the body font. The background is
 * applied before the padding, so the colour band extends 7dp above and below the text. Text past
 * one line is cut off.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

@Composable
fun showDescription(desc: String) {
    Text(
        text = desc,
        modifier = Modifier
            .background(colorResource(2131099801))
            .padding(
                start = 12.dp,
                top = 7.dp,
                end = 18.dp,
                bottom = 7.dp
            )
            .fillMaxWidth(),
        color = colorResource(2131099789),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.body,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}
