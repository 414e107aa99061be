/*
 * Observes the universal-filters string preference and collects it after passing it through
 * distinctCollectLambda.
 */
package gallery

import app.ui2.distinctCollectLambda

suspend fun GalleryRepository.collectUniversalFilters() = preferenceService.prefsStore.observeStringPref(
    key = "PREF_GALLERY_UNIVERSAL_FILTERS",
    default = ""
).distinctCollectLambda().collect {

}
