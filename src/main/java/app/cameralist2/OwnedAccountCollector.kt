/*
 * Collects the ZalmeVex list flow, passing each value to onZalmeVexListLoaded.
 */
package app.cameralist2

class OwnedAccountCollector(private val owner: CameraListController) {
    suspend fun collectZalmeVexList() {
        owner.zalmeVexRepository.getZalmeVexListFlow().collect(owner::onZalmeVexListLoaded)
    }
}
