/*
 * Adds the parcel fill and border layers on the "regrid-parcels" source once a style is loaded.
 * Where they go depends on aboveAnnotationLayers: either above the point annotations, or below the
 * user location layer. Layer ids are fixed, so the listener can be attached again without adding
 * duplicates.
 */
package app.map.advanced

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer

class ParcelStyleLoadedListener(
    val parcelHelper: EvleRenStyleHelper,
    val aboveAnnotationLayers: Boolean
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {

        // A style that already has either parcel layer is left as it is, so adding a layer with an
        // id that exists never happens.
        if(style.styleLayerExists("parcel-fill") || style.styleLayerExists("parcel-borders")) {
            return
        }

        if(aboveAnnotationLayers) {
            style.addLayerAbove(
                fillLayer(layerId = "parcel-fill", sourceId = "regrid-parcels") {

                },
                "vosker-point-annotation-layer"
            )

            // The borders go above the fill, so the outlines are drawn over the filled areas.
            style.addLayerAbove(
                lineLayer("parcel-borders", "regrid-parcels", LayerDslConfigurator(parcelHelper, 0)),
                "parcel-fill"
            )

            val parcelLayerId = "parcel-borders"
            val layersToMoveAbove = listOf("vosker-inprogress-circle-layer", "vosker-inprogress-polyline-layer", "vosker-inprogress-polygon-layer")

            for (layerId in layersToMoveAbove) {
                if (style.styleLayerExists(layerId)) {
                    // Each in-progress drawing layer that exists is moved above the borders, so a
                    // shape being drawn stays visible over the parcels.
                    style.moveStyleLayer(layerId, LayerPosition(parcelLayerId, null, null))
                }
            }
        } else {
            style.addLayerBelow(
                lineLayer("parcel-borders", "regrid-parcels", LayerDslConfigurator(parcelHelper, 1)),
                "vosker-user-location-annotation-layer"
            )

            // Both layers go directly below the user location layer. The fill is added second, so
            // it ends up between the borders and that layer, which means it is drawn over the
            // borders.
            style.addLayerBelow(
                fillLayer("parcel-fill", "regrid-parcels") {

                },
                "vosker-user-location-annotation-layer"
            )
        }
    }
}
