package app

/**
 * The application-wide state that the form fields' file keeps a reference to (app.ui.appState);
 * no screen reads a member of it.
 */
class AppStateStore
