/*
 * Lays out one section of the camera settings form as a full-width column. The column holds a
 * selectable category header and, only while expanded is true, one SettingItem for each setting of
 * the section that is not hidden. The many callbacks, states and lists are not read here. They are
 * passed unchanged to every SettingItem, so all rows share the same state and list instances.
 * Toggling expanded adds or removes the rows, and the column animates the resulting size change.
 */
package app.settings.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.camera.settings.CameraSettingsFormViewModel
import app.camera.settings2.CameraFormSectionModel
import app.schedule.ScheduleTimeModel
import app.settings.ui.SelectableOption
import app.settings.ui.SettingItem

// ===== Setting Card =====

@Composable
fun CardContent(
    onClickSelectCategoryCard: (TabSelectorSource, Int) -> Unit,
    tabPosition: MutableIntState,
    position: Int,
    modelItem: CameraFormSectionModel,
    expanded: Boolean,
    cameraFormSettingsViewModel: CameraSettingsFormViewModel,
    modelItem2: MutableState<Any?>,
    onEditItem: (Any, Any) -> Unit,
    onShareStream: (Any, Any) -> Unit,
    onAddStudent: (Any, Any) -> Unit,
    onClick: (Any) -> Unit,
    onSwitchToStudentTab: () -> Unit,
    listItem: ArrayList<SelectedStudentModel>,
    onStudentDetails: (Any, Any) -> Unit,
    onStudentLogout: (Any, Any) -> Unit,
    mutableList: ArrayList<ScheduleTimeModel?>,
    mutableList2: ArrayList<ScheduleTimeModel?>,
    onEnableToggleStudent: (Any, Any) -> Unit,
    onMuteToggleStudent: (Any, Any) -> Unit,
    modelItem3: MutableState<Any?>,
    onAction: () -> Unit
) {
    // animateContentSize tweens the column's size linearly over 300 ms when the setting rows
    // appear or disappear.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(
                animationSpec = tween(durationMillis = 300, easing = LinearEasing)
            )
    ) {
        // Category Card
        SelectableOption(
            onClickSelectCategoryCard,
            tabPosition,
            position,
            modelItem,
            expanded
        )

        // Settings of the section that are not hidden
        if (expanded) {
            // The filtered list is rebuilt on every recomposition; a section with no visible
            // settings shows only its header even when expanded.
            val students = modelItem.settings.filter { !it.isHidden }
            // Rows follow the section's setting order, and each one gets identical arguments apart
            // from its own model.
            students.forEach { model ->
                SettingItem(
                    model,
                    cameraFormSettingsViewModel,
                    modelItem2,
                    onEditItem,
                    onShareStream,
                    onAddStudent,
                    onClick,
                    onSwitchToStudentTab,
                    listItem,
                    onStudentDetails,
                    onStudentLogout,
                    mutableList,
                    mutableList2,
                    onEnableToggleStudent,
                    onMuteToggleStudent,
                    modelItem3,
                    onAction
                )
            }
        }
    }
}
