package app.navigation

/**
 * What the weather screen is given to navigate with: the home screen's director.
 */
interface AppNavigator
