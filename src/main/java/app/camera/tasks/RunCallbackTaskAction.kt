/*
 * Calls block each time run is invoked; nothing here suspends.
 */
package app.camera.tasks

class RunCallbackTaskAction(
    private val block: () -> Unit
) {
    suspend fun run() {
        block.invoke()
    }
}
