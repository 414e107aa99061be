/*
 * Opens the marker editor for one LineRendererConfig on a map view and its point annotation
 * manager. It then hands the same config to the marker type helper and releases the owning
 * controller. The mode is read in invoke, but mode 0 and every other mode run the same three steps
 * in the same order.
 */
package app.map.ui;

import app.map.advanced.MapsMarkerTypeHelper;
import app.map.advanced.MarkerBottomSheetHelper;
import app.ui6.LineRendererConfig;

import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapAnnotationAction implements Function0 {
    public final int mode;
    public final MapsMarkerDisplayController owner;
    public final MapView mapView;
    public final PointAnnotationManager annotationManager;
    public final LineRendererConfig content;

    public MapAnnotationAction(MapsMarkerDisplayController mapsMarkerDisplayController, MapView mapView,
                               PointAnnotationManager pointAnnotationManager, LineRendererConfig lineRendererConfig,
                               int n2) {
        this.mode = n2;
        this.owner = mapsMarkerDisplayController;
        this.mapView = mapView;
        this.annotationManager = pointAnnotationManager;
        this.content = lineRendererConfig;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            default:
                return this.openEditorDefault();
            case 0:
        }
        return this.openEditor();
    }

    private final Unit openEditor() {
        MapsMarkerDisplayController mapsMarkerDisplayController = this.owner;
        // Passes this action's map view, annotation manager and content to the owner's edit
        // helper. The remaining arguments are null, apart from two fixed booleans and a fixed int.
        MarkerBottomSheetHelper.showBottomSheet(mapsMarkerDisplayController.mapsMarkerEditHelper, this.mapView, this.annotationManager, null, null, this.content, true, false, null, null, null, null, null, 4044);
        MapsMarkerTypeHelper mapsMarkerTypeHelper = mapsMarkerDisplayController.mapsMarkerTypeHelper;
        // The content is stored as the pending selection before setMarkerTypeSpinner runs, so that
        // call already finds this config in place.
        mapsMarkerTypeHelper.pendingSelection = this.content;
        mapsMarkerTypeHelper.setMarkerTypeSpinner();
        // release() comes last, after both helpers have been given the content.
        this.owner.release();
        return Unit.INSTANCE;
    }

    private final Unit openEditorDefault() {
        MapsMarkerDisplayController mapsMarkerDisplayController = this.owner;
        MarkerBottomSheetHelper.showBottomSheet(mapsMarkerDisplayController.mapsMarkerEditHelper, this.mapView, this.annotationManager, null, null, this.content, true, false, null, null, null, null, null, 4044);
        MapsMarkerTypeHelper mapsMarkerTypeHelper = mapsMarkerDisplayController.mapsMarkerTypeHelper;
        mapsMarkerTypeHelper.pendingSelection = this.content;
        mapsMarkerTypeHelper.setMarkerTypeSpinner();
        this.owner.release();
        return Unit.INSTANCE;
    }
}
