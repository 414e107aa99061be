package app.settings.ui

/**
 * What the photo viewer's preview flipper keeps while a preview-only video page cycles its
 * frames: the page's holder, whether the HD preview button may show once it stops, and how many
 * cycles have run.
 */
class FlipState(val holder: Any, val showHdPreview: Boolean) {
    var flipCount: Int = 0
}
