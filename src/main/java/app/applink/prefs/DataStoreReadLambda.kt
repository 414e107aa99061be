/*
 * Reads one snapshot of the settings data store by taking its first emitted value, ignoring the
 * passed scope.
 */
package app.applink.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class DataStoreReadLambda(private val owner: PreferenceService) : suspend (CoroutineScope) -> Preferences {
  override suspend fun invoke(scope: CoroutineScope): Preferences =
    with(owner) { application.dataStore.data.first() }
}
