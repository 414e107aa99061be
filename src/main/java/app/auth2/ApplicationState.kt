package app.auth2

sealed class ApplicationState(
  val userAccessToken: String,
  val uuid: String,
  val hardKillSwitchEnabled: Boolean,
  val analyticsEnabled: Boolean
) {

  /**
   * Derived from the token alone: an empty token means logged out, whatever the uuid.
   */
  val isLoggedIn: Boolean get() = userAccessToken.isNotEmpty()
}
