package app.compose.wrappers

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.AppTypography

/** The app's material3 theme for composables set into views: its dark palette and typography. */
@Composable
fun AppCenterTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppColors.primary,
            onPrimary = AppColors.onPrimary,
            background = AppColors.background,
            surface = AppColors.panelBackground,
            error = AppColors.error,
        ),
        typography = AppTypography,
        content = content,
    )
}
