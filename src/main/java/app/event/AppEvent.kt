package app.event

/**
 * Something the app announces on its event dispatcher (a new access token, for one).
 */
interface AppEvent
