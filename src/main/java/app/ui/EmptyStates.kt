/*
 * Draws an empty-state card: a full-width rounded panel holding a centered description and,
 * beneath it, a TitledButton with uppercase set that reports clicks through onButtonClicked.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * enabled is hard-coded to true, so callers cannot disable the button through this function.
 */
@Composable
fun showEmptyState(
    description: String,
    onButtonClicked: () -> Unit,
    btnText: String
) {
    // Modifier order matters: clip comes before background so the fill takes the 8dp rounded
    // shape. padding comes after, so the 16dp sides sit inside the coloured area rather than
    // outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(2131099798))
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three 14dp spacers make equal gaps above the text, between text and button, and
        // below the button; Arrangement.Top adds no spacing of its own.
        Spacer(modifier = Modifier.height(14.dp))
        // fillMaxWidth is needed for TextAlign.Center to work, because centering happens within
        // the text's own width. Without it, a short description would sit at the start edge under
        // Alignment.Start.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131099805),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(2131296258)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(14.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The button's container colour uses the same resource as the card background,
            // 2131099798, so the button fill matches the card. The enclosing Box centers it
            // horizontally.
            TitledButton(
                modifier = Modifier,
                btnTitle = btnText,
                enabled = true,
                uppercase = true,
                btnClickEvent = onButtonClicked,
                bgColor = ButtonDefaults.buttonColors(containerColor = colorResource(2131099798))
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
    }
}
