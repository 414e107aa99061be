package parcelinfo

import app.maps.model.ParcelPolygonModel

/**
 * A land parcel picked on the parcels layer: its listing, its area in acres and hectares and the
 * polygons to draw it with.
 */
data class LandParcel(
    val address: String?,
    val parcelNumber: String?,
    val owner: String?,
    val acres: Double,
    val hectares: Double,
    val polygons: List<ParcelPolygonModel>,
)
