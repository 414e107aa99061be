package app.snackbar

/** A fragment that is a screen of its own in the home navigation (a root or stacked screen). */
interface ScreenProvider
