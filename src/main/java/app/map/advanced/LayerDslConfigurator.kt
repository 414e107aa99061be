/*
 * Fills in a Mapbox builder chosen by kind. Kinds 0 and 1 style the parcel border line layer, and
 * any other value points a vector source at the parcel tile URL.
 */
package app.map.advanced

import dalritor.applink.R
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.sources.generated.VectorSource

class LayerDslConfigurator(
    val helper: EvleRenStyleHelper,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(receiver: Any) {
        // The receiver must match the kind, because a LineLayerDsl is expected for 0 and 1 and a
        // VectorSource.Builder otherwise, or the cast throws.
        when (kind) {
            0 -> {
                val lineLayer = receiver as LineLayerDsl
                lineLayer.sourceLayer("parcels")
                lineLayer.lineColor(helper.fragment.requireContext().getColor(R.color.purple_500))
                lineLayer.lineWidth(1.0)
            }
            1 -> {
                val lineLayer = receiver as LineLayerDsl
                lineLayer.sourceLayer("parcels")
                lineLayer.lineColor(helper.fragment.requireContext().getColor(R.color.purple_500))
                lineLayer.lineWidth(1.0)
            }
            else -> {
                val builder = receiver as VectorSource.Builder
                // The token is joined with "&", so the URL string resource must already hold a
                // query string.
                builder.url("${helper.fragment.requireContext().getString(R.string.parcel_card_url)}&token=${helper.fragment.requireContext().getString(R.string.regrid_api_key)}")
            }
        }
    }
}
