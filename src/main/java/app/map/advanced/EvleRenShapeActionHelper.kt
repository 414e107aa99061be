/*
 * Finishes shape saves after a network call and runs the map view's load callbacks. handleResult
 * turns a NetworkResult into UI work: on success it may rename the draft shape, queue it for a
 * local refresh and refresh the group's shape list; on failure it shows an error popup. Each
 * branch hides the loading overlay. The rename, the refresh queueing and the popup run on the main
 * dispatcher, while the list refresh runs in the caller's context. Until inject is called,
 * loadActions has nothing to run.
 */
package app.map.advanced

import app.api.provider.ErrorType
import app.api.provider.NetworkErrorData
import app.api.provider.NetworkResult
import app.api.provider.NetworkSuccessData
import app.camera.banner.LoadingOverlayHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.ui.EvleRenViewModel
import app.maps.repository.UserShapeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.maps.R
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenShapeActionHelper(
    val fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val mapsShapeCreationHelper: EvleRenShapeFormDisplayHelper2,
    private val evleRenShapeFormEditHelper: EvleRenShapeFormDisplayHelper,
    val viewModel: EvleRenViewModel,
    private val mapsShapeCustomLabelHelper: MapsShapeCustomLabelHelper,
    val userShapeRepository: UserShapeRepository,
    val evleRenViewModel: EvleRenViewModel,
) {
    val logger : Logger2 = Logger2(LogLevel.NONE, false, 0)

    suspend fun handleResult(result: NetworkResult<*>, updateLabel: Boolean) {
        when (result) {
            is NetworkSuccessData<*> -> {
                // Without a label update, success only hides the overlay; nothing is renamed or
                // refreshed.
                if(!updateLabel){
                    setLoadingVisible(false)
                    return
                }
                updateShapeLabel()
                withContext(Dispatchers.Main) {
                    // Queues the draft shape by its draft id for a local refresh; the other two
                    // arguments are null.
                    userShapeRepository.insertLocallyShapeToRefresh(
                        null,
                        viewModel.shapeDraftId,
                        null
                    )
                }
                setLoadingVisible(false)
            }

            else -> {
                // Every non-success result is read as NetworkErrorData; both error states hide the
                // overlay and show the same popup, differing only in the debug line.
                val networkErrorState = (result as NetworkErrorData<*>).state
                when (networkErrorState) {
                    ErrorType.INVALID_JSON -> {
                        logger.debug("EvleRenShapeActionHelper handleResult INVALID_JSON")
                        setLoadingVisible(false)
                        withContext(Dispatchers.Main) {
                            SpPopUpManager.showOopsPopUp(
                                fragment, stringProvider.getString(R.string.oops_something_went_wrong_sub),
                                stringProvider.getString(R.string.oops_something_went_wrong)
                            )
                        }
                    }

                    else -> {
                        logger.debug("EvleRenShapeActionHelper handleResult Connection error")
                        setLoadingVisible(false)
                        withContext(Dispatchers.Main) {
                            SpPopUpManager.showOopsPopUp(
                                fragment, stringProvider.getString(R.string.oops_something_went_wrong_sub),
                                stringProvider.getString(R.string.oops_something_went_wrong)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Renames the draft shape to the form's current custom label on the main dispatcher, then
     * refreshes the shape list of the group selected in the view model, passing a null id when no
     * group is selected.
     */
    suspend fun updateShapeLabel() {
        withContext(Dispatchers.Main) {
            userShapeRepository.updateFinalizedShapeName(
                viewModel.shapeDraftId,
                mapsShapeCustomLabelHelper.getCustomLabel()
            )
        }
        val selectedGroup = evleRenViewModel.state.value.selectedGroup
        val selectedGroupId = selectedGroup?.id
        userShapeRepository.refreshUserShapeList(selectedGroupId)
    }

    /**
     * handleResult calls this with false on each branch to take down the overlay.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            baseLoadingOverlayHelper.showLoading()
        } else {
            baseLoadingOverlayHelper.hideLoadingIfVisible()
        }
    }

    /** What runs when the map's view is ready, and what hears of a failure there ([inject]). */
    private var loadCallbacks: List<() -> Unit> = emptyList()
    /**
     * Both lists start empty, so loadActions does nothing before inject.
     */
    private var errorHandlers: List<(Throwable) -> Unit> = emptyList()

    /** Takes the view's error handlers and load callbacks, replacing those held before. */
    fun inject(errorHandlers: List<(Throwable) -> Unit>, loadCallbacks: List<() -> Unit>) {
        this.errorHandlers = errorHandlers
        this.loadCallbacks = loadCallbacks
    }

    /** Runs the load callbacks in turn; a callback that fails is handed to every error handler. */
    fun loadActions() {
        // A failing callback does not stop the loop; later callbacks still run after the error
        // handlers have seen the exception. Only Exception is caught, so other Throwables leave
        // the loop.
        for (callback in loadCallbacks) {
            try {
                callback()
            } catch (e: Exception) {
                logger.debug("EvleRenShapeActionHelper loadActions $e")
                errorHandlers.forEach { it(e) }
            }
        }
    }
}
