package app.snackbar

/**
 * A screen fragment of the app's own that takes part in the home screen's fragment callbacks
 * (its dependencies injected on attach); home treats other fragments as outside screens.
 */
interface FragmentCallbacks
