/*
 * Prepares the shape-form bottom sheet and then hands off to the shared marker bottom-sheet logic
 * in MarkerBottomSheetHelper. onMarkerCleared attaches the form layout as the sheet.
 * showBottomSheet first resets the name field to the default shape name, enables saving through
 * the label helper, sets the title and button texts and shows or hides buttons. It then forwards
 * every argument unchanged to the superclass. The name field is reached through the label helper's
 * fragment binding, while the other form views use this helper's own fragment binding.
 */
package app.map.advanced

import dalritor.applink.R
import android.view.View
import app.locale.StringProvider
import app.maps.model.ParcelLineModel
import app.maps.model.UserShapeModel
import app.ui6.LatLngSource
import app.ui6.LineRendererConfig
import app.ui6.LineStyleConfig
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import dalritor.applink.maps.mapbox.EvleRenFragment

class EvleRenShapeFormDisplayHelper2(
    fragment: EvleRenFragment,
    val stringProvider: StringProvider,
    val customShapeCustomLabelHelper: MapsShapeCustomLabelHelper,
    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper
) : MarkerBottomSheetHelper(fragment, evleRenMarkerDisplayHelper) {

    /**
     * Each time this override runs, it attaches the shape form's root layout to the bottom sheet
     * through attachBottomSheet.
     */
    override fun onMarkerCleared() {
        logger.log("EvleRenShapeFormDisplayHelper onViewCreated")
        val shapeForm = fragment.binding.mapsShapeformInclude
        attachBottomSheet(shapeForm.mapsShapeformLayout)
    }

    /** Puts the name field back to the default shape name that the sheet opens with. */
    fun resetLabel() {
        customShapeCustomLabelHelper.fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt
            .setText(stringProvider.getString(R.string.my_shape))
    }

    /**
     * The form views are set up before super.showBottomSheet is called. The delete button is
     * hidden here whatever isDeleteButtonVisible holds, and that flag is only passed on.
     */
    override fun showBottomSheet(
        mapView: MapView,
        mapEventPointAnnotationManager: PointAnnotationManager?,
        mapsLineStyleConfig: LineStyleConfig?,
        currentGeoJsonCollectionFeature: LatLngSource?,
        onSaveLine: LineRendererConfig?,
        isCurveMode: Boolean,
        isDeleteButtonVisible: Boolean,
        offsetUiPoints: List<Any>?,
        userMarkerResp: UserShapeModel?,
        mapModeSwitcherClickHandleListener: List<@kotlin.jvm.JvmSuppressWildcards Any>?,
        parcelLineModel: ParcelLineModel?,
        initialListener: Double?
    ) {
        val binding = fragment.binding.mapsShapeformInclude

        val defShapeName = stringProvider.getString(R.string.my_shape)
        // Every show resets the name to the default, so a name typed in an earlier session does
        // not carry over. It is the same text that resetLabel sets.
        customShapeCustomLabelHelper.fragment.binding.mapsShapeformInclude.mapsShapeformCustomLabelEt.setText(defShapeName)
        // Save is enabled up front, to match the freshly set default name.
        customShapeCustomLabelHelper.setSaveEnabled(true)

        binding.mapsShapeformTitle.text = stringProvider.getString(R.string.shape)
        binding.mapsShapeformSave.text = stringProvider.getString(R.string.done)
        binding.mapsShapeformDelete.visibility = View.GONE
        binding.mapsShapeformCancel.visibility = View.VISIBLE

        super.showBottomSheet(
            mapView, mapEventPointAnnotationManager, mapsLineStyleConfig,
            currentGeoJsonCollectionFeature, onSaveLine, isCurveMode,
            isDeleteButtonVisible, offsetUiPoints, userMarkerResp,
            mapModeSwitcherClickHandleListener, parcelLineModel, initialListener
        )
    }
}
