package app.map.ui

import app.textfield.PageState

// Suspends until the sheet state holder has collapsed.
internal suspend fun suspendLoadCoroutine(session: PageState) {
    // Suspends the caller until awaitCollapsed returns, with no timeout.
    session.sheetStateHolder.awaitCollapsed()
}
