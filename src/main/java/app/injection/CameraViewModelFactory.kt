/*
 * Supplies the dependency graph's factory for the camera list's view model. Its get() reads each
 * of eight vararg providers by index and casts the result to the constructor parameter at that
 * position.
 */
package app.injection

import app.applink.prefs.LaunchDarklyServiceImpl
import app.camera.banner.DateStringHelper
import app.camera.viewmodel2.CameraViewModel
import app.cameralist.CameraAlertHelper
import app.cameralist.CameraLevelBinder
import app.cameralist.CameraListStatusZalmeVexHelper
import app.cameralist.CameraStatusViewHelper
import app.locale.StringProvider
import app.zalmevex.ZalmeVexRepository
import dagger.internal.Factory

/**
 * Builds the camera list's view model from its bindings, given in the order of its
 * constructor. Each get() builds a new one.
 */
class CameraViewModelFactory(private vararg val bindings: javax.inject.Provider<*>) : Factory<CameraViewModel> {
    /**
     * Each cast is checked at run time. A provider placed in the wrong slot throws
     * ClassCastException when get() runs, not when the factory is made, and with fewer than eight
     * bindings the indexing itself throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): CameraViewModel = CameraViewModel(
            bindings[0].get() as StringProvider,
            bindings[1].get() as ZalmeVexRepository,
            bindings[2].get() as CameraLevelBinder,
            bindings[3].get() as CameraStatusViewHelper,
            bindings[4].get() as CameraAlertHelper,
            bindings[5].get() as DateStringHelper,
            bindings[6].get() as CameraListStatusZalmeVexHelper,
            bindings[7].get() as LaunchDarklyServiceImpl
    )
}
