/*
 * Collects the gallery toolbar-highlight boolean preference, treating an unset value as false.
 */
package gallery

suspend fun GalleryFragmentController.collectToolbarHighlight() = preferenceService.prefsStore.observeBooleanPref(
    key = "PREF_USER_ENABLE_GALLERY_TOOLBAR_HIGHLIGHT",
    default = false
).collect { enableToolbar: Boolean ->
}
