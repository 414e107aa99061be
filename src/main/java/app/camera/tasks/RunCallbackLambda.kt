package app.camera.tasks

import kotlinx.coroutines.CoroutineScope

final class RunCallbackLambda(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The scope argument is unused; the action runs in the launching coroutine's context.
        action()
    }
}

/** The same launch-and-run lambda under the name the event collector uses. */
typealias LaunchCallbackLambda = RunCallbackLambda
