package app.auth2

/**
 * Open, not sealed: its subclasses are Java classes.
 */
abstract class ApplicationState(
  @JvmField val userAccessToken: String,
  @JvmField val uuid: String,
  @JvmField val hardKillSwitchEnabled: Boolean,
  val analyticsEnabled: Boolean
) {

  /**
   * Derived from the token alone: an empty token means logged out, whatever the uuid.
   */
  val isLoggedIn: Boolean get() = userAccessToken.isNotEmpty()

  /** The signed-in user's uuid, as most callers name it. */
  val userId: String get() = uuid
}
