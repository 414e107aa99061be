/*
 * Shows a camera's section list. While the contact state is loading it shows a placeholder.
 * Otherwise, when there are entries, it shows a padded lazy column with an optional
 * pending-settings card, a camera header and one row per section, and scrolls to the selected
 * action.
 */
package app.sections.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.settings.CameraNameAndIconModel
import app.camera.settings.PendingSettings
import app.camera.ui.ScreenPlaceholder
import app.channel.ContactState
import app.ui.InfoCard

@Composable
@Suppress("SameParameterValue")
internal fun SectionScreenContent(
    contactState: ContactState,
    entries: List<UiSectionEntry>,
    lazyListState: LazyListState,
    selectedActionIndex: MutableState<Int>,
    pendingSettings: PendingSettings?,
    cameraNameAndIcon: CameraNameAndIconModel?
) {
    // Loading wins over entries, and once loading is done an empty entry list draws nothing at
    // all.
    if (contactState.isLoading) {
        ScreenPlaceholder(false)
    } else if (entries.isNotEmpty()) {
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
            state = lazyListState) {
            // The pending-settings card is its own item ahead of the header, with 12 dp of space
            // above and below it.
            if (pendingSettings != null) {
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                    InfoCard(pendingSettings.icon, pendingSettings.message, false)
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            item {
                showCameraHeader(cameraNameAndIcon)
                Spacer(modifier = Modifier.height(15.dp))
            }
            // Each section receives its position within entries, counted from zero, not its
            // position in the lazy column.
            itemsIndexed(entries) { index, item ->
                Section(index, item)
            }
        }
        // The first item is the header, so sections start at index 1
        LaunchedEffect(key1 = selectedActionIndex) {
            // -1 means no selection, which onSectionActionClicked sets when the selected section
            // is tapped again, so in that case the list is not scrolled.
            if (selectedActionIndex.value != -1) {
                lazyListState.animateScrollToItem(selectedActionIndex.value + 1)
            }
        }
    }
}
