/*
 * Forces a network device refresh first, then refreshes the ZalmeVex list.
 */
package app.cameralist2

class OwnedStartupLoader(private val owner: CameraListController) {
    suspend fun loadStartupData() {
        owner.deviceRepository.refreshFromTheNetwork(force = true)
        owner.zalmeVexRepository.refreshZalmeVexList()
    }
}
