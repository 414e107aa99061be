/*
 * Wraps an action and its list item as a suspending block that ignores its coroutine scope.
 */
package app.camera.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.camera.CameraListItem

class ActionLambda(private val action: (CameraListItem) -> Unit, private val item: CameraListItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action(item)
    }

}
