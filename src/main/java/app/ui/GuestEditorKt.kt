/*
 * Builds the guest editing screen in Jetpack Compose from state that an EditGuestViewModel
 * exposes. EditGuestContent collects the view model's flows as Compose State. While loading it
 * shows a progress bar; otherwise it shows a scrolling card that holds the form and a row of
 * action buttons. ZalmeVexGuestForm draws the name and email fields, the history dropdown, an
 * optional custom date card and one row per camera. GuestsListContent switches between the invite
 * and update buttons on the isNewGuest flag. Every edit, toggle and click goes back to the view
 * model through the method references that EditGuestContent passes in, so the composables here
 * hold no state of their own.
 */
package app.ui

import app.camera.banner.DateStringHelper
import app.camera.ui.TitledListItem
import app.camera.ui.ValueTitleCard
import app.logging.Logger2
import app.scope.CameraToShareModel
import app.scope.EditGuestViewModel
import app.lanravan.GuestListData
import app.lanravan.MetadataModel
import app.theme.ColorPalette
import app.theme.ComposeColors
import app.theme.TextStyles
import app.ui.lambdas.DialogController
import composeui.DropdownItems
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Draws the form fields top to bottom with fixed spacers between them. It reads the passed State
 * objects directly, so each change in the view model recomposes only the parts that depend on it.
 * The caller supplies every value and the form stores nothing.
 */
@Composable
fun ZalmeVexGuestForm(
    zalmeVexMetaData: MetadataModel,
    nameValue: State<String>,
    errorNameValue: State<Boolean>,
    nameTextErrorKey: State<String?>,
    guestEmailValue: State<String>,
    errorEmailValue: State<Boolean>,
    emailTextErrorKey: State<String?>,
    onNameValueChange: (String) -> Unit,
    onEmailValueChange: (String) -> Unit,
    onHistoryItemSelected: (Int?) -> Unit,
    isNewGuest: State<Boolean>,
    cameraList: List<CameraToShareModel>,
    switchClicked: (CameraToShareModel, Boolean) -> Unit,
    isSaving: Boolean,
    showCustomHistory: Boolean,
    onCustomHistoryClicked: () -> Unit,
    selectedHistoryDate: MutableState<ZonedDateTime>,
    currentDateFormat: String,
    selectedHistoryIndex: Int
) {

    Spacer(
        modifier = Modifier
            .height(16.dp)
    )

    // The name field is locked while a save is running, and the view model supplies its error flag
    // and message key.
    ValidatedTextField(

        modifier = Modifier
            .fillMaxWidth(),
        value = nameValue,
        headerText = localizedStrings().getString(R.string.guest_name),
        errorMessage = nameTextErrorKey,
        placeholderText = localizedStrings().getString(R.string.guest_name_hint),
        enabled = !isSaving,
        showError = errorNameValue,
        onValueChange = onNameValueChange
    )

    Spacer(
        modifier = Modifier
            .height(20.dp)
    )

    // Email editability depends only on isNewGuest, not on isSaving, so it stays editable during a
    // save whenever that flag is true.
    ValidatedTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = guestEmailValue,
        headerText = localizedStrings().getString(R.string.guest_email),
        errorMessage = emailTextErrorKey,
        placeholderText = localizedStrings().getString(R.string.guest_email_hint),
        enabled = isNewGuest.value,
        showError = errorEmailValue,
        onValueChange = onEmailValueChange
    )

    Spacer(
        modifier = Modifier
            .height(20.dp)
    )

    // The three options are built in a fixed order: hour, day, custom. The selection is reported
    // as a nullable index to onHistoryItemSelected, and selectedHistoryIndex must match a position
    // in this list to show the right entry.
    TitledListItem(
        DropdownItems(
            mutableListOf(
                localizedStrings().getString(R.string.hour_weather),
                localizedStrings().getString(R.string.day_weather),
                localizedStrings().getString(R.string.custom_weather)
            ),
            // the list title is the resource id as text
            R.string.weather_refresh.toString()
        ),
        selectedHistoryIndex,
        localizedStrings().getString(R.string.weather_refresh),
        !isSaving,
        null,
        null,
        false,
        { onHistoryItemSelected(it) }
    )

    Spacer(
        modifier = Modifier
            .height(20.dp)
    )

    // The caller decides when this appears; EditGuestContent sets it only when the selected index
    // equals CUSTOM_INDEX.
    if(showCustomHistory) {
        // DateTimeFormatter.ofPattern throws IllegalArgumentException for a malformed pattern, so
        // currentDateFormat must be a valid java.time pattern or this branch fails during
        // composition.
        val formatter = selectedHistoryDate.value.format(DateTimeFormatter.ofPattern(currentDateFormat))
        // Tapping the card only calls onCustomHistoryClicked; the chosen date returns through the
        // selectedHistoryDate MutableState.
        ValueTitleCard(
            formatter,
            localizedStrings().getString(R.string.custom_weather_title),
            !isSaving,
            null,
            null,
            false,
            { onCustomHistoryClicked() }
        )

        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = localizedStrings().getString(R.string.shared_cameras),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = ColorPalette.textLabel,
            fontSize = 14.sp,
            fontFamily = TextStyles.fontFamily
        )

        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .width(14.dp)
        )

        // Counts only cameras whose shareWithGuest is true. For example, with four cameras, two
        // switched on and a limit of 5, the label reads "2/5". The counter only displays the limit
        // and does not enforce it.
        val count = cameraList.count{ it.shareWithGuest }

        Text(
            "$count/${zalmeVexMetaData.sharedCamerasPerGuestLimit}",
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    end = 12.dp
                ),
            color = ColorPalette.textLabel,
            fontSize = 14.sp,
            fontFamily = TextStyles.fontFamily
        )
    }
    Spacer(
        modifier = Modifier
            .height(20.dp)
    )

    // Adds one row per camera, each followed by a 10 dp spacer, including after the last one. Each
    // switch toggle is reported as switchClicked(camera, newValue).
    for(camera in cameraList) {
        showCameraGuest(
            camera = camera,
            enabled = !isSaving,
            guestEmailValue = guestEmailValue,
            switchClicked = switchClicked
        )
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
    }
}

/**
 * Screen entry point. It turns each view model flow into State with collectAsState, so any
 * emission recomposes the readers of that value. It then feeds those states and the view model's
 * handlers into the form and the buttons.
 */
@Composable
fun EditGuestContent(
    spyLog: Logger2,
    editGuestViewModel: EditGuestViewModel,
    dialogHelper: DialogController,
    dateStringHelper: DateStringHelper
) {

    val zalmeVexGuestListData = editGuestViewModel.zalmeVexGuestListData.collectAsState()

    val isLoading = editGuestViewModel.isLoading.collectAsState()

    val isSaving = editGuestViewModel.isSaving.collectAsState()

    val nameText = editGuestViewModel.nameText.collectAsState()

    val nameError = editGuestViewModel.nameError.collectAsState()

    val isAlreadySaved = editGuestViewModel.isAlreadySaved.collectAsState()

    val nameErrorKey = editGuestViewModel.nameErrorKey.collectAsState()

    val emailText = editGuestViewModel.emailText.collectAsState()

    val emailError = editGuestViewModel.emailError.collectAsState()

    val emailErrorKey = editGuestViewModel.emailErrorKey.collectAsState()

    val impactedCameraList = editGuestViewModel.impactedCameraList.collectAsState()

    val selectedIndex = editGuestViewModel.selectedIndex.collectAsState()
    // This runs on every recomposition of this function, so it logs one line each time any
    // collected state changes.
    spyLog.debug("EditGuestContent isNewGuest ${isAlreadySaved} zalmeVexMetaData ${zalmeVexGuestListData.value}")
    val dialogState = dialogHelper.events.collectAsState()

    // DialogManager is placed before the loading check, so dialogs can show both while loading and
    // after the content appears.
    Scaffold(

        containerColor = ComposeColors.WHITE,
        content = { paddingValue ->

            DialogManager(
                dialogState = dialogState.value,
                dialogController = dialogHelper,
            )


            if (isLoading.value) {

                // Loading state: a full-size background with the progress bar pushed 100 dp down,
                // and no form is composed.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorPalette.background)
                        .padding(top = 100.dp)
                        .padding(paddingValue),
                ) {

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,

                        ) {
                        ProgressBar()
                    }
                }
            } else {

                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = ColorPalette.background)
                        .padding(paddingValue)
                        .padding(
                            horizontal = 20.dp
                        ),
                ) {
                    // The card both fills the space and scrolls vertically, so the form and the
                    // buttons below it scroll together as one column.
                    Card(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        shape = RoundedCornerShape(18.dp),
                        colors = CardDefaults.cardColors(containerColor = ColorPalette.cardBackground),
                        content = {

                            Column(
                                modifier = Modifier.padding(16.dp).fillMaxWidth()
                            ) {

                                // isNewGuest receives the isAlreadySaved flow. selectedHistoryDate
                                // is the view model's own MutableState rather than a collected
                                // flow, so the picker's writes show up directly in the custom date
                                // card.
                                ZalmeVexGuestForm(
                                    nameTextErrorKey = nameErrorKey,
                                    emailTextErrorKey = emailErrorKey,
                                    zalmeVexMetaData = zalmeVexGuestListData.value,
                                    nameValue = nameText,
                                    errorNameValue = nameError,
                                    guestEmailValue = emailText,
                                    errorEmailValue = emailError,
                                    onNameValueChange = editGuestViewModel::onChangeNameValue,
                                    onEmailValueChange = editGuestViewModel::onChangeEmailValue,
                                    onHistoryItemSelected = editGuestViewModel::onHistoryItemSelected,
                                    isNewGuest = isAlreadySaved,
                                    cameraList = impactedCameraList.value,
                                    switchClicked = editGuestViewModel::switchClicked,
                                    isSaving = isSaving.value,
                                    showCustomHistory = selectedIndex.value == CUSTOM_INDEX,
                                    onCustomHistoryClicked = editGuestViewModel::openDateRangePicker,
                                    selectedHistoryDate = editGuestViewModel.customDateRange,
                                    currentDateFormat = dateStringHelper.dateFormat,
                                    selectedHistoryIndex = selectedIndex.value
                                )

                                // This derived state controls only the Update button's enabled
                                // flag. from may return null, and null is treated as invalid
                                // below, so the button stays disabled.
                                val buttonState = GuestsListActionState.from(
                                    errorName = nameError.value,
                                    errorEmail = emailError.value,
                                    nameValue = nameText.value,
                                    emailValue = emailText.value,
                                    impactedCameraList = impactedCameraList.value
                                )

                                GuestsListContent(
                                    guestsList = editGuestViewModel.guestsList,
                                    nameValue = nameText,
                                    errorNameValue = nameError,
                                    nameTextErrorKey = nameErrorKey,
                                    ownerEmail = editGuestViewModel.ownerEmail,
                                    emailValue = emailText,
                                    errorEmailValue = emailError,
                                    emailTextErrorKey = emailErrorKey,
                                    isNewGuest = isAlreadySaved,
                                    cameraList = impactedCameraList.value,
                                    onLearnMoreClick = editGuestViewModel::goToTermsAndCondition,
                                    onSendInviteClick = editGuestViewModel::sendInviteGuestClick,
                                    onUpdateGuestClick = editGuestViewModel::updateGuestClick,
                                    onRemoveGuestClick = editGuestViewModel::guestDeleteClick,
                                    enabled = buttonState?.valid ?: false
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Right-aligned row with a secondary button and a primary button. Which pair appears, and which
 * callbacks they fire, depends on isNewGuest.value.
 */
@Composable
fun GuestsListContent(
    guestsList: GuestListData,
    nameValue: State<String>,
    errorNameValue: State<Boolean>,
    nameTextErrorKey: State<String?>,
    ownerEmail: String,
    emailValue: State<String>,
    errorEmailValue: State<Boolean>,
    emailTextErrorKey: State<String?>,
    onLearnMoreClick: () -> Unit,
    onSendInviteClick: (String, String, List<CameraToShareModel>) -> Unit,
    onUpdateGuestClick: (String, String, List<CameraToShareModel>) -> Unit,
    isNewGuest: State<Boolean>,
    onRemoveGuestClick: () -> Unit,
    cameraList: List<CameraToShareModel>,
    enabled: Boolean
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                16.dp
            ),
        horizontalArrangement = Arrangement.End
    ) {
        // This button is always enabled. When isNewGuest is true it shows the share title and
        // calls onLearnMoreClick; otherwise it shows the remove title and calls
        // onRemoveGuestClick.
        TitledButton(
            title = if (isNewGuest.value) localizedStrings().getString(R.string.share_camera_with_guest) else localizedStrings().getString(
                R.string.remove_from_camera
            ),
            modifier = Modifier,
            buttonValue = true,
            shouldEnable = true,
            btnFunction = if (isNewGuest.value) onLearnMoreClick else onRemoveGuestClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.primary_color)
            ),
        )

        Spacer(modifier = Modifier.width(10.dp))

        // The invite button and the update button are alternatives, so exactly one primary button
        // is shown.
        if (isNewGuest.value) {
            // The button is enabled only when name and email are non-empty, at least one camera is
            // switched on, and neither error flag is set. For example, a filled name and email
            // with zero cameras switched on leaves it disabled. The click handler then also
            // requires both error keys to be null and the email to differ from ownerEmail. An
            // email equal to ownerEmail therefore gives an enabled button whose click does nothing
            // and shows nothing.
            PrimaryButton(
                title = localizedStrings().getString(R.string.send_invite),
                buttonValue = true,
                enabled = nameValue.value.isNotEmpty() &&
                        emailValue.value.isNotEmpty() &&
                        cameraList.count{ it.shareWithGuest } >= 1 &&
                            !errorNameValue.value &&
                                !errorEmailValue.value,
                onClick = {
                    if (!errorNameValue.value && !errorEmailValue.value &&
                        nameTextErrorKey.value == null && emailTextErrorKey.value == null &&
                        emailValue.value != ownerEmail
                    ) {
                        // The whole camera list is passed, including cameras whose shareWithGuest
                        // is false, not only the switched-on ones.
                        onSendInviteClick(nameValue.value, emailValue.value, cameraList)
                    }
                }
            )
        } else {
            // The enabled flag comes from the caller's GuestsListActionState. The click checks
            // only the two error flags, not the error keys or the owner email as the invite path
            // does.
            PrimaryButton(
                title = localizedStrings().getString(R.string.update_label),
                buttonValue = true,
                enabled = enabled,
                onClick = {
                    if (!errorNameValue.value && !errorEmailValue.value) {
                        // As with the invite path, the full camera list with each camera's current
                        // shareWithGuest value is passed along.
                        onUpdateGuestClick(nameValue.value, emailValue.value, cameraList)
                    }
                }
            )
        }
    }
}
