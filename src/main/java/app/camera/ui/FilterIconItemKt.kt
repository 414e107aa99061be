/*
 * Draws one filter row: an optional image loaded from a URL or model, an optional drawable icon,
 * the item's name, and a checkbox at the row's end. The left group takes all spare width, so the
 * checkbox stays pinned to the end whatever the name's length. The checkbox keeps no local state:
 * it reads the applied selection from ModalState, and a toggle only reports a Triple of section,
 * item and new checked value through the untyped onFilterEvent callback.
 */
package app.camera.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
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
import ui.model.NamedItem
import coil.compose.AsyncImage

@Composable
fun FilterIconItem(
	item: NamedItem,
	modalItems: ModalState,
	section: Section<*>,
	onFilterEvent: (Any) -> Unit
) {
	Row(
		modifier = Modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		Row(modifier = Modifier.weight(1f)) {
			// The subtitle serves as the image model for the async loader; when it is null,
			// neither the image nor its spacer is drawn.
			item.subtitle?.let {
				AsyncImage(
					model = it,
					contentDescription = "Image marker item",
					modifier = Modifier.size(24.dp),
					colorFilter = if (item.tintImage) {
						// Tinting applies only when the item asks for it, with the tint colour
						// following selection; otherwise the image keeps its own colours.
						ColorFilter.tint(if (item.selected) ColorPalette.argbColor10 else ColorPalette.argbColor07)
					} else {
						null
					}
				)
				Spacer(Modifier.width(8.dp))
			}

			item.badge?.let { res ->
				Icon(
					painter = painterResource(res),
					contentDescription = "icon",
					modifier = Modifier.size(24.dp),
					tint = ColorPalette.argbColor08,
				)
				Spacer(Modifier.width(8.dp))
			}

			val textColor = if (item.selected) ColorPalette.argbColor11 else ColorPalette.argbColor07

			Text(
				item.name,
				color = textColor,
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = TextStyle(
					fontSize = 17.sp,
					fontWeight = FontWeight.Thin,
					fontFamily = TextStyles.fontFamily
				)
			)
		}

		// Checked when the section's current selection contains this item.
		val isChecked = modalItems.appliedModalItems[section.type]?.contains(item.id) == true

		// The box is usable only while the item is selected, so an unselected item still shows its
		// applied state but cannot be toggled; the tick changes only once appliedModalItems
		// changes.
		ToggleSwitch(
			modifier = Modifier.size(22.dp),
			checked = isChecked,
			enabled = item.selected,
			onCheckedChange = { checked -> onFilterEvent(Triple(section, item, checked)) }
		)
	}
}
