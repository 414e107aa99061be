/*
 * Invokes block on each call to run; run itself never suspends.
 */
package app.camera.tasks

class RunCallbackAction(
    private val block: () -> Unit
) {
    suspend fun run() {
        block.invoke()
    }
}
