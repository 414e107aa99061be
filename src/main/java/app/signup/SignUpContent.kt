/*
 * Renders the guest add-or-edit screen from state holders passed in at construction: an optional
 * HTML message dialog, an optional date range picker, a header, and then either a loading view or
 * the form. The class is itself a composable function of PaddingValues, so an instance can be
 * handed wherever such a lambda is expected. The name and e-mail text, their error flags and their
 * help-message ids are created once here and handed to both EditGuestContent and
 * GuestsListContent, so both read and write the same values. User actions reach the view model
 * through method references remembered per view model instance.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.camera.banner.DateStringHelper
import app.camera.ui.ShowHeader
import app.camera.ui.colorFromResource
import app.textfield.AndroidViewHost
import app.layout.SeparatorLine
import app.scope.CameraToShareModel
import app.scope.EditGuestViewModel
import app.scope.GuestAccessLevel
import app.lanravan.GuestListData
import app.lanravan.GuestModel
import app.lanravan.MetadataModel
import app.theme.ColorPalette
import app.ui.DateRangePicker
import app.ui.EditGuestContent
import app.ui.GuestsListContent
import app.ui.ScreenHeader
import app.ui.lambdas.DialogController
import app.ui.lambdas.DialogEventData
import app.ui.showDescription
import app.ui.showHtmlMessageDialog
import app.ui.showTitleSubtitle
import app.ui.stringProvider
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Each MutableState is read during composition, so a change made by its owner recomposes this
 * screen; isNewEntry is passed down as the state object itself rather than its value.
 */
class SignUpContent(
    private val viewModel: EditGuestViewModel,
    private val banner: MutableState<DialogEventData?>,
    private val bannerController: DialogController,
    private val isNewEntry: MutableState<Boolean>,
    private val showNotice: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val itemState: MutableState<GuestModel>,
    private val dateFormatter: DateStringHelper,
    private val screenState: MutableState<MetadataModel>,
    private val isEnabled: MutableState<Boolean>,
    private val mode: MutableState<GuestAccessLevel>,
    private val options: MutableState<List<CameraToShareModel>>,
    private val header: MutableState<GuestListData>,
    private val title: MutableState<String>,
    private val canEdit: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // A non-null banner means a dialog is pending; reading it here subscribes this
        // composition, so setting it back to null removes the dialog on the next recomposition.
        val jsonData = banner.value
        if (jsonData != null) {
            // Keyed on bannerController so the dialog gets the same dispose lambda across
            // recompositions until the controller instance changes.
            val callbackReference = remember(bannerController) {
                { bannerController.dispose() }
            }

            showHtmlMessageDialog(
                title = jsonData.title,
                htmlMessage = jsonData.content,
                dismiss = jsonData.negativeButtonLabel,
                confirm = jsonData.positiveButtonLabel,
                dismissCallback = jsonData.onNegativeButtonClick,
                confirmCallback = jsonData.onPositiveButtonClick,
                disposeCallback = callbackReference
            )
        }

        // Picker visibility survives recomposition; onOpenDatePicker below sets it to true, and it
        // is handed to DateRangePicker as state.
        val showDatePicker = remember { mutableStateOf(false) }
        // Builds a Calendar at the instant of customDateFlow's current value, set to that value's
        // zone, so its fields read in the same zone as the ZonedDateTime.
        val calendar = Calendar.getInstance()
        calendar.time = Date.from(viewModel.customDateFlow.value.toInstant())
        calendar.timeZone = TimeZone.getTimeZone(viewModel.customDateFlow.value.zone)
        // remember without keys stores only the calendar from the first composition; later changes
        // to customDateFlow do not replace it.
        val initialCalendar = remember { mutableStateOf(calendar) }
        val isDateRangeMode = remember { mutableStateOf(false) }

        if (showDatePicker.value) {
            // Each date picked in the picker goes through startOfDayUtc; remembering per viewModel
            // gives the picker a stable callback.
            val dateTransform = remember(viewModel) { { zonedDateTime: ZonedDateTime ->
                viewModel.startOfDayUtc(zonedDateTime)
            } }
            DateRangePicker(showDatePicker, initialCalendar, isDateRangeMode, onDateSelected = dateTransform)
        }

        val isNew by isNewEntry
        val loading by isLoading

        Column {
            // The header title is one of two strings, chosen by whether this is a new entry.
            val signUp = if (isNew) stringProvider().getString(2131953863) else stringProvider().getString(2131953868)
            val onBack = remember(viewModel) { viewModel::onBackPressed }
            ScreenHeader(title = signUp, onBack = onBack)

            if (showNotice.value) {
                showDescription(description = stringProvider().getString(2131953423))
            }

            // While loading, the whole form branch leaves composition, so the remembered name,
            // e-mail and error states below are dropped and rebuilt from itemState when loading
            // ends.
            if (loading) {
                ShowHeader(false)
            } else {
                // Box stacks its children, so the error view added after the Column is drawn over
                // the form.
                Box(modifier = Modifier.fillMaxSize()) {
                    // SpaceBetween, together with weight(1f) on the scrolling column, pushes the
                    // separator and GuestsListContent to the bottom edge.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorFromResource(2131099685), RectangleShape),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Only an existing entry whose status text contains "pending" counts; a
                        // new entry is never pending. The value is fixed for as long as this
                        // branch stays composed.
                        val isPending = remember { !isNew && itemState.value.status.contains("pending") }
                        // For edits, the field starts from the stored username, with null becoming
                        // an empty string; for new entries it starts empty.
                        val nameState = remember {
                            mutableStateOf(
                                if (isNew) "" else (itemState.value.guestUsername ?: "")
                            )
                        }
                        val nameFieldError = remember { mutableStateOf(false) }
                        // The starting help id is the same one SignUpValidator sets for an empty
                        // name; the e-mail help id below likewise matches its empty-e-mail
                        // message.
                        val nameFieldHelp = remember { mutableStateOf(2131953858) }
                        val emailState = remember {
                            mutableStateOf(
                                if (isNew) "" else (itemState.value.guestUserEmail ?: "")
                            )
                        }
                        val emailFieldError = remember { mutableStateOf(false) }
                        val emailFieldHelp = remember { mutableStateOf(2131953853) }

                        // weight(1f) gives this column the height left over after the footer, and
                        // the form scrolls inside it.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 16.dp, end = 16.dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            if (isPending) {
                                Spacer(modifier = Modifier.padding(top = 12.dp))
                                val title = stringProvider().getString(2131953907)
                                val expiresAt = itemState.value.expiresAt
                                // The "{pendingExpiration}" placeholder is replaced with the
                                // formatted expiresAt; with no expiry date, the subtitle is an
                                // empty string.
                                val description = if (expiresAt != null) {
                                    stringProvider().getString(2131953906).replace(
                                        oldValue = "{pendingExpiration}",
                                        newValue = dateFormatter.formatDate(expiresAt)
                                    )
                                } else ""

                                showTitleSubtitle(
                                    title = title,
                                    description = description
                                )
                                Spacer(modifier = Modifier.padding(top = 12.dp))
                            }

                            val meta = screenState.value
                            // Remembered per viewModel so the children get the same function
                            // instances across recompositions and are not handed new lambdas each
                            // time.
                            val onSubmit = remember(viewModel) { viewModel::saveGuest }
                            val onCancel = remember(viewModel) { viewModel::cancel }
                            val onDismiss = remember(viewModel) { viewModel::dismiss }
                            val isEnabledVal = isEnabled.value
                            val modeOrdinal = mode.value.ordinal
                            val guestsList = options.value
                            val onAddGuest = remember(viewModel) { viewModel::addGuest }
                            // Only flips the local flag; the picker appears on the next
                            // recomposition through the showDatePicker branch above.
                            val onOpenDatePicker = remember { { showDatePicker.value = true } }
                            val dateFormat = viewModel.dateFormatPattern

                            // The access mode is passed as its enum ordinal, not the enum value.
                            EditGuestContent(
                                meta = meta,
                                nameState = nameState,
                                nameFieldError = nameFieldError,
                                nameFieldHelp = nameFieldHelp,
                                emailState = emailState,
                                emailFieldError = emailFieldError,
                                emailFieldHelp = emailFieldHelp,
                                onSubmit = onSubmit,
                                onCancel = onCancel,
                                onDismiss = onDismiss,
                                isEdit = isNewEntry,
                                options = guestsList,
                                onAddGuest = onAddGuest,
                                isPending = isPending,
                                isEnabled = isEnabledVal,
                                onOpenDatePicker = onOpenDatePicker,
                                customDate = viewModel.customDateFlow,
                                dateFormat = dateFormat,
                                modeOrdinal = modeOrdinal
                            )
                        }

                        SeparatorLine(color = ColorPalette.divider)

                        val onSave = remember(viewModel) { viewModel::onSaveClicked }
                        val onCreateGuest = remember(viewModel) { viewModel::createGuest }
                        val onUpdateGuest = remember(viewModel) { viewModel::updateGuest }
                        val onDelete = remember(viewModel) { viewModel::onDeleteClicked }

                        // GuestsListContent receives the same name, e-mail, error and help state
                        // objects as EditGuestContent, so errors set through one show in the
                        // other.
                        GuestsListContent(
                            header = header.value,
                            nameState = nameState,
                            nameFieldError = nameFieldError,
                            nameFieldHelp = nameFieldHelp,
                            title = title.value,
                            emailState = emailState,
                            emailFieldError = emailFieldError,
                            emailFieldHelp = emailFieldHelp,
                            onSave = onSave,
                            onCreateGuest = onCreateGuest,
                            onUpdateGuest = onUpdateGuest,
                            isEdit = isNewEntry,
                            onDelete = onDelete,
                            options = options.value,
                            canEdit = canEdit.value,
                        )
                    }

                    // The error view is shown only for a non-empty message and sits over the form
                    // because it is the last child of the Box.
                    val message = errorMessage.value
                    if (message.isNotEmpty()) {
                        AndroidViewHost(text = message.toString())
                    }
                }
            }
        }
    }
}
