package app.hd

import app.applink.prefs.CameraSecurityInfo
import app.json.MoshiConverter
import dalritor.applink.hd.data.HdStatusDO

class HdStatusMapper(val moshiConverter: MoshiConverter) {

	/** The model of a status, as the HD repository calls it on its mapper. */
	fun fromHdStatus(hdStatusDO: HdStatusDO): CameraSecurityInfo = Companion.fromHdStatus(hdStatusDO)

	/**
	 * Remaining photos are the limit minus the count, with each null taken as 0. A limit of 100
	 * and a count of 30 give 70, while no limit with a count of 30 gives -30.
	 */
	companion object {
		/** Create model from data */
		fun fromHdStatus(hdStatusDO: HdStatusDO): CameraSecurityInfo = CameraSecurityInfo(
			(hdStatusDO.photoLimit ?: 0) - (hdStatusDO.photoCount ?: 0),
			hdStatusDO
		)
	}
}
