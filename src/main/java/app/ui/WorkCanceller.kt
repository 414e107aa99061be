package app.ui

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl

/**
 * Cancels a WorkManager work item and any work items that depend on it.
 *
 * It performs the following steps:
 *
 * 1. Retrieves the work database and data access objects (DAOs) for work specifications and
 *    dependencies.
 * 2. Initializes a work stack with the target work's ID.
 * 3. Iteratively processes the work stack:
 *    - Retrieves the current work item's state.
 *    - If the work is not already succeeded or failed, it is marked as cancelled.
 *    - Retrieves all work items that depend on the current work item and adds them to the stack.
 * 4. Once all related work items have been marked as cancelled, the target work is stopped in
 *    the processor and cancelled in every scheduler.
 */
fun WorkManagerImpl.cancelWorkRecursively(workId: String) {
    val workDatabase = this@cancelWorkRecursively.workDatabase
    val workSpecDao = workDatabase.workSpecDao()
    val dependencyDao = workDatabase.dependencyDao()

    val workStack = mutableListOf<String>()
    workStack.add(workId)

    while (workStack.isNotEmpty()) {
        // removeLast makes the walk depth-first. The order does not matter because every dependent
        // reachable from workId is visited.
        val currentWorkId = workStack.removeLast()
        val state = workSpecDao.getState(currentWorkId)
        // Finished work keeps its SUCCEEDED or FAILED state, yet its dependents are still pushed
        // and cancelled.
        if (state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED) {
            // Do not mark SUCCEEDED or FAILED workers as cancelled
        } else {
            workSpecDao.setCancelledState(currentWorkId)
        }
        workStack.addAll(dependencyDao.getDependentWorkIds(currentWorkId))
    }

    // Stop the running work and remove it from every scheduler
    this@cancelWorkRecursively.processor.stopAndCancelWork(workId, WorkInfo.STOP_REASON_CANCELLED_BY_APP)
    // Only workId itself is stopped and unscheduled here; dependents only have their stored state
    // set to cancelled.
    this@cancelWorkRecursively.schedulers.forEach { it.cancel(workId) }
}
