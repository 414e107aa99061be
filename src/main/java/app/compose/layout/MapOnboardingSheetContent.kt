package app.compose.layout

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.camera.tasks.HomeActivityController
import app.theme.AppColors
import app.ui.CheckBoxRow
import kotlinx.coroutines.launch

/**
 * The advanced map's onboarding sheet, opened expanded. Its body is the settings sheet (message,
 * the four map sections, a checkbox and OK). OK stores the checkbox under
 * PREF_USER_MAP_ONBOARDING_SHOW_SETTING, which the home screen reads before showing the sheet
 * again, and hides the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MapOnboardingSheetContent(controller: HomeActivityController) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    val dontShowAgain = remember { mutableStateOf(false) }
    ModalBottomSheetLayout(
        sheetContent = {
            CheckBoxRow(
                onCheckedChange = { dontShowAgain.value = it },
                onClick = {
                    controller.logger.log("HomeActivityController MapOnboardingBottomSheet onButtonClick")
                    controller.preferenceService.prefs.edit()
                        .putBoolean("PREF_USER_MAP_ONBOARDING_SHOW_SETTING", dontShowAgain.value)
                        .apply()
                    scope.launch { sheetState.hide() }
                },
                checkBoxValue = dontShowAgain
            )
        },
        sheetState = sheetState,
        sheetBackgroundColor = AppColors.panelBackground
    ) {}
}
