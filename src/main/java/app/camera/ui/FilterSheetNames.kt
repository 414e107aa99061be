package app.camera.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.TextStyles
import filter.modal.RadioSelect
import ui.model.ActionItem
import ui.model.NamedItem
import ui.model.OptionListItem
import ui.model.TextWithButtonItem
import app.compose4.FilterTab
import chart.style.LayoutSpec
import filter.modal.ClearAll
import filter.modal.CloseDateRangeEvent
import filter.modal.DateRangeSelected
import filter.modal.FilterEvent
import filter.modal.ModalState
import filter.modal.Section
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The filter sheet's host (LayoutSpec: the gallery's, the camera list's and the tag editor's filter
// view models) under the names that the sheet's composables call it by.

/** The tab that the sheet shows (filters or cameras). */
val LayoutSpec.selectedTab: MutableStateFlow<FilterTab> get() = seriesStyle

fun LayoutSpec.selectedTab(): MutableStateFlow<FilterTab> = seriesStyle

/** Whether the date range picker is open. */
fun LayoutSpec.modalState(): StateFlow<Boolean> = labelStyle

/** The dates that the picker shows before they are confirmed. */
fun LayoutSpec.tempCameraDates(): StateFlow<Pair<LocalDate, LocalDate>> = legendStyle

/** The sections and the applied items of the sheet. */
fun LayoutSpec.modalCameraState(): StateFlow<ModalState> = axisStyle

/** The applied items by category: they are held in the sheet's modal state. */
fun LayoutSpec.appliedFiltersByCategory(): StateFlow<ModalState> = axisStyle

/** Whether the filters may be changed (the apply button's enabled state). */
fun LayoutSpec.canModifyFilters(): StateFlow<Boolean> = tooltipStyle

/** An item's event: the filter events go to the host, anything else has no handler here. */
fun LayoutSpec.onModalItemEvent(event: Any) {
    if (event is FilterEvent) setHandler(event)
}

fun LayoutSpec.clearFilters() = setHandler(ClearAll)

fun LayoutSpec.resetDatePickerDates() = setHandler(CloseDateRangeEvent)

fun LayoutSpec.confirmDateSelection(start: LocalDate?, end: LocalDate?) = setHandler(DateRangeSelected(start, end))

/** One section of the sheet's list, under the parameter names that the list passes. */
@Composable
fun FilterSectionItems(
    selectedFilterId: ModalState,
    selectedIndex: Int,
    index: Int,
    onIndexChanged: () -> Unit,
    eventHandler: (Any) -> Unit,
    viewModel: LayoutSpec,
    state: ModalState,
    data: Section<*>,
) = FilterSectionLayout(index, selectedIndex, onIndexChanged, eventHandler, viewModel, selectedFilterId, data, false)

/** A named item (a camera, a species, a tag): its row with the checkbox. */
@Composable
fun FilterSectionItem(item: NamedItem, modalItems: ModalState, section: Section<*>, onFilterEvent: (Any) -> Unit) =
    FilterIconItem(item, modalItems, section, onFilterEvent)

/** An item with a text and an action button. */
@Composable
fun ActionFilterItem(item: ActionItem, modalItems: ModalState, section: Section<*>, onFilterEvent: (Any) -> Unit) =
    FilterSectionItem(item, modalItems, section, onFilterEvent)

/** The tap on a promotion row's button, handed to the sheet's event handler with its row. */
class PromoClick(val item: TextWithButtonItem)

/** A promotion row: its text, then its button. */
@Composable
fun PromoButton(text: String, buttonText: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        DefaultText(text)
        TextButton(onClick = onClick) {
            Text(buttonText.uppercase(), color = ColorPalette.actionText, fontSize = 12.sp, fontFamily = TextStyles.fontFamily)
        }
    }
}

/** A plain text row of a section. */
@Composable
fun DefaultText(text: String) {
    Text(text, color = ColorPalette.textPrimary, fontSize = 14.sp, fontFamily = TextStyles.fontFamily)
}

/**
 * An option of a single-choice section (a camera owner): a tap picks it ([RadioSelect]); the
 * picked one shows its own items (the owner's cameras) below it.
 */
@Composable
fun FilterItem(item: OptionListItem, modalItems: ModalState, section: Section<*>, onFilterEvent: (Any) -> Unit, isSelected: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable { onFilterEvent(RadioSelect(item.id)) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(selected = isSelected, onClick = { onFilterEvent(RadioSelect(item.id)) })
            DefaultText(item.name)
        }
        if (isSelected) {
            item.options.orEmpty().filterIsInstance<NamedItem>().forEach { option ->
                Box(Modifier.padding(start = 16.dp, top = 8.dp)) {
                    FilterIconItem(option, modalItems, section, onFilterEvent)
                }
            }
        }
    }
}
