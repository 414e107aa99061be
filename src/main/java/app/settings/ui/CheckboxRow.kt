/*
 * Shows a label above a tappable row with a round check mark and a caption, and reports each
 * toggle to the caller. The checked flag is local to this composable, and the caller only hears
 * about changes through onCheckedChange.
 */
@file:JvmName("CheckboxRow")

package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import dimens.AppDimens

@Composable
fun checkboxRow(
    onCheckedChange: (Boolean) -> Unit,
) {
    // Starts unchecked every time. remember (not rememberSaveable) keeps the flag only while this
    // row stays in composition, so it resets on configuration change, and the caller has no way to
    // preset it.
    val isChecked = remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(start = 40.dp, top = 20.dp, end = 10.dp)) {
        // This string id is the same one actionButtons shows as its gray subtitle.
        Text(
            text = getAppComponent().getString(2131952464),
            color = AppColors.textColor,
            fontSize = AppDimens.bodyTextSize
        )
        Spacer(Modifier.height(AppDimens.smallSpacing))
        Row(
            modifier = Modifier.clickable {
                // The flag is flipped before the callback runs, so the caller always gets the
                // state now shown: from false, one tap sets true and calls onCheckedChange(true).
                isChecked.value = !isChecked.value
                onCheckedChange(isChecked.value)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Round check box, filled with the primary color when checked
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(22.dp)
                    .background(if (isChecked.value) AppColors.primary else AppColors.gray)
                    .padding(5.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The check icon is drawn only when checked, inside the 12dp left after 5dp
                // padding on each side of the 22dp circle.
                if (isChecked.value) {
                    Icon(imageVector = Icons.Filled.Check, contentDescription = "")
                }
            }
            // The 16dp gap separates the circle from the caption, and the clickable Row makes the
            // caption tappable as well.
            Spacer(Modifier.width(16.dp))
            Text(
                text = getAppComponent().getString(2131952452),
                color = AppColors.textColor
            )
        }
    }
}
