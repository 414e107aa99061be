package app.compose.lambda

/** What the bottom sheet of the communications screen shows. */
enum class NavigationScreen {
    /** The question whether to leave the screen without saving or to stay. */
    LEAVE_OR_STAY_SCREEN,

    /** The confirmation shown once marketing e-mails have been turned off. */
    CONFIRMATION_SCREEN
}

/** The name under which the communications view model holds the sheet's content. */
typealias SheetContentType = NavigationScreen
