/*
 * Lays out a full-screen step with a title and a gray subtitle at the top and a Cancel button
 * above a Next button at the bottom. Each button only forwards its click to the matching callback.
 * It also defines getAppComponent, the string lookup used here and by the header and checkbox
 * rows.
 */
@file:JvmName("NavigationButtons")

package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import composables.ButtonContents
import dimens.AppDimens
import dalritor.applink.app.AppLinkApplication
import app.locale.StringProvider

@Composable
fun actionButtons(
    onGoNext: () -> Unit,
    onCancel: () -> Unit
) {
    // With fillMaxSize and SpaceBetween, the text block is pinned to the top and the buttons to
    // the bottom, and the gap between them takes all the remaining height.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The text is inset 20dp on each side, but the buttons below use only 5dp, so they run
        // wider than the text.
        Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp)) {
            //get strings from app resources
            Text(
                text = getAppComponent().getString(2131952462),
                color = AppColors.textColor,
                fontSize = AppDimens.titleTextSize
            )
            Spacer(Modifier.height(AppDimens.smallSpacing))
            // This subtitle uses the same string id as the label above the checkbox in
            // checkboxRow.
            Text(
                text = getAppComponent().getString(2131952464),
                color = AppColors.gray,
                fontSize = AppDimens.bodyTextSize
            )
        }
        Column(modifier = Modifier.padding(5.dp)) {
            // Cancel comes first so that it sits above Next. Only this button sets a shape with
            // 6dp corners, so Next keeps the default Material3 button shape.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth().height(AppDimens.buttonHeight),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = AppColors.background),
                border = BorderStroke(1.dp, AppColors.primary),
                content = ButtonContents.cancel
            )
            Spacer(Modifier.height(AppDimens.buttonSpacing))
            // The filled Next button shares the full width and buttonHeight with Cancel, and
            // buttonSpacing separates the two.
            Button(
                onClick = onGoNext,
                modifier = Modifier.fillMaxWidth().height(AppDimens.buttonHeight),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.primary,
                    contentColor = AppColors.onPrimary
                ),
                content = ButtonContents.next
            )
        }
    }
}

/**
 * Casts the application context to the app's Application subclass and returns its stringProvider.
 * The cast throws ClassCastException under any other Application type, and reading LocalContext
 * means only composables can call it.
 */
@Composable
fun getAppComponent(): StringProvider =
    (LocalContext.current.applicationContext as AppLinkApplication).stringProvider
