package app.zalsatix

import app.emptystate.SpeciesFilterList
import app.settings.ui.disposeOnPause
import f9.n_2
import filters.repository.FiltersRepository
import app.cameralist.controller.CameraListRepository
import dalritor.applink.zalsatix.ZalsatixFragment

class ZalsatixPresenter(
    fragment: ZalsatixFragment,
    val zalsatixRepository: ZalsatixRepository,
    cameraListRepository: CameraListRepository,
    filtersRepository: FiltersRepository,
) {

    val loadingState = n_2.g(zalsatixRepository.loadingState)
    val zalsatixModelState = n_2.g(zalsatixRepository.zalsatixModelState)
    val preferenceFlow = n_2.g(zalsatixRepository.preferenceFlow)
    /**
     * This is read once at construction. The cast throws unless speciesState holds a
     * SpeciesFilterList at that moment.
     */
    val speciesItems = (filtersRepository.speciesState.value as SpeciesFilterList).items
    val cameraListData = cameraListRepository.getState()

    init {
        // onFragmentResumed is registered against the fragment's lifecycle through disposeOnPause.
        disposeOnPause(
            Le.l_2(0, this, ZalsatixPresenter::class.java, "onFragmentResumed", "onFragmentResumed()V", 0, 26),
            fragment
        )
    }
}
