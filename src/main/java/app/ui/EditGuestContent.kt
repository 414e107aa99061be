/*
 * Every piece of the editor's state is a view-model holder read as Compose state, so each emission
 * recomposes the screen; apart from the scroll position, nothing here keeps state of its own.
 * While loading, only a spinner is composed; afterwards a scrolling column shows the fields,
 * history options, camera switches and action buttons. Every input goes straight back to a
 * view-model method, and the action buttons pass the name, e-mail and camera list currently shown.
 * A pending submit or update disables the switches and buttons but leaves the text fields
 * editable.
 */
package app.ui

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
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.camera.banner.DateStringHelper
import app.logging.Logger2
import app.scope.EditGuestViewModel
import app.scope.GuestAccessLevel
import app.theme.ColorPalette
import app.ui.lambdas.DialogController
import dalritor.applink.R

/**
 * The guest editor (new guest or saved guest): the name and e-mail fields, the photo history
 * option, a switch for each of the owner's cameras, and the invite button for a new guest or the
 * update and remove buttons for a saved one. Every change goes to [editGuestViewModel]; its
 * dialogs (errors, limits) are drawn from [dialogHelper].
 */
@Composable
fun EditGuestContent(
    spyLog: Logger2,
    editGuestViewModel: EditGuestViewModel,
    dialogHelper: DialogController,
    dateStringHelper: DateStringHelper,
) {
    val context = LocalContext.current
    // collectAsState with no initial value draws each holder's current value first and recomposes
    // on every later one.
    val isLoading by editGuestViewModel.isLoadingHolder.collectAsState()
    val isSubmitting by editGuestViewModel.isSubmittingHolder.collectAsState()
    val isUpdating by editGuestViewModel.isUpdatingHolder.collectAsState()
    val name by editGuestViewModel.nameHolder.collectAsState()
    val email by editGuestViewModel.emailText.collectAsState()
    val cameras by editGuestViewModel.selectedCamerasState.collectAsState()
    val historyOption by editGuestViewModel.dateRangeOptionHolder.collectAsState()
    val errorMessage by editGuestViewModel.errorMessageHolder.collectAsState()
    // A null event means no dialog is pending.
    val dialog by dialogHelper.events.collectAsState()
    val isNewGuest = editGuestViewModel.isNewGuest
    // Runs on every recomposition, not only on the first.
    spyLog.debug("EditGuestContent isNewGuest $isNewGuest isLoading $isLoading")

    // Handled before the loading check, so a pending dialog is drawn even while the spinner shows.
    dialog?.let { dialogHelper.ShowDialog(it) }

    if (isLoading) {
        Column(
            modifier = Modifier.fillMaxSize().background(ColorPalette.background),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) { CircularProgressIndicator() }
        // Returning here keeps every field and button out of the composition until loading ends.
        return
    }
    // True during either request; it gates the switches and all three buttons, but not the text
    // fields.
    val busy = isSubmitting || isUpdating
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.background)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // value is the model's name, not local text: a keystroke shows only once nameHolder emits
        // it back, so a change the model drops never appears.
        OutlinedTextField(
            value = name,
            onValueChange = editGuestViewModel::onChangeNameValue,
            label = { Text(context.getString(R.string.guest_name)) },
            placeholder = { Text(context.getString(R.string.guest_name_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // A saved guest's e-mail is who the guest is: only a new guest's can be typed.
        OutlinedTextField(
            value = email,
            onValueChange = editGuestViewModel::onChangeEmailValue,
            label = { Text(context.getString(R.string.guest_email)) },
            placeholder = { Text(context.getString(R.string.guest_email_hint)) },
            enabled = isNewGuest,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The photo history: the whole history or from today; a date picked before stays shown.
        val options = if (historyOption == GuestAccessLevel.CUSTOM_DATE) GuestAccessLevel.entries
            else listOf(GuestAccessLevel.ALL, GuestAccessLevel.TODAY)
        // The when below covers exactly ALL, TODAY and CUSTOM_DATE, so entries adds only the
        // custom row; picking ALL or TODAY removes that row on the next composition.
        options.forEach { option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { editGuestViewModel.onHistoryItemSelected(option) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the row's clickable alone handles taps, whether on the button
                // or on the label.
                RadioButton(selected = historyOption == option, onClick = null)
                val label = when (option) {
                    GuestAccessLevel.ALL -> context.getString(R.string.storage_plan_camera_history_desc)
                    GuestAccessLevel.TODAY -> context.getString(R.string.gallery_section_today)
                    // The date is read from customDateFlow.value once per composition, not
                    // collected, so the label changes only when something else recomposes this
                    // row.
                    GuestAccessLevel.CUSTOM_DATE -> dateStringHelper.formatDate(editGuestViewModel.customDateFlow.value)
                }
                Text(label, color = ColorPalette.argbColor23, modifier = Modifier.padding(start = 8.dp))
            }
        }
        cameras.forEach { camera ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(camera.title, color = ColorPalette.argbColor23, modifier = Modifier.weight(1f))
                // The switch shows camera.shareWithGuest from the model and only reports a flip;
                // it moves only when selectedCamerasState emits a list with the new value.
                Switch(
                    checked = camera.shareWithGuest,
                    onCheckedChange = { checked -> editGuestViewModel.switchClicked(camera, checked) },
                    enabled = !busy,
                )
            }
        }
        // Nothing is drawn for an empty message.
        if (errorMessage.isNotEmpty()) Text(errorMessage, color = ColorPalette.argbColor23)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            if (isNewGuest) {
                // All four conditions must hold; for example, a filled name and e-mail with every
                // switch off keep the invite disabled.
                Button(
                    onClick = { editGuestViewModel.sendInviteGuestClick(name, email, cameras) },
                    enabled = !busy && name.isNotBlank() && email.isNotBlank() && cameras.any { it.shareWithGuest },
                ) { Text(context.getString(R.string.send_invite)) }
            } else {
                OutlinedButton(onClick = editGuestViewModel::guestDeleteClick, enabled = !busy) {
                    Text(context.getString(R.string.remove_from_camera))
                }
                // Only the name is checked: the e-mail can't be edited here, and a guest with
                // every camera switched off can still be updated.
                Button(
                    onClick = { editGuestViewModel.updateGuestClick(name, email, cameras) },
                    enabled = !busy && name.isNotBlank(),
                    modifier = Modifier.padding(start = 10.dp),
                ) { Text(context.getString(R.string.update_label)) }
            }
        }
    }
}
