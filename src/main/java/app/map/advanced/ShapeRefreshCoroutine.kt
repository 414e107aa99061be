package app.map.advanced

import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of a marker list refresh after a save: the map's view model is refreshed
 * before the repository reloads the markers, as the line refresh does with [RefreshLambda].
 */
class ShapeRefreshCoroutine(private val helper: MapsMarkerSaveHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        helper.evleRenViewModel.refresh()
    }
}
