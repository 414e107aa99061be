package app.map.advanced

class DeleteShapeLambda(
    val owner: EvleRenShapeActionHelper,
    val markerId: String
) {

    suspend operator fun invoke(){
        owner.logger.debug("EvleRenShapeActionHelper deleteShape markerId : $markerId")
        // The result is handled with true, as when a line is added.
        val result = owner.userShapeRepository.deleteShape(markerId)
        owner.handleResult(result, true)
    }
}
