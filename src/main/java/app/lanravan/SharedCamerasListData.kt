package app.lanravan

import app.model.CameraListStatus

class SharedCamerasListData(
	val status: CameraListStatus,
	val previousStatus: CameraListStatus,
	val cameras: List<ZalmeVexModel>
) {
	/** The name that the camera status screen reads the shared cameras under. */
	val list: List<ZalmeVexModel> get() = cameras

	/**
	 * Only the list size is printed, not its elements, to keep log lines short.
	 */
	override fun toString(): String {
		return "SharedCamerasListData(status=${status}, previousStatus=${previousStatus}, list size=${cameras.size})"
	}
}
