/*
 * Draws an action row for a filter section: a text label filling the left side and, when the item
 * has an action, an outlined transparent button at the right. Nothing inside the row is drawn
 * unless the item is dismissable, which leaves an empty full-width row. The primary flag picks the
 * text colour for both the label and the button text.
 */
package app.camera.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import filter.modal.ModalState
import filter.modal.Section
import app.theme.ColorPalette
import app.theme.TextStyles
import ui.model.ActionItem

@Composable
fun FilterSectionItem(
	item: ActionItem,
	modalItems: ModalState,
	section: Section<*>,
	onFilterEvent: (Any) -> Unit
) {
	Row(
		modifier = Modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		if (item.dismissable) {
			Row(modifier = Modifier.weight(1f)) {
				// A null text skips the label entirely, while the button below falls back to an
				// empty string, so an action item without text still gets a blank outlined button.
				item.text?.let { text ->
					Text(
						text,
						color = if (item.primary) ColorPalette.argbColor11 else ColorPalette.argbColor07,
						textAlign = TextAlign.Center,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = TextStyle(
							fontSize = 14.sp,
							fontWeight = FontWeight.Thin,
							fontFamily = TextStyles.fontFamily
						)
					)
				}
			}

			if (item.hasAction) {
				// The click sends Unit, so the receiver learns only that an action was pressed,
				// not which section or item it came from.
				Button(
					onClick = { onFilterEvent(Unit) },
					modifier = Modifier.height(28.dp),
					enabled = true,
					shape = RoundedCornerShape(6.dp),
					colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
					border = BorderStroke(1.dp, ColorPalette.argbColor07),
					contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
				) {
					Text(
						text = item.text.orEmpty(),
						color = if (item.primary) ColorPalette.argbColor11 else ColorPalette.argbColor07
					)
				}
			}
		}
	}
}
