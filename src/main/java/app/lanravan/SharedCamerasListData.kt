package app.lanravan

import app.model.CameraListStatus

class SharedCamerasListData(
	val status: CameraListStatus,
	val previousStatus: CameraListStatus,
	val cameras: List<ZalmeVexModel>
) {
	/**
	 * Only the list size is printed, not its elements, to keep log lines short.
	 */
	override fun toString(): String {
		return "SharedCamerasListData(status=${status}, previousStatus=${previousStatus}, list size=${cameras.size})"
	}
}
