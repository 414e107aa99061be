package app.camera.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The modifier of the modal bottom sheets' content: the sheet's full width. */
object ModalSheetDefaults {
    fun sheetModifier(): Modifier = Modifier.fillMaxWidth()

    fun modifier(): Modifier = sheetModifier()
}

/** The sheets' content modifier, as the onboarding sheet names it. */
fun sheetModifier(): Modifier = ModalSheetDefaults.sheetModifier()
