package app.snackbar

/**
 * Marks a screen drawn over the default (topographic) background rather than a solid one.
 */
interface ScreenProvider
