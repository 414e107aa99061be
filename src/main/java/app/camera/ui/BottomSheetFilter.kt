package app.camera.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dagger.android.HasAndroidInjector
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.locale.StringProvider
import app.theme.ColorPalette
import app.ui.lambdas.DialogEventData
import app.ui.lambdas.ScreenController
import app.ui.showHtmlMessageDialog
import app.widgets.OptionList
import chart.style.LayoutSpec
import gallery.GalleryScreen
import dalritor.applink.app.AppLinkApplication

/**
 * Wraps the shared sheet body in a full-width column with rounded top corners and the palette
 * background, passing onDismiss through unchanged; unlike FilterScreen it watches no view model
 * state, so any dialog or close signal has to be handled by the caller.
 */
@Composable
fun FilterBottomSheet(
    modifier: Modifier,
    bottomSheetFilterStateDelegate: LayoutSpec,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
            .background(ColorPalette.argbColor04),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FilterSheetBody(bottomSheetFilterStateDelegate = bottomSheetFilterStateDelegate, onDismiss = onDismiss)
    }
}

@Composable
fun FilterScreen(modifier: Modifier, viewModel: GalleryScreen, onDismiss: () -> Unit) {
    // When the view model is also a ScreenController, its state is read on every recomposition and
    // a non-null DialogEventData value shows an HTML dialog; a null value shows nothing.
    val screenDataSupplier = viewModel as? ScreenController
    screenDataSupplier?.let {
        // The nullable cast only accepts null or a DialogEventData, so a non-null state of any
        // other type throws ClassCastException here.
        val event: DialogEventData? = screenDataSupplier.state.collectAsState().value as DialogEventData?
        event?.let {
            // The collectAsState call sits inside the let, so a view model that is not a
            // ScreenController never subscribes to that state.
            showHtmlMessageDialog(
                title = it.title,
                htmlMessage = it.content,
                negativeButtonText = it.negativeButtonLabel,
                positiveButtonText = it.positiveButtonLabel,
                onNegativeButtonClick = it.onNegativeButtonClick,
                onPositiveButtonClick = it.onPositiveButtonClick,
                dismissDialog = remember(screenDataSupplier) { screenDataSupplier::dispose }
            )
        }
    }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
                .background(ColorPalette.argbColor04),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In the TagCorrectionViewModel branch the body runs inside ModalSheetHost, and the view
        // model must also implement LayoutSpec or the cast inside throws.
        if (viewModel is TagCorrectionViewModel) {
            ModalSheetHost(viewModel = viewModel) {
                FilterSheetBody(viewModel as LayoutSpec, onDismiss)
            }
        } else {
            // Any other view model must implement LayoutSpec or this cast throws. The
            // LaunchedEffect below is keyed on viewModel, so collection restarts only for a new
            // instance, and every emitted value calls onDismiss whatever its content.
            val delegate = viewModel as LayoutSpec
            // The gallery filters' screens send a state when their sheet is to close (applied, or
            // a back press).
            androidx.compose.runtime.LaunchedEffect(viewModel) { viewModel.state2.collect { onDismiss() } }
            FilterSheetBody(delegate, onDismiss)
        }
    }
}

@Composable
fun CloseButton() {
    Button(
        onClick = { },
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(ColorPalette.argbColor01),
        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.argbColor01),
        contentPadding = PaddingValues(12.dp)
    ) {
        Text(text = "")
    }
}

@Composable
fun SheetHeader() {
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .background(ColorPalette.argbColor04)
    ) {
        OptionList(onChange = { })
    }
    // This Box follows the Column in the caller's layout, so the close button is placed at the
    // bottom end of its own full-width row.
    Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.BottomEnd) {
        CloseButton()
    }
}

@Composable
fun SectionContent(bottomSheetFilterStateDelegate: LayoutSpec, index: Int, selectedSection: MutableIntState) {
    // Any index other than 0 or 1 shows nothing
    when (index) {
        // The selectedSection state comes from FilterSheetBody, so the picked section survives
        // switching to tab 1 and back.
        0 -> FilterSectionList(bottomSheetFilterStateDelegate, selectedSection)
        1 -> SheetHeader()
    }
}

@Composable
fun FilterSheetBody(bottomSheetFilterStateDelegate: LayoutSpec, onDismiss: () -> Unit) {
    // Both states are remembered in FilterSheetBody, so they reset to tab 0 and section -1
    // whenever the body leaves the composition.
    val selectedTab = remember { mutableIntStateOf(0) }
    // Reading the value here makes FilterSheetBody recompose on each tab change. For example,
    // tapping the second tab stores 1, the indicator moves to tabPositions[1], that Tab is drawn
    // as selected, and SectionContent shows SheetHeader.
    val index = selectedTab.value
    val onTabSelected = { tab: Int -> selectedTab.value = tab }
    // -1 means no section is picked yet
    val selectedSection = remember { mutableIntStateOf(-1) }
    Column {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TabRow(
                selectedTabIndex = index,
                modifier = Modifier.padding(0.dp).height(80.dp).fillMaxWidth(1f),
                containerColor = ColorPalette.argbColor05,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[index]))
                },
                divider = { }
            ) {
                Tab(selected = index == 0, onClick = { onTabSelected(0) }, text = { Text(text = "") })
                Tab(selected = index == 1, onClick = { onTabSelected(1) }, text = { Text(text = "") })
            }
        }
        SectionContent(bottomSheetFilterStateDelegate, index, selectedSection)
    }
}

@Composable
fun getAppComponent(): StringProvider {
    // The application context is used rather than the local one, so the casts below are checked
    // against the application object itself.
    var application = LocalContext.current.applicationContext as android.content.Context
    // The application context must implement both HasAndroidInjector and AppLinkApplication, or
    // this cast throws ClassCastException.
    application = application as HasAndroidInjector as AppLinkApplication
    // LocalContext is read to get the context, so this function can only be called from composable
    // code.
    return application.stringProvider
}
