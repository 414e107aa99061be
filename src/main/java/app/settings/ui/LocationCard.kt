/*
 * Compose row for a location card, with a last-updated label pinned to the start and a dropdown
 * icon pinned to the end. Both are centred vertically by linking top and bottom to the parent in a
 * ConstraintLayout.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.weather.LocationData

@Composable
fun LocationCardContent(
    isUserLocation: Boolean,
    locationData: LocationData,
    lastUpdated: String,
    onClick: (() -> Unit)?,
    onChangeLocation: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = 2131099799))
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // createRefs yields the two references that the constrainAs blocks below attach to.
        val (lastUpdatedRef, dropDownImageRef) = createRefs()

        // Clicks on the label are enabled only when onClick is non-null, so a null callback leaves
        // the text without click handling.
        Text(
            text = lastUpdated,
            modifier = Modifier
                .constrainAs(lastUpdatedRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable(enabled = onClick != null) { onClick?.invoke() }
        )
        // The icon is always clickable and only triggers onChangeLocation.
        Icon(
            painter = painterResource(id = 2131231478),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(dropDownImageRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable { onChangeLocation() }
        )
    }
}
