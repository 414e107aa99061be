package applink

/**
 * Marks a screen that the app's own activities host.
 */
interface AppLinkHost
