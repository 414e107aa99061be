/*
 * Deletes the shape with the given marker id through the owner's repository and passes the result
 * on to the owner's handler. It can also be handed to a coroutine launcher as its block.
 */
package app.map.advanced

import kotlinx.coroutines.CoroutineScope

class DeleteShapeLambda(
    val owner: EvleRenShapeActionHelper,
    val markerId: String
) : suspend (CoroutineScope) -> Unit {
    /** Runs as a coroutine body: the launching scope's block. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()


    suspend operator fun invoke(){
        owner.logger.debug("EvleRenShapeActionHelper deleteShape markerId : $markerId")
        val result = owner.userShapeRepository.deleteShape(markerId)
        owner.handleResult(result, true)
    }
}
