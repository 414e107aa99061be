/*
 * Resets the owner's shape creation helper.
 */
package app.map.advanced

class ResetLambda(
    private val owner: EvleRenShapeActionHelper,
) {
    suspend fun invokeSuspend() {
        owner.mapsShapeCreationHelper.reset()
    }
}
