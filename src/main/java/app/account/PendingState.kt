package app.account

/** Values of AccountRepository.pendingState: NOTHING = no pending consent fetch. */
object PendingState {
    const val NOTHING = false
}
