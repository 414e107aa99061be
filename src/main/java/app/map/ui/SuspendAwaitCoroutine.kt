package app.map.ui

import app.textfield.PageState

// Suspends until the sheet state holder has settled.
internal suspend fun suspendAwaitCoroutine(session: PageState) {
    // Suspends the caller until awaitSettled returns, with no timeout.
    session.sheetStateHolder.awaitSettled()
}
