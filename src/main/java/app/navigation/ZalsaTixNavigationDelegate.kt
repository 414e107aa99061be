package app.navigation

/**
 * What the camera picker dialogs are given to navigate with: the home screen's director.
 */
interface ZalsaTixNavigationDelegate
