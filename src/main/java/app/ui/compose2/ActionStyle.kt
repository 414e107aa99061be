package app.ui.compose2

/** The look of an on-demand action's button: the camera card's button styles. */
typealias ActionStyle = app.buttons.ButtonStyle
