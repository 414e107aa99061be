package app.injection

import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel
import app.cameralist.controller.CameraListRepository
import app.camerasettings.data.CameraSettingsRepository
import app.locale.StringProvider
import dagger.internal.Factory

/**
 * Builds the camera list's on-demand sheet model from its bindings, given in the
 * order of its constructor. Each get() builds a new one.
 */
class CameraOnDemandBottomSheetViewModelFactory(private vararg val bindings: javax.inject.Provider<*>) : Factory<CameraOnDemandBottomSheetViewModel> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): CameraOnDemandBottomSheetViewModel = CameraOnDemandBottomSheetViewModel(
            bindings[0].get() as StringProvider,
            bindings[1].get() as CameraSettingsRepository,
            bindings[2].get() as CameraListRepository
    )
}
