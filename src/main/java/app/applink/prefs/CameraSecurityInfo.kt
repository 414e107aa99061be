package app.applink.prefs

import app.model.MeasurementUnit
import dalritor.applink.hd.data.HdStatusDO

/**
 * A camera reading kept for display: either the HD photos the account has left ([photosCount],
 * with the status it came from), or a camera's temperature in the unit it is shown in.
 */
class CameraSecurityInfo() {
    var photosCount: Int = 0
    var hdStatusDO: HdStatusDO? = null
    var temperatureValue: Int = 0
    var measurementUnit: MeasurementUnit = MeasurementUnit.UNKNOWN

    constructor(photosCount: Int, hdStatusDO: HdStatusDO?) : this() {
        this.photosCount = photosCount
        this.hdStatusDO = hdStatusDO
    }

    /** The HD photos left, under the name that the HD repository reads. */
    val hdLeft: Int get() = photosCount

    /** The status it was made from, which the HD repository stores in its cache. */
    val data: HdStatusDO? get() = hdStatusDO

    override fun toString(): String =
        "CameraSecurityInfo(photosCount=$photosCount, temperatureValue=$temperatureValue, measurementUnit=$measurementUnit)"
}
