/*
 * Renders one expandable list entry for a shared camera. CameraSection passes CameraRow a body
 * lambda that draws one GuestLabel per guest. The caller owns which section is open: each row
 * compares its own index with selectedIndex and reports taps on its header through
 * onClickedSection. The row never toggles itself, so collapsing requires the caller to change
 * selectedIndex. The revoke icon hands the row's camera back through onRevokeAllCamerasClicked.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.settings.ui.FontSizeUnits
import app.lanravan.GuestSharedCamerasModel
import app.theme.ColorPalette
import app.theme.TextStyles
import coil.compose.AsyncImage

object CameraSectionUi

/**
 * Header row plus animated body. The header and body are visible together only while index equals
 * selectedIndex.
 */
@Composable
fun CameraRow(
    camera: GuestSharedCamerasModel,
    index: Int,
    selectedIndex: Int,
    onClickedSection: (Int) -> Unit,
    onRevokeAllCamerasClicked: (GuestSharedCamerasModel) -> Unit,
    content: @Composable () -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .clickable { onClickedSection(index) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = run {
                    // The same comparison picks the drawable and the content description. Icon and
                    // accessibility text therefore always agree on the expanded or collapsed
                    // state.
                    if (selectedIndex == index) painterResource(2131231165) else painterResource(2131231164)
                },
                contentDescription = if (selectedIndex == index) "Collapse" else "Expand",
                modifier = Modifier.padding(end = 8.dp),
                tint = ColorPalette.iconTint
            )
            // The camera icon is loaded asynchronously from camera.iconUrl and drawn at a fixed
            // 24dp, whatever the source size.
            AsyncImage(
                model = camera.iconUrl,
                contentDescription = "Image marker item",
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives the name all width left after the fixed-size icons, which keeps the
            // revoke icon pinned to the end. A null name shows as blank and a long one is cut to
            // one ellipsized line.
            Text(
                text = camera.name ?: "",
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = FontSizeUnits.toSp(17),
                fontFamily = TextStyles.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This icon has its own clickable that passes the whole camera, not the index, to the
            // revoke callback.
            Icon(
                painter = painterResource(2131231250),
                contentDescription = "Revoke camera",
                modifier = Modifier.clickable { onRevokeAllCamerasClicked(camera) },
                tint = ColorPalette.iconTint
            )
        }

        // Expanded content is only shown for the selected section
        androidx.compose.animation.AnimatedVisibility(visible = selectedIndex == index) {
            // The body is composed only while visible, with the default enter and exit animation
            // of AnimatedVisibility.
            content()
        }
    }
}

/**
 * Compose section for a guest camera with expand/collapse behavior.
 */
@Composable
fun CameraSection(
    index: Int,
    selectedIndex: Int,
    onClickedSection: (Int) -> Unit,
    camera: GuestSharedCamerasModel,
    guestList: List<GuestSharedCamerasModel>,
    onRevokeAllCamerasClicked: (GuestSharedCamerasModel) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        CameraRow(
            camera = camera,
            index = index,
            selectedIndex = selectedIndex,
            onClickedSection = onClickedSection,
            onRevokeAllCamerasClicked = onRevokeAllCamerasClicked
        ) {
            // One label is drawn per guest, in list order. An empty guestList leaves the expanded
            // area empty, and only each guest's name is read.
            guestList.forEach { guest ->
                GuestLabel(guest.name ?: "")
            }
        }
    }
}

@Composable
fun GuestLabel(name: String) {
    // The 32dp start padding indents guest names beneath the camera header.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231190),
            contentDescription = "Guest",
            tint = ColorPalette.guestIconTint
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = FontSizeUnits.toSp(17),
            fontWeight = FontWeight.Normal,
            fontFamily = TextStyles.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

