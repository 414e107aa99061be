/*
 * Ties collection of the free-trial popup flow to the owner activity's lifecycle by running
 * BelnoLinLambda whenever it is at least STARTED.
 */
package app.camera.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

final class LifecycleCollectLambda(private val owner: HomeActivityController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val lifecycle = owner.activity.lifecycle

        // The block is cancelled when the lifecycle falls below STARTED and restarted when it is
        // STARTED again. This call suspends until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED,
            BelnoLinLambda(owner)
        )
    }
}
