/*
 * Renders a scrollable panel built from the contact state's guest list. It shows an optional
 * footer, an add-or-edit action, a header with the guest count against the owner's limit, one row
 * per guest, an optional trial info block and an optional progress overlay. Clicks go back into
 * the view model: the add action calls addOrEditGuest with the screen flag, user-type flag, state
 * and metadata, and each guest row calls onRevokeCameraEvent with that guest. Apart from scroll
 * state, everything shown comes from the parameters.
 */
package app.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow.ZalmeVexManageViewModel
import app.lanravan.MetadataModel

@Composable
fun renderZalmeVexPanel(
    viewModel: ZalmeVexManageViewModel,
    uiState: ContactState,
    showProgress: Boolean,
    isBusinessUserType: Boolean,
    showNonMemberPopup: Boolean,
    metadata: MetadataModel,
    isMapScreen: Boolean,
) {
    // This list drives three choices below: whether the footer shows, whether the header and rows
    // show, and the count text.
    val zalmeVexData = uiState.guestListData
    val zalmeVexDataList = zalmeVexData.list

    // The outer Box lets the progress indicator drawn after the Column sit on top of it rather
    // than below it.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Padding is applied after verticalScroll, so it scrolls along with the content, and
        // rememberScrollState keeps the position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
        ) {
            // The footer needs at least one guest and a non-business user; for example, two guests
            // with isBusinessUserType false shows it.
            if (zalmeVexDataList.isNotEmpty() && isBusinessUserType.not()) {
                showFooter(text = stringResource(R.string.shared_camera_footer))
            }
            Spacer(modifier = Modifier.height(20.dp))
            // enabled and showProgress receive opposite values of the same flag, so the action is
            // enabled only for non-business users.
            showAction(
                text = stringResource(R.string.shared_camera_action),
                faded = false,
                showProgress = isBusinessUserType,
                enabled = isBusinessUserType.not(),
                onClick = { viewModel.addOrEditGuest(isMapScreen, isBusinessUserType, uiState, metadata) }
            )
            Spacer(modifier = Modifier.height(36.dp))
            // With an empty list the whole header and rows block is skipped, so no "0/limit" count
            // appears.
            if (zalmeVexDataList.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val cameraShared = stringResource(R.string.shared_camera_shared_camera_list)
                    // weight(1f) gives the title the leftover row width, keeping the icon and
                    // count at the end, and maxLines 1 with Ellipsis cuts long titles.
                    Text(
                        color = colorResource(id = R.color.darkGreyColor),
                        text = cameraShared,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(2131296261)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp)
                            .weight(1f)
                    )
                    Image(
                        painter = painterResource(id = 2131231190),
                        contentDescription = "",
                        modifier = Modifier
                            .height(18.dp)
                            .width(18.dp)
                    )
                    // Shows the count over the limit; for example, 3 guests with ownerGuestLimit 5
                    // shows "3/5".
                    Text(
                        text = "${zalmeVexDataList.size}/${metadata.ownerGuestLimit}",
                        color = colorResource(id = R.color.greyishBrownColor),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(2131296261)),
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // A row is faded unless its status starts with "accepted", so "pending"
                        // fades. The click lambda captures this row's guest, so revoking targets
                        // the tapped row.
                        zalmeVexDataList.forEach {
                            val title = it.guestUsername ?: ""
                            showAction(
                                text = title,
                                faded = it.status.startsWith("accepted").not(),
                                showProgress = isBusinessUserType,
                                onClick = { viewModel.onRevokeCameraEvent(isBusinessUserType, it) }
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }
            }
            if (showNonMemberPopup) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    val trialHelper = viewModel.freeInsidersClubTrialHelper
                    showInfoBlock(
                        message = stringResource(R.string.shared_camera_trial_disclaimer),
                        onResumeViewEvent = viewModel::displayNonMemberPopup,
                        description = if (trialHelper.usesDefaultMessage()) {
                            viewModel.resourceProvider.getString(2131952983)
                        } else {
                            trialHelper.message()
                        }
                    )
                }
            }
        }
        // Because it is drawn last inside the outer Box, the indicator is layered over the
        // scrolling column.
        if (showProgress) {
            showProgressIndicator(
                text = stringResource(id = R.string.menu_shared_cameras_loading_hint)
            )
        }
    }
}
