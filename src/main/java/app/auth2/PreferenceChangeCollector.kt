/*
 * Receives each new value from a watched preference and turns it into a new auth state, published
 * through the provider. The preferenceKind set at construction decides whether the values are
 * access tokens or user uuids. The other fields are copied from the current state.
 */
package app.auth2

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class PreferenceChangeCollector(
  val provider: ApplicationContextProvider,
  // 0 collects access token changes, any other value collects user uuid changes
  val preferenceKind: Int
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    // This stops at once if the watching coroutine was cancelled, before any state is read or
    // published.
    coroutineContext.ensureActive()
    when (preferenceKind) {
      0 -> {
        provider.logger.d("ApplicationContextProvider onUserAccessTokenChanged accessToken:${if (value.isEmpty()) "" else "***"}")
        val currentState = provider.currentState()
        // An empty token always gives a signed-out session with a blank uuid; publish treats that
        // as logout if a MainAuthSession was current.
        provider.publish(
          if (value.isEmpty()) AuthSessionImpl(
            value,
            "",
            currentState.hardKillSwitchEnabled,
            currentState.analyticsEnabled
          ) else
            MainAuthSession(
              value,
              currentState.uuid,
              currentState.hardKillSwitchEnabled,
              currentState.analyticsEnabled
            )
        )
      }
      else -> {
        provider.logger.d("ApplicationContextProvider onUserUidChanged userUID:$value")
        val currentState = provider.currentState()
        val currentAccessToken = currentState.userAccessToken
        // A uuid change while signed out is dropped: the state is republished with a blank uuid.
        provider.publish(
          if (currentAccessToken.isEmpty()) AuthSessionImpl(
            currentAccessToken,
            "",
            currentState.hardKillSwitchEnabled,
            currentState.analyticsEnabled
          ) else
            MainAuthSession(
              currentAccessToken,
              value,
              currentState.hardKillSwitchEnabled,
              currentState.analyticsEnabled
            )
        )
      }
    }
  }
}
