package app.sheet

import app.color.FillParent
import j0.a0_2

// Hides the sheet after notifying [view] when it is visible, otherwise shows it.
suspend fun ActionSuspendBlock(sheetState: a0_2, view: (FillParent) -> Unit) {
    val bottomSheetState = sheetState.a
    // view receives FillParent before b() runs, so the callback fires while the sheet is still
    // visible.
    when (bottomSheetState.c()) {
        true -> {
            view.invoke(FillParent)
            bottomSheetState.b()
        }
        false -> {
            bottomSheetState.a()
        }
    }
}
