/*
 * Lays out a bottom-sheet score section: a title under a drag handle, an intro line with three
 * bullet points, a checkbox and a full-width button. All texts come from localizedStrings by
 * resource id. The checkbox state is held in the caller's MutableState. This code only reads that
 * state and reports changes through onSelect, so the caller must write the new value back for the
 * box to change. Button clicks go straight to onClick.
 */
@file:JvmName("StatsSections")

package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.localizedStrings
import app.theme.ColorPalette
import app.theme.AppFonts

@Composable
public fun ScoreSection(
  onSelect: (Boolean) -> Unit,
  onClick: () -> Unit,
  checkBoxValue: MutableState<Boolean>,
) {
  // Only the top corners are rounded, fitting a panel that rises from the bottom edge.
  Column(
    modifier = Modifier
      .background(ColorPalette.surface, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
      .padding(vertical = 10.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    SectionTitle()
    Spacer(modifier = Modifier.height(20.dp))
    // The intro and bullets sit 40dp in from each side, and the bullets a further 10dp at the
    // start.
    Column(modifier = Modifier.padding(horizontal = 40.dp)) {
      Text(
        text = localizedStrings().getString(2131952849),
        style = MaterialTheme.typography.body1.copy(color = ColorPalette.bodyText, fontFamily = AppFonts.body),
      )
      Spacer(modifier = Modifier.height(5.dp))
      Column(modifier = Modifier.padding(start = 10.dp)) {
        BulletLine(text = localizedStrings().getString(2131952847))
        BulletLine(text = localizedStrings().getString(2131952845))
        BulletLine(text = localizedStrings().getString(2131952846))
      }
    }
    Spacer(modifier = Modifier.height(10.dp))
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
      // Tapping the surface sends the negated current value (false becomes onSelect(true)), which
      // matches what the Checkbox itself passes through onCheckedChange.
      Surface(
        onClick = remember(onSelect, checkBoxValue) { { onSelect(!checkBoxValue.value) } },
        color = Color.Transparent,
      ) {
        Checkbox(checked = checkBoxValue.value, onCheckedChange = onSelect)
      }
      Spacer(modifier = Modifier.height(10.dp))
      // clip comes before background, so the accent fill is drawn inside the 6dp rounded corners;
      // buttonColors sets the same accent as the container color.
      Button(
        onClick = onClick,
        modifier = Modifier
          .fillMaxWidth()
          .clip(RoundedCornerShape(6.dp))
          .background(ColorPalette.accent, RectangleShape),
        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.accent),
      ) {
        Text(text = localizedStrings().getString(R.string.score_section_button))
      }
    }
    Spacer(modifier = Modifier.height(20.dp))
  }
}

/**
 * Draws a bullet glyph, a 5dp gap and the text in one row, all in the section's body style.
 */
@Composable
public fun BulletLine(text: String) {
  val bullet = "•"
  Row(modifier = Modifier) {
    Text(
      text = bullet,
      style = MaterialTheme.typography.body1.copy(color = ColorPalette.bodyText, fontFamily = AppFonts.body),
    )
    Spacer(modifier = Modifier.width(5.dp))
    Text(
      text = text,
      style = MaterialTheme.typography.body1.copy(color = ColorPalette.bodyText, fontFamily = AppFonts.body),
    )
  }
}

@Composable
public fun SectionTitle() {
  Column {
    // Drag handle above the title
    Spacer(
      modifier = Modifier
        .width(30.dp)
        .height(5.dp)
        .background(ColorPalette.muted, RoundedCornerShape(20.dp))
        .align(Alignment.CenterHorizontally),
    )
    Spacer(modifier = Modifier.height(20.dp))
    // The title is white whatever the palette, at 21sp and weight 500, with 20dp side padding.
    Text(
      text = localizedStrings().getString(2131952848),
      modifier = Modifier.padding(horizontal = 20.dp),
      style = MaterialTheme.typography.h4.copy(
        color = Color.White,
        fontSize = 21.sp,
        fontWeight = FontWeight(500),
        fontFamily = AppFonts.title,
        textAlign = TextAlign.Center,
      ),
    )
  }
}
