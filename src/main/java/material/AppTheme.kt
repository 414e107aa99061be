/*
 * Copies the fifteen material3 Typography styles into plain fields of AppTheme, so Java can read
 * them as fields. It also holds one static composition local whose default AppTheme is built from
 * ComposeStyles.typography wherever no provider sets another. Java code first reads the local's
 * current value, then one of its fields.
 */
package material

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import app.theme.ComponentStyles

/** The app's text styles as fields, for Java that reads them from [AppThemeLocal.localTheme]. */
class AppTheme(typography: Typography) {
    /**
     * The styles are copied once, at construction. A different Typography needs a new AppTheme and
     * must be provided again to reach readers.
     */
    @JvmField val displayLarge: TextStyle = typography.displayLarge
    @JvmField val displayMedium: TextStyle = typography.displayMedium
    @JvmField val displaySmall: TextStyle = typography.displaySmall
    @JvmField val headlineLarge: TextStyle = typography.headlineLarge
    @JvmField val headlineMedium: TextStyle = typography.headlineMedium
    @JvmField val headlineSmall: TextStyle = typography.headlineSmall
    @JvmField val titleLarge: TextStyle = typography.titleLarge
    @JvmField val titleMedium: TextStyle = typography.titleMedium
    @JvmField val titleSmall: TextStyle = typography.titleSmall
    @JvmField val bodyLarge: TextStyle = typography.bodyLarge
    @JvmField val bodyMedium: TextStyle = typography.bodyMedium
    @JvmField val bodySmall: TextStyle = typography.bodySmall
    @JvmField val labelLarge: TextStyle = typography.labelLarge
    @JvmField val labelMedium: TextStyle = typography.labelMedium
    @JvmField val labelSmall: TextStyle = typography.labelSmall
}

/** The composition's [AppTheme]: the app's typography (ComponentStyles) unless a screen provides another. */
object AppThemeLocal {
    /**
     * This is a static local. Providing another AppTheme recomposes the whole content under the
     * provider, not only the places that read it. That suits a value that seldom changes.
     */
    @JvmField val localTheme: ProvidableCompositionLocal<AppTheme> =
        staticCompositionLocalOf { AppTheme(ComponentStyles.typography) }
}
