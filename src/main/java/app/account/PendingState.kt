package app.account

/** Values of AccountRepository.pendingState: NOTHING = no signed-in user pending. */
object PendingState {
    const val NOTHING = false
}
