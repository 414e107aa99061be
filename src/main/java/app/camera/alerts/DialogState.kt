package app.camera.alerts

/** Where the player's confirm dialog stands: not shown, asking, or confirmed. */
enum class DialogState { HIDDEN, QUESTION, CONFIRMED }
