/*
 * Compose UI for a bottom sheet that lets the user pick one entry of a location list and save it.
 * LocationBottomSheetContent holds the selected index as a MutableIntState that starts at 0 and,
 * for a non-empty camera, is set to that camera's entry. It then passes the index to LocationList,
 * whose dropdown writes new indexes into it. The save button hands the list, that index and the
 * marker list to the navigator's changeLocation and then calls onCloseClicked.
 */
package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.CameraId
import app.model.CameraIds
import app.camera.ui.StringFormatter
import app.channel.GroupActionHandler
import app.dialog.actions.ZalsaTixNavigator
import app.weather.LocationItemModel

@Composable
fun LocationBottomSheetContent(
    locationBottomSheetDialogState: GroupActionHandler,
    scaffoldState: ScaffoldState?,
    selectedCamera: CameraId?,
    zalsaTixLocationList: List<LocationItemModel>,
    markerList: List<LocationItemModel>,
    zalsaTixChangeLocationHelper: ZalsaTixNavigator,
    onCloseClicked : () -> Unit
) {
    // Starts at the first entry, so zalsaTixLocationList must hold at least one item:
    // LocationList reads the list at this index straight away.
    val selectedIndex = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .padding(horizontal = 30.dp, vertical = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle of the sheet
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            Spacer(
                modifier = Modifier
                    .height(3.dp)
                    .width(30.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(colorResource(id = 2131099802))
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResolver().get(2131952403),
            color = colorResource(id = 2131100556),
            style = MaterialTheme.typography.headlineMedium
        )

        // This runs on every composition of this function, so any recomposition with a non-empty
        // camera resets the index and replaces an earlier dropdown choice. LocationList reads the
        // list at that index, so the camera must be present in the list; indexOfFirst gives -1
        // otherwise.
        if (selectedCamera != CameraIds.EMPTY) {
            val index = zalsaTixLocationList.indexOfFirst { it.cameraModel?.id == selectedCamera }
            selectedIndex.intValue = index
        }
        LocationList(
            selectedIndex,
            zalsaTixLocationList,
            scaffoldState
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The lambda reads selectedIndex at click time, so the last dropdown choice is what
            // changeLocation receives. onCloseClicked runs only after changeLocation returns.
            SaveButton(onSaveClicked = {
                zalsaTixChangeLocationHelper.changeLocation(
                    scaffoldState,
                    zalsaTixLocationList,
                    selectedIndex.intValue,
                    markerList
                )
                onCloseClicked()
            })
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * A button with a fixed container colour and padding whose label comes from
 * StringFormatter.save(); the click goes straight to onSaveClicked.
 */
@Composable
fun SaveButton(onSaveClicked: () -> Unit) {
    Button(onClick = onSaveClicked,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = 2131100506)),
        contentPadding = PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
    ) {
        Text(
            text = StringFormatter.save()
        )
    }
}

/**
 * Shows the entry at selectedIndex as a bordered row, and tapping the row opens a dropdown of
 * every entry. The caller owns the index, so a pick made here reaches the caller's save handler.
 */
@Composable
fun LocationList(
    selectedIndex: MutableIntState,
    locationList: List<LocationItemModel>,
    scaffoldState: ScaffoldState?,
    ) {
    // Expanded flag of the dropdown, local to this composable and lost when it leaves composition.
    val selected = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .border(BorderStroke(1.dp, colorResource(id = 2131099801)), RoundedCornerShape(10.dp))
            .clickable { selected.value = true },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // selectedIndex must lie within locationList, because list indexing throws otherwise.
            Icon(
                painter = painterResource(id = locationList[selectedIndex.value].icon),
                contentDescription = "",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                tint = colorResource(id = 2131099804)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // A user-location entry shows a fixed resource string, and other entries show the
            // camera title. A null title or camera becomes the text "null" through toString.
            val locationTitle = if (locationList[selectedIndex.value].isUserLocation) stringResolver().get(2131953019) else locationList[selectedIndex.value].cameraModel?.title
            Text(
                text = locationTitle.toString(),
                modifier = Modifier.weight(1f),
                color = colorResource(id = 2131099805),
                style = MaterialTheme.typography.bodySmall
            )
            Icon(
                painter = painterResource(id = 2131231478),
                contentDescription = "",
                tint = colorResource(id = 2131099801)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The menu is anchored to the Box and is open while selected is true. A tap outside or a
        // back press clears the flag through onDismissRequest.
        DropdownMenu(
            expanded = selected.value,
            onDismissRequest = { selected.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = 2131099798))
        ) {
            // The menu lists every entry by camera title, including a user-location entry. Picking
            // one stores its index and closes the menu, which recomposes the header row.
            locationList.forEachIndexed { index, location ->
                DropdownMenuItem(
                    text = { Text(text = location.cameraModel?.title.toString()) },
                    onClick = {
                        selectedIndex.intValue = index
                        selected.value = false
                    }
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}
