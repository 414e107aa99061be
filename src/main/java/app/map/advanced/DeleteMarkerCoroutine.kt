/*
 * Deletes one marker as a coroutine body: invoke ignores the scope, has the owner's repository
 * delete markerId and hands the result to owner.handleResult with true.
 */
package app.map.advanced

import kotlinx.coroutines.CoroutineScope

class DeleteMarkerCoroutine(private val owner :MapsMarkerSaveHelper, private val markerId : String) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = deleteMarker()


    suspend fun deleteMarker(){
        owner.logger.debug("MapsMarkerSaveHelper deleteMarker markerId : $markerId")
        owner.handleResult(owner.userMarkerRepository.deleteMarker(markerId),true)
    }
}
