/*
 * Draws a back-navigation header: a clickable row holding a left arrow and a bold header string,
 * then a thin full-width divider. Tapping anywhere on the row, on the arrow or on the text, calls
 * onBackPressed.
 */
@file:JvmName("BackArrowScreen")

package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import dimens.AppDimens

@Composable
fun backArrowButton(
    onBackPressed: () -> Unit
) {
    // The 20dp bottom padding sits below the divider and separates it from whatever the caller
    // places next.
    Column(modifier = Modifier.padding(bottom = 20.dp)) {
        // clickable comes before wrapContentSize, so the tap target is the whole row and covers
        // both the icon and the text.
        Row(
            modifier = Modifier.clickable(onClick = onBackPressed).wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // size(40.dp) comes before padding, so the 5dp horizontal padding is taken from inside
            // the 40dp box, and the glyph gets 30dp of width and 40dp of height.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = "Left arrow",
                modifier = Modifier.size(40.dp).padding(horizontal = 5.dp),
                tint = AppColors.textColor
            )
            // getAppComponent reads LocalContext, so this text can only be resolved during
            // composition.
            Text(
                text = getAppComponent().getString(2131952456),
                color = AppColors.textColor,
                fontSize = AppDimens.headerTextSize,
                fontWeight = FontWeight.Bold
            )
        }
        // Divider line below the header
        Box(
            Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.divider)
        )
    }
}
