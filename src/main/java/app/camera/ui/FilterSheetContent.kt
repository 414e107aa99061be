/*
 * Lays out the filter sheet. FilterSectionList collects the view model's flows, opens the date
 * picker while the modal flag is set, and shows one FilterSectionItems per section in a scrolling
 * column with FilterFooter pinned below it. The footer's text action and ApplyButton both choose
 * their label by whether the selected tab is FILTERS. The open section is held in a
 * MutableIntState owned by the caller: each section's onIndexChanged writes it, and the footer's
 * onApply resets it to 0.
 */
@file:JvmName("FilterSheetContent")
package app.camera.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.DatePickerDialogs
import components.PrimaryButton
import components.stringProvider
import filter.modal.FilterCategory
import chart.style.LayoutSpec
import app.compose4.FilterTab
import dalritor.applink.R
import app.theme.AppColors
import app.theme.AppFonts
import java.time.LocalDate
import kotlin.Pair
import kotlin.collections.firstOrNull

@Composable
fun FilterFooter(
    viewModel: LayoutSpec,
    onApply: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        HorizontalDivider(thickness = 1.dp, color = AppColors.divider)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On the FILTERS tab the text shows the clear label, and on any other tab the apply
            // label, upper-cased in both cases.
            val buttonText =
                if (viewModel.selectedTab().value == FilterTab.FILTERS) {
                    stringProvider.getString(R.string.clear_button).uppercase()
                } else {
                    stringProvider.getString(R.string.apply_button).uppercase()
                }

            Text(
                text = buttonText,
                modifier = Modifier.clickable {
                    // The tab is read again when the click happens instead of being taken from
                    // buttonText, so the action follows the tab that is current at that moment.
                    if (viewModel.selectedTab().value == FilterTab.FILTERS) {
                        viewModel.clearFilters()
                    } else {
                        // This is the same call ApplyButton makes, so off the FILTERS tab the text
                        // and the button start the same action.
                        app.ui.actions.ActionThunk(17, viewModel, onApply)()
                    }
                },
                color = AppColors.actionText,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary
                )
            )

            ApplyButton(viewModel, onApply)
        }
    }
}

@Composable
fun FilterSectionList(
    viewModel: LayoutSpec,
    selectedSection: MutableIntState
) {
    // Each flow is collected as Compose state, so any new emission recomposes this list.
    val modalState by viewModel.modalState().collectAsState()
    val tempCameraDates by viewModel.tempCameraDates().collectAsState()
    val modalCameraState by viewModel.modalCameraState().collectAsState()
    val appliedFiltersByCategory by viewModel.appliedFiltersByCategory().collectAsState()

    DateRangePicker(
        enabled = modalState,
        viewModel = viewModel,
        datePickerDates = tempCameraDates
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.sheetBackground, RectangleShape),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the scrolling list all the height the footer does not use, which keeps
        // the footer at the bottom however many sections there are.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Each lambda captures its own index, so tapping the third section stores 2 in
            // selectedSection. Every item receives both its own index and the stored one.
            modalCameraState.sections.forEachIndexed { index, section ->
                FilterSectionItems(
                    selectedFilterId = appliedFiltersByCategory,
                    selectedIndex = selectedSection.intValue,
                    index = index,
                    onIndexChanged = { selectedSection.intValue = index },
                    eventHandler = viewModel::onModalItemEvent,
                    viewModel = viewModel,
                    state = modalCameraState,
                    data = section
                )
            }
        }

        // Applying sets the open section back to index 0.
        FilterFooter(
            viewModel = viewModel,
            onApply = { selectedSection.intValue = 0 }
        )
    }
}

@Composable
fun DateRangePicker(enabled: Boolean, viewModel: LayoutSpec, datePickerDates: Pair<LocalDate?, LocalDate?>) {
    // While enabled is false, no flow is collected and no dialog is shown.
    if (enabled) {
        val modalCsConfigState by viewModel.modalCameraState().collectAsState()

        // Only the first entry under DATE_RANGE is used. The lookup runs again only when
        // appliedModalItems changes.
        val range = remember(modalCsConfigState.appliedModalItems) {
            modalCsConfigState.appliedModalItems[FilterCategory.DATE_RANGE]?.firstOrNull()
        }

        // If there is no entry, or DateRangeParser returns null, startDate and endDate are both
        // passed to the dialog as null.
        val currentDateRange = remember(range) {
            DateRangeParser.parse(range)?.let { parsedRange ->
                parsedRange.start to parsedRange.end
            } ?: (null to null)
        }

        // The dialog receives two pairs of dates: the applied range from the modal state and the
        // dates held in tempCameraDates. Closing the dialog resets the held dates, and confirming
        // passes the chosen pair to the view model.
        DatePickerDialogs.showDatePicker(
            startDate = currentDateRange.first,
            endDate = currentDateRange.second,
            pickerStartDate = datePickerDates.first,
            pickerEndDate = datePickerDates.second,
            onClosePicker = { viewModel.resetDatePickerDates() },
            onConfirmDates = { start, end -> viewModel.confirmDateSelection(start, end) }
        )
    }
}

@Composable
fun ApplyButton(viewModel: LayoutSpec, onApply: () -> Unit) {
    // collectAsState starts at true until the flow emits, so the button is enabled on first
    // composition.
    val canModifyFilters by viewModel.canModifyFilters().collectAsState(true)
    val buttonText =
        if (viewModel.selectedTab().value == FilterTab.FILTERS) {
            stringProvider.getString(R.string.btn_filter_cameras)
        } else {
            stringProvider.getString(R.string.btn_filter_images)
        }

    PrimaryButton(
        text = buttonText,
        isPrimary = true,
        enabled = canModifyFilters,
        // The filters are applied, then the caller's own step runs.
        onClick = { app.ui.actions.ActionThunk(17, viewModel, onApply)() }
    )
}
