/*
 * Turns the gallery column-count preference into a Flow that emits the current count, then emits
 * again after each change to that preference key.
 */
package dalritor.applink.gallery.tabfragments.owned

import android.content.SharedPreferences
import app.applink.prefs.PREF_GALLERY_NUMBER_OF_COLUMN
import app.callbacks.GalleryOwnedFragmentController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The owned gallery's layout: the grid's column count now, then after each change of it. */
internal fun GalleryOwnedFragmentController.getLayoutFlow(): Flow<Int> = callbackFlow {
    val prefs = preferenceService.persistentPrefs
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == PREF_GALLERY_NUMBER_OF_COLUMN) trySend(preferenceService.galleryColumnCount)
    }
    // Sent before the listener is registered, so a collector gets a value without waiting for a
    // change.
    trySend(preferenceService.galleryColumnCount)
    prefs.registerOnSharedPreferenceChangeListener(listener)
    // Keeps the flow open until the collector cancels, then unregisters the listener.
    awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}
