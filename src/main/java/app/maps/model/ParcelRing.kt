package app.maps.model

/**
 * One ring of a parcel polygon: its points in order.
 */
typealias ParcelRing = List<Coordinate>
