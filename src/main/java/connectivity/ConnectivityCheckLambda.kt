package connectivity

// Keeps checking connectivity until the connection is restored
internal suspend fun ConnectivityState.checkUntilConnectionRestored() {
    // When launched on the pausable dispatcher, checks stop while it is paused.
    repeatUntilConnectionRestored2()
}
