package app.ui

import androidx.compose.runtime.Composable
import app.locale.StringProvider

/** The app's string provider (see [getAppComponent]) under the names that the screens call it by. */
object AppStrings {
    @Composable
    fun getString(id: Int): String = getAppComponent().getString(id)
}

@Composable
fun appStrings(): StringProvider = getAppComponent()

@Composable
fun localizedStrings(): StringProvider = getAppComponent()

@Composable
fun localStrings(): StringProvider = getAppComponent()

/** The string provider under the object name that the camera controls call it by. */
object FormFields {
    @Composable
    fun getAppComponent(): StringProvider = app.ui.getAppComponent()
}
