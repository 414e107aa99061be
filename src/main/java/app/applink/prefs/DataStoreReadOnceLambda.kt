/*
 * Reads the settings data store once, taking its first emitted value, and leaves the given
 * coroutine scope unused.
 */
package app.applink.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class DataStoreReadOnceLambda(private val owner: PreferenceService) : suspend (CoroutineScope) -> Preferences {
  override suspend fun invoke(scope: CoroutineScope): Preferences =
    with(owner) { application.dataStore.data.first() }
}
