package app.compose.lambda

/** Which sheet the communications screen shows: the leave-or-stay question or the confirmation. */
enum class SheetContentType {
    LEAVE_OR_STAY_SCREEN,
    CONFIRMATION_SCREEN,
}
