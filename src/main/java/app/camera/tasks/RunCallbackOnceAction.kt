/*
 * Invokes block on every call to run, with no suspension point.
 */
package app.camera.tasks

class RunCallbackOnceAction(
    private val block: () -> Unit
) {
    suspend fun run() {
        block.invoke()
    }
}
