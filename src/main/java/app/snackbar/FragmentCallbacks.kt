package app.snackbar

/**
 * Marks a screen that keeps the window background the home activity gives it.
 */
interface FragmentCallbacks
