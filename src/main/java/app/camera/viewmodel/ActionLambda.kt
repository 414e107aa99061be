package app.camera.viewmodel

import kotlinx.coroutines.CoroutineScope as A_2
import app.camera.CameraListItem

class ActionLambda(private val action: (CameraListItem) -> Unit, private val item: CameraListItem) :
    suspend (A_2) -> Unit {
    /**
     * The scope receiver is ignored; action gets the item fixed at construction.
     */
    override suspend fun invoke(scope: A_2) {
        action(item)
    }

}
