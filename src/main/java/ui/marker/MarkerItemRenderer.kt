/*
 * Renders the rows and the field of a dropdown for map marker choices, in one of two layouts. One
 * shows marker types with a tinted icon and a label looked up by string key. The other shows
 * camera items with an icon, a one-line title and, when highlighted, a bracketed prefix label. The
 * constructor picks both the superclass text and the provider field from variant, and each
 * composable function branches on variant again, casting items and provider to match. With variant
 * 1 both functions read items as MarkerType; with variant 0 both read them as MarkerCameraItem.
 */
package ui.marker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.locale.StringProvider
import app.textfield.IconDisplay
import app.theme.ColorPalette
import composeui.DropdownItems
import dalritor.applink.maps.adapter.item.MarkerCameraItem
import app.maps.model.MarkerType

/**
 * Draws dropdown rows in one of two modes picked by variant. Item rows use MarkerType for
 * variant 1 and MarkerCameraItem for any other value. Every cast is unchecked, so items of the
 * wrong type throw ClassCastException.
 */
class MarkerItemRenderer(
    stringProvider: StringProvider,
    private val variant: Int = 1
) : DropdownItems(
    ArrayList(),
    if (variant == 1) {
        2131953243.toString()
    } else {
        2131953220.toString()
    }
) {
    // Variant 1 keeps the string provider; otherwise this is the prefix label for highlighted camera items.
    private val provider: Any = if (variant == 1) {
        // Example: with variant 0 and a lookup result of "Top", provider holds "(Top) ". The list
        // rows show that after the title, and the field puts it before the title in medium weight.
        stringProvider
    } else {
        "(${stringProvider.getString(2131953232)}) "
    }

    // Each entry is a full-width row with vertically centered children: a 24dp icon, then text
    // starting 16dp after it.
    @Composable
    override fun renderItem(
        item: Any?,
        index: Int
    ) {
        when (variant) {
            1 -> {
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // Unchecked cast: in variant 1 every item must be a MarkerType.
                    val markerType = item as MarkerType
                    // The icon is tinted og_delete_button through its colour filter, matching the
                    // label's colour.
                    IconDisplay(
                        data = markerType.iconUrl,
                        contentDescription = "Image marker item",
                        modifier = Modifier.Companion
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(ColorPalette.og_delete_button)
                    )
                    // The label is not stored on the item; it is resolved on each draw from
                    // stringKey through the StringProvider kept in provider.
                    Text(
                        text = (provider as StringProvider).getByStringKey(markerType.stringKey),
                        modifier = Modifier.Companion
                            .padding(start = 16.dp),
                        color = ColorPalette.og_delete_button
                    )
                }
            }

            else -> {
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // For camera items the subtitle is what IconDisplay loads, and no tint is
                    // applied.
                    val cameraItem = item as MarkerCameraItem
                    IconDisplay(
                        data = cameraItem.subtitle,
                        contentDescription = "Image marker item",
                        modifier = Modifier.Companion
                            .size(24.dp)
                    )

                    // Title
                    Text(
                        text = cameraItem.title,
                        modifier = Modifier.Companion
                            .padding(start = 16.dp)
                            .weight(1f),
                        color = ColorPalette.og_delete_button,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // Only highlighted items get the extra label. Because the title carries
                    // weight(1f), Row measures this label first and gives the title only the width
                    // left, so a long title ellipsizes instead of pushing the label out of the
                    // row.
                    if (cameraItem.highlighted) {
                        Text(
                            text = provider as String,
                            color = ColorPalette.og_delete_button,
                            textAlign = TextAlign.End,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }

    // Draws the dropdown's field, showing the entry at position i of items and a trailing icon; a
    // negative i shows no selection.
    @Composable
    override fun renderTextField(
        i: Int,
        hint: String,
        isEnabled: Boolean,
        isExpanded: Boolean,
        isFocused: Boolean,
        content: (@Composable () -> Unit)?
    ) {
        // Here variant 0 picks the camera layout, and every other value reads items as
        // MarkerType.
        when (variant) {
            0 -> {
                // Both layouts share this frame. RoundedCornerShape(10) gives corners of 10
                // percent of the shorter side, for example 4.8dp on a 48dp-high field.
                // SpaceBetween pushes the selection to the start and the icon group to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            border = BorderStroke(1.dp, ColorPalette.outline),
                            shape = RoundedCornerShape(10)
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Companion.CenterVertically,
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // A negative index appends nothing, so the field is drawn with empty
                            // text and only the trailing icon.
                            if (i >= 0) {
                                // i must be a valid position in items, and the entry there must be
                                // a MarkerCameraItem.
                                val selectedItem = items[i] as MarkerCameraItem

                                if (selectedItem.highlighted) {
                                    // Only the prefix is medium weight; the title appended after
                                    // it uses the Text's default weight. Example: prefix "(Top) "
                                    // and title "Gate" read "(Top) Gate".
                                    withStyle(
                                        style = SpanStyle(
                                            fontWeight = FontWeight.Medium,
                                        )
                                    ) {
                                        append(provider as String)
                                    }
                                    append(selectedItem.title)
                                } else {
                                    append(selectedItem.title)
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(start = 20.dp),
                        color = ColorPalette.og_delete_button,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Row(
                        verticalAlignment = Alignment.Companion.CenterVertically
                    ) {
                        // The trailing icon swaps between two drawables with isExpanded, so it
                        // follows the dropdown's open state.
                        val iconResource = if (isExpanded) {
                            painterResource(2131231462)
                        } else {
                            painterResource(2131231461)
                        }
                        Icon(
                            painter = iconResource,
                            contentDescription = "",
                            tint = colorResource(2131099801)
                        )
                        // The spacer keeps 16dp between the icon and the field's end edge.
                        Spacer(
                            modifier = Modifier.Companion
                                .size(16.dp)
                        )
                    }
                }
            }

            else -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            border = BorderStroke(1.dp, ColorPalette.outline),
                            shape = RoundedCornerShape(10)
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Companion.CenterVertically,
                ) {
                    // The inner Row groups icon and label so SpaceBetween treats them as one
                    // start-side child.
                    Row(
                        verticalAlignment = Alignment.Companion.CenterVertically,
                    ) {

                        // With a negative i this group is empty, leaving only the trailing icon
                        // group in the field.
                        if (i >= 0) {
                            // Here the icon is tinted white_w_20, not og_delete_button as in the
                            // list rows.
                            IconDisplay(
                                data = (items[i] as MarkerType).iconUrl,
                                contentDescription = "Image marker item",
                                modifier = Modifier.Companion
                                    .padding(start = 16.dp)
                                    .size(24.dp),
                                colorFilter = ColorFilter.tint(ColorPalette.white_w_20)
                            )

                            // The same string-key lookup as in the list rows gives the label, so
                            // the field and the row text match for one MarkerType.
                            Text(
                                text = (provider as StringProvider)
                                    .getByStringKey(
                                        (items[i] as MarkerType).stringKey
                                    ),
                                color = ColorPalette.og_delete_button,
                            )
                        }
                    }


                    // Same trailing icon and spacer as the camera layout.
                    Row(
                        verticalAlignment = Alignment.Companion.CenterVertically,
                    ) {
                        val iconResource = if (isExpanded) {
                            painterResource(2131231462)
                        } else {
                            painterResource(2131231461)
                        }
                        Icon(
                            painter = iconResource,
                            contentDescription = "",
                            tint = colorResource(2131099801)
                        )
                        Spacer(
                            modifier = Modifier.Companion
                                .size(16.dp)
                        )
                    }
                }
            }
        }
    }
}
