/*
 * Bundles the line helpers of the map fragment and exposes them to EvleRenLineActionTask. It
 * registers an empty view-created callback on the fragment's lifecycle. Its own behaviour is
 * limited to redrawing lines and resetting the form, and to closing the form sheet.
 */
package app.map.ui

import app.logging.LogLevel
import app.logging.Logger2
import app.locale.StringProvider
import app.map.advanced.EvleRenLineActionHelper
import app.map.advanced.EvleRenLineDisplayHelper
import app.map.advanced.EvleRenLineFormDisplayHelper
import app.map.advanced.MeasurementHelper
import app.settings.ui.LifecycleObservers
import javax.inject.Inject
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Exposes its dependencies as public properties so EvleRenLineActionTask can reach them; only
 * the fragment stays private.
 */
class EvleRenLineController @Inject constructor(
    private val evleRenFragment: EvleRenFragment,
    val stringProvider: StringProvider,
    val evleRenViewModel: EvleRenViewModel,
    val evleRenLineDisplayHelper: EvleRenLineDisplayHelper,
    val evleRenLineFormEditHelper: EvleRenLineFormDisplayHelper,
    val evleRenLineActionHelper: EvleRenLineActionHelper,
    val evleRenMeasureHelper: MeasurementHelper
) {

    /**
     * LogLevel.NONE is passed here, and the action task reads this logger through the controller.
     */
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    init {
        // Registering happens in the constructor, so each injected controller hooks into the
        // fragment once.
        LifecycleObservers(this::onViewCreated, evleRenFragment)
    }

    private fun onViewCreated() {
    }

    fun refreshLineViews() {
        // Lines are redrawn before the form is reset; this is the action task's index 1.
        evleRenLineDisplayHelper.redrawLines()
        evleRenLineFormEditHelper.resetForm()
    }

    /** Closes the line form sheet. */
    fun hide() = evleRenLineFormEditHelper.hide()
}
