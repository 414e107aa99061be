/*
 * Sets the hard kill switch in the shared state and keeps the token, uuid and analytics flag. It
 * publishes only when the flag actually changes.
 */
package app.auth2

class HardKillSwitchUpdater(
  private val provider: ApplicationContextProvider,
  private val enabled: Boolean
) {

  suspend operator fun invoke() {
    val currentValue = provider.currentState().hardKillSwitchEnabled
    provider.logger.d("ApplicationContextProvider hardKillSwitchIsEnabled currentValue:$currentValue")
    if (currentValue != enabled) {
      // When the state is signed out, the republished state keeps a blank uuid.
      provider.currentState().also { currentState ->
        provider.publish(
          if (currentState.userAccessToken.isEmpty()) AuthSessionImpl(
            currentState.userAccessToken,
            "",
            enabled,
            currentState.analyticsEnabled
          )
          else MainAuthSession(
            currentState.userAccessToken,
            currentState.uuid,
            enabled,
            currentState.analyticsEnabled
          )
        )
      }
    }
  }
}
