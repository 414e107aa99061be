/*
 * Builds a settings panel in which CheckBoxRow stacks an InfoMessage, a height-bounded list of
 * four SectionHeader rows from SettingsOptions, a checkbox and an OK button. The checkbox value
 * lives in caller-owned state that these composables only read. Both the checkbox and its
 * clickable Surface report the toggled value through onCheckedChange, so the caller must write
 * that value back for the tick to change. Labels come from getAppComponent().getString2 with fixed
 * ids. The JvmName annotation makes Java callers see these functions on a class named
 * SettingsComponents instead of SettingsComponentsKt.
 */
@file:JvmName("SettingsComponents")

package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.settings.ui.FontSizeUnits
import app.theme.AppColors
import app.theme.AppFonts

/**
 * The icon sits in a black circle with 8dp of padding and is tinted white, so any single-colour
 * drawable looks the same. Its contentDescription is null, so accessibility services skip the icon
 * and announce only the title.
 */
@Composable
fun SectionHeader(title: String, @DrawableRes iconResId: Int) {
    Row(modifier = Modifier.padding(vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.background(Color.Black, CircleShape).padding(8.dp)) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            title,
            style = TextStyle(
                color = Color.White,
                fontSize = FontSizeUnits.sp(16),
                fontWeight = FontWeight.W900,
                fontFamily = AppFonts.primary,
                textAlign = TextAlign.Start
            )
        )
    }
}

@Composable
fun CheckBoxRow(
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    checkBoxValue: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.background(AppColors.panelBackground).padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InfoMessage()
        // Takes the remaining height without forcing the options list to fill it
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .padding(horizontal = 40.dp, vertical = 10.dp)
        ) {
            SettingsOptions()
        }
        Spacer(modifier = Modifier.height(10.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            // Tapping the Surface sends the negation of the current value, which is the same value
            // the Checkbox itself would report. For example, when checkBoxValue is false, either
            // tap delivers true.
            Surface(
                onClick = { onCheckedChange(!checkBoxValue.value) },
                color = Color.Transparent
            ) {
                Checkbox(
                    checked = checkBoxValue.value,
                    onCheckedChange = onCheckedChange
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // clip comes before background so that the accent fill is cut to the 6dp rounded
            // corners. containerColor uses the same accent, so the button body matches its
            // background.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppColors.accent),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent)
            ) {
                Text("OK")
            }
        }
        Spacer(modifier = Modifier.height(60.dp))
    }
}

@Composable
fun InfoMessage() {
    Column {
        // A 30 by 5 dp rounded bar centred in the Column. align is available only because this
        // Spacer is a direct child of a Column.
        Spacer(
            modifier = Modifier
                .width(30.dp)
                .height(5.dp)
                .background(AppColors.dragHandle, RoundedCornerShape(20.dp))
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            getAppComponent().getString2(2131953159),
            modifier = Modifier.padding(horizontal = 20.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = FontSizeUnits.sp(20),
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.secondary,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Each header pairs a string id with a drawable id that is passed straight to painterResource. The
 * four calls appear on screen in the order they are written.
 */
@Composable
fun SettingsOptions() {
    Column {
        SectionHeader(getAppComponent().getString2(2131953154), 2131231192)
        SectionHeader(getAppComponent().getString2(2131953153), 2131231211)
        SectionHeader(getAppComponent().getString2(2131953156), 2131231239)
        SectionHeader(getAppComponent().getString2(2131953158), 2131231200)
    }
}
