package navigation

/**
 * The screen that hosts the message center; a notification's click leads through it to the
 * camera that the notification is about.
 */
interface MessageCenterNavigationDelegate
