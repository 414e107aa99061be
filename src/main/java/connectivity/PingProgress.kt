package connectivity

/** A reconnect attempt: [isActive] while its ping to the server runs. */
data class PingProgress(val isActive: Boolean)
