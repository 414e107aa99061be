/*
 * Wraps a device's string identifier so it can travel in Android parcels.
 */
package app.device.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identifier for a device.
 *
 */
@Parcelize
data class DeviceId(val value: String): Parcelable {
    override fun toString(): String = value
}
