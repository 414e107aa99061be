/*
 * Suspends while collecting the camera list flow, passing each emission to onDraftPointsUpdated.
 */
package app.map.advanced

class ViewModelFlowCollector(private val host: MarkerCameraHelper) {
  suspend fun collect() {
    host.cameraListRepository.cameraListFlow.collect(host::onDraftPointsUpdated)
  }
}
