package app.camera.ui

/** What the streaming popup tells before a camera's live stream starts. */
interface StreamingPopupState
