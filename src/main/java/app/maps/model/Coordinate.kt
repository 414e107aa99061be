package app.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point of a line, shape or parcel, latitude first.
 */
@Parcelize
data class Coordinate(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
