package app.cameralist

/** A camera's connection as a card shows it: its text and its icon (a drawable id). */
data class ConnectionStatus(val text: String, val icon: Int)
