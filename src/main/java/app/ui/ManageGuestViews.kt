/*
 * Builds the guest-camera management screen as one vertically scrolling column whose sections are
 * chosen from whether the guest data holds cameras, from isInit and from isCharging. Both the
 * header revoke button and every grouped camera row send their revoke events to the view model's
 * onRevokeCameraClicked. The camera rows share one selected-index state kept in the composition,
 * and the charging card takes its text from the view model's messageSource.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera.ui.SectionTitle
import app.camera.ui.loadPainterResource
import app.channel.ContactState
import app.flow.ZalmeVexManageViewModel
import app.settings.ui.GuestCamerasItem
import app.settings.ui.groupCameras
import app.lanravan.RevokeCameraEvent
import app.theme.AppFontFamily
import app.theme.DividerColor
import app.theme.IconTint

/**
 * Only the trailing icon is clickable, and a tap always passes RevokeCameraEvent.All to the
 * callback, never an event for a single camera; a full-width divider follows the row.
 */
@Composable
fun RevokeCameraButton(text: String, onRevokeAllCamerasClicked: (RevokeCameraEvent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the icon leaves free, so the icon stays pinned
        // at the row's end.
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(bottom = 8.dp),
            color = Color.White,
            fontSize = 17.sp,
            fontFamily = AppFontFamily
        )
        Icon(
            painter = loadPainterResource(2131231250),
            contentDescription = "Revoke camera",
            modifier = Modifier.clickable { onRevokeAllCamerasClicked(RevokeCameraEvent.All) },
            tint = IconTint
        )
    }
    HorizontalDivider(thickness = 1.dp, color = DividerColor)
}

@Composable
fun ManageGuestContent(
    zalmeVexManageViewModel: ZalmeVexManageViewModel,
    uiState: ContactState,
    isAlarm: Boolean,
    isInit: Boolean,
    isCharging: Boolean
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
        ) {
            val guestData = uiState.guestData
            // The description shows only when cameras exist and isInit is false; with isInit true
            // the camera list appears without it.
            if (guestData.cameras.isNotEmpty() && !isInit) {
                DescriptionText(stringProvider().getString(2131953877))
            }
            if (guestData.cameras.isNotEmpty()) {
                SectionTitle(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = stringProvider().getString(2131953940)
                )
                RevokeCameraButton(
                    stringProvider().getString(2131951747),
                    zalmeVexManageViewModel::onRevokeCameraClicked
                )
                // -1 means no item is selected
                val selectedIndex = remember { mutableIntStateOf(-1) }
                // Each group from groupCameras becomes a row that gets its position, the current
                // selection and a setter into the shared state. Because intValue is read in this
                // scope, a selection change recomposes the whole list.
                groupCameras(guestData).entries.toList().forEachIndexed { index, entry ->
                    GuestCamerasItem(
                        index,
                        selectedIndex.intValue,
                        { selectedIndex.intValue = it },
                        entry.key,
                        entry.value,
                        zalmeVexManageViewModel::onRevokeCameraClicked
                    )
                }
            }
            // The empty-state title needs both no cameras and isInit true, so with no cameras and
            // isInit false none of these camera sections render.
            if (guestData.cameras.isEmpty() && isInit) {
                SectionTitle(
                    modifier = Modifier.padding(16.dp),
                    text = stringProvider().getString(2131953941)
                )
            }
            // The charging card does not depend on the camera sections and can sit below them in
            // the same column.
            if (isCharging) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    val title = stringProvider().getString(2131953875)
                    val messageSource = zalmeVexManageViewModel.messageSource
                    // When messageSource reports itself missing, the body text falls back to a
                    // string from the view model's resources. Tapping the card calls
                    // displayNonMemberPopup.
                    ActionCard(
                        title,
                        if (messageSource.isMissing()) {
                            zalmeVexManageViewModel.resources.getString(2131952983)
                        } else {
                            messageSource.getText()
                        },
                        zalmeVexManageViewModel::displayNonMemberPopup
                    )
                }
            }
        }
    }
}
