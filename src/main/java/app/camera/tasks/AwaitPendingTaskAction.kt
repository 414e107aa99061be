package app.camera.tasks

import app.groupactions.GroupActionHandler

class AwaitPendingTaskAction(
    private val task: GroupActionHandler
) {
    suspend fun run() {
        // Suspends run until the handler's await returns; nothing is returned.
        task.await()
    }
}
