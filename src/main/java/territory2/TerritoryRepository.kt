/*
 * Fetches a country's territory list from the network service and converts it with a storage
 * helper. validationState reports whether the most recent conversion failed.
 */
package territory2

import app.logging.LogLevel
import app.logging.Logger2
import app.model.RequestStatus
import app.storage.StorageHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import dalritor.applink.base.model.InvalidDataException
import territory.TerritoryList
import territory.TerritoryNone
import territory3.TerritoryNetworkService

class TerritoryRepository(
    val territoryNetworkService: TerritoryNetworkService,
    val territoryListModelAssembler: StorageHelpers
) {

    val validationState = MutableStateFlow(RequestStatus.VALID)
    val logger : Logger2 = Logger2(LogLevel.NONE, false, 0)

    suspend fun getTerritoryList(
        countryCode : String
    ): TerritoryList {
        logger.debug("TerritoryRepository getTerritoryList START countryCode:" + countryCode)
        // Resets the state to VALID at the start of each request, so an ERROR from an earlier call
        // does not persist.
        validationState.value = RequestStatus.VALID
        // Exceptions thrown by the network call are not caught here; they reach the caller and
        // leave validationState at VALID.
        val territoryListDo = territoryNetworkService.getTerritoryList2(countryCode)
        var territoryList : TerritoryList = TerritoryNone
        try {
            territoryList = StorageHelpers.buildTerritoryList(territoryListDo)
        } catch (ide : InvalidDataException ) {
            // On invalid data the caller gets TerritoryNone, and the state flow reports
            // ERROR.
            validationState.value = RequestStatus.ERROR
        }
        logger.debug("TerritoryRepository getTerritoryList END countryCode:" + countryCode + " result:" + territoryList.territories.size )
        return territoryList
    }
}
