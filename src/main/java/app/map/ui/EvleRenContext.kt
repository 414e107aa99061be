/*
 * Wires the map fragment's marker form to its helpers. The constructor collects the fragment, the
 * string provider, the marker helpers and the view model. A callback registered at construction
 * later attaches MapsMarkerSaveAction objects to the form's delete, cancel and save buttons and to
 * the creation helper's hidden hook; each object holds this context and an action code.
 */
package app.map.ui

import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.advanced.CustomLabelHelper
import app.map.advanced.MapsMarkerEditHelper
import app.map.advanced.MapsMarkerSaveHelper
import app.map.advanced.MapsMarkerTypeHelper
import app.map.advanced.MarkerCreationHelper
import app.settings.ui.LifecycleObservers
import app.settings.ui.setClickListener
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenContext(
    val fragment: EvleRenFragment,
    internal val stringProvider: StringProvider,
    internal val mapBoxMarkerCreationHelper: MarkerCreationHelper,
    internal val mapsMarkerEditHelper: MapsMarkerEditHelper,
    internal val mapsMarkerTypeHelper: MapsMarkerTypeHelper,
    internal val mapsMarkerCustomLabelHelper: CustomLabelHelper,
    internal val mapsMarkerActionHelper: MapsMarkerSaveHelper,
    internal val evleRenViewModel: EvleRenViewModel
) {
    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)


    init {
        // The fragment's binding is touched only inside onViewCreated, so the button wiring waits
        // for that callback instead of running in the constructor.
        LifecycleObservers.addOnCreateObserver(this::onViewCreated, fragment)
    }

    private fun onViewCreated() {
        // The form's buttons and its hidden state (MapsMarkerSaveAction: 0 delete, 1 cancel,
        // 2 save, 3 the sheet hidden).
        mapBoxMarkerCreationHelper.onHidden = MapsMarkerSaveAction(this, 3)
        fragment.binding.mapsMarkerformInclude.apply {
            mapsMarkerformDelete.setClickListener(MapsMarkerSaveAction(this@EvleRenContext, 0))
            mapsMarkerformCancel.setClickListener(MapsMarkerSaveAction(this@EvleRenContext, 1))
            mapsMarkerformSave.setClickListener(MapsMarkerSaveAction(this@EvleRenContext, 2))
        }
    }
}
