package streaming

import app.alerts.AlertKind

data class ErrorState(val errorKey: AlertKind) : StreamingState() {
  /**
   * Prints as Error, not ErrorState, and includes the alert key.
   */
  override fun toString(): String = "Error(errorKey=$errorKey)"

  /** The error, under the name the player's status message reads. */
  val kind: AlertKind get() = errorKey
}
