/*
 * Exposes the repository's mutable loading, model and preference states as read-only StateFlows.
 * Species filter items and camera list state are taken once at construction. An action bound to
 * onFragmentResumed is registered with the fragment through disposeOnPause.
 */
package app.zalsatix

import app.emptystate.SpeciesFilterList
import app.settings.ui.disposeOnPause
import kotlinx.coroutines.flow.asStateFlow
import app.injection2.IndexedActionReference
import filters.repository.FiltersRepository
import app.cameralist.controller.CameraListRepository
import dalritor.applink.zalsatix.ZalsatixFragment

class ZalsatixPresenter(
    fragment: ZalsatixFragment,
    val zalsatixRepository: ZalsatixRepository,
    cameraListRepository: CameraListRepository,
    filtersRepository: FiltersRepository,
) {

    val loadingState = zalsatixRepository.loadingState.asStateFlow()
    val zalsatixModelState = zalsatixRepository.zalsatixModelState.asStateFlow()
    val preferenceFlow = zalsatixRepository.preferenceFlow.asStateFlow()
    /**
     * The cast throws ClassCastException unless speciesState holds a SpeciesFilterList at
     * construction, and the items come from that value alone.
     */
    val speciesItems = (filtersRepository.speciesState.value as SpeciesFilterList).items
    val cameraListData = cameraListRepository.getState()

    // The repository under the names that the resume action (IndexedActionReference 26) and the
    // filter callbacks (SettingsChangeReference 13) read.
    val repository: ZalsatixRepository get() = zalsatixRepository
    val filterUseCase: ZalsatixRepository get() = zalsatixRepository

    init {
        disposeOnPause(
            IndexedActionReference(0, this, ZalsatixPresenter::class.java, "onFragmentResumed", "onFragmentResumed()V", 0, 26)::invoke,
            fragment
        )
    }
}
