package app.map.advanced

class DeleteMarkerCoroutine(private val owner :MapsMarkerSaveHelper, private val markerId : String) {

    suspend fun deleteMarker(){
        owner.logger.debug("MapsMarkerSaveHelper deleteMarker markerId : $markerId")
        // Errors and UI feedback for the deletion are left to the owner.
        owner.handleResult(owner.userMarkerRepository.deleteMarker(markerId),true)
    }
}
