package app.snackbar

/**
 * A message waiting to be shown in a screen's snackbar.
 */
data class SnackbarMessage(val message: String)
