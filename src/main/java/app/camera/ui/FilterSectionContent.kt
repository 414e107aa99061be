/*
 * Renders one collapsible section of a filter modal: a header row, the section's items, and a
 * closing divider. FilterSectionLayout stacks these three parts, and the items appear when either
 * isExpanded is true or this section's index equals selectedIndex. Nothing here keeps its own
 * state. Applied items come from ModalState and the active tab from LayoutSpec. Taps on the header
 * row call onSectionClicked, and every other action goes through onFilterEvent, which receives the
 * Section itself, a PromoClick, or whatever the item composables pass on.
 */
@file:JvmName("FilterSectionContent")
package app.camera.ui

import dalritor.applink.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose4.FilterTab
import app.theme.ColorPalette
import app.theme.TextStyles
import chart.style.LayoutSpec
import filter.modal.ModalState
import filter.modal.Section
import ui.model.ActionItem
import ui.model.DateRangeItem
import ui.model.NamedItem
import ui.model.OptionListItem
import ui.model.TextItem
import ui.model.TextWithButtonItem
import app.ui.localStrings

@Composable
fun FilterSectionItems(
    section: Section<*>,
    filters: ModalState,
    onFilterEvent: (Any) -> Unit
) {
    Column {
        // Each item gets its own full-width, vertically centred row, in list order; an item of a
        // type the when below does not match leaves its row empty.
        section.items.forEach { subItem ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every branch except OptionListItem is wrapped in 15dp top padding, and an option
                // row is marked selected only when its id equals filters.selectedOwner.
                when (subItem) {
                    is NamedItem -> Box(Modifier.padding(top = 15.dp)) {
                        FilterSectionItem(subItem, filters, section, onFilterEvent)
                    }
                    is TextWithButtonItem -> Box(Modifier.padding(top = 15.dp)) {
                        // Wrapping the item in PromoClick lets the onFilterEvent receiver tell a
                        // promo tap apart from other events while still knowing which item was
                        // tapped.
                        PromoButton(
                            subItem.text,
                            subItem.buttonText,
                            onClick = {
                                onFilterEvent(PromoClick(subItem))
                            }
                        )
                    }
                    is TextItem -> Box(Modifier.padding(top = 15.dp)) {
                        DefaultText(subItem.text)
                    }
                    is OptionListItem -> FilterItem(
                        subItem,
                        filters,
                        section,
                        onFilterEvent,
                        isSelected = subItem.id == filters.selectedOwner
                    )
                    is DateRangeItem -> Box(Modifier.padding(top = 15.dp)) {
                        DateRangeFilterItem(
                            subItem,
                            filters,
                            section,
                            onFilterEvent
                        )
                    }
                    is ActionItem -> Box(Modifier.padding(top = 15.dp)) {
                        ActionFilterItem(subItem, filters, section, onFilterEvent)
                    }
                }
            }
        }
    }
}

@Composable
fun FilterSectionLayout(
    index: Int,
    selectedIndex: Int,
    onSectionClicked: () -> Unit,
    onFilterEvent: (Any) -> Unit,
    viewModel: LayoutSpec,
    filters: ModalState,
    section: Section<*>,
    isExpanded: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        FilterSectionHeader(selectedIndex, index, onSectionClicked, onFilterEvent, viewModel, filters, section, isExpanded)

        // For example, with selectedIndex 2 and isExpanded false, section 2 shows its items and
        // section 3 hides them; when isExpanded is true every section shows them, and changes
        // between the two states are animated.
        AnimatedVisibility(isExpanded || index == selectedIndex) {
            FilterSectionItems(
                section = section,
                filters = filters,
                onFilterEvent = onFilterEvent
            )
        }
        // The divider sits outside AnimatedVisibility, so it is drawn under every section whether
        // or not its items are visible.
        HorizontalDivider(thickness = 1.dp, color = ColorPalette.divider)
    }
}

@Composable
fun FilterSectionHeader(
    selectedIndex: Int,
    index: Int,
    onSectionClicked: () -> Unit,
    onFilterEvent: (Any) -> Unit,
    viewModel: LayoutSpec,
    filters: ModalState,
    section: Section<*>,
    isExpanded: Boolean,
) {
    // The whole header row reports taps through onSectionClicked, while the action label further
    // in has its own clickable that sends a different event.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clickable { onSectionClicked() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = section.title,
                color = ColorPalette.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = TextStyles.fontFamily),
            )
            // number of applied items in this section, shown only when non-zero
            val selectedCount = filters.appliedModalItems[section.type]?.size ?: 0
            if (selectedCount > 0) {
                // The count is appended to the title with a leading space, so a section type with
                // 3 applied entries reads as the title followed by " (3)", and a type missing from
                // the map counts as 0 and shows nothing.
                Text(
                    text = " ($selectedCount)",
                    color = ColorPalette.accent,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = TextStyles.fontFamily),
                )
            }
            // collectAsState subscribes this header to the selected tab, so the label switches
            // between the two strings when the tab changes; any tab other than FILTERS gets the
            // all_cameras text.
            val title = if (viewModel.selectedTab.collectAsState().value == FilterTab.FILTERS) {
                localStrings().getString(R.string.your_filters_string)
            } else {
                localStrings().getString(R.string.all_cameras)
            }
            // Tapping this label passes the Section object itself to onFilterEvent rather than
            // toggling the section.
            Text(
                text = title.uppercase(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { onFilterEvent(section) },
                color = ColorPalette.actionText,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = TextStyles.fontFamily),
            )
        }
        // The arrow is drawn only when sections are not forced open: it points up for the selected
        // section and down for all others.
        if (!isExpanded) {
            val drawable = if (index == selectedIndex) {
                R.drawable.arrow_up
            } else {
                R.drawable.arrow_down
            }
            Icon(
                painter = painterResource(drawable),
                contentDescription = "Expand/Collapse",
                modifier = Modifier.size(16.dp),
                tint = ColorPalette.iconTint
            )
        }
    }
}
