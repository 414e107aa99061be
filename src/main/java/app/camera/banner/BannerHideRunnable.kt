package app.camera.banner

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class BannerHideRunnable(
	private val alertBanner: ConstraintLayout,
	private val noConnectivityBanner: NoConnectivityBannerHelper,
	private val progressAnimTimeMs: Float
) : Runnable {

	/**
	 * The alert banner goes GONE before the no-connection banner's animation starts.
	 */
	override fun run() {
		alertBanner.visibility = View.GONE
		noConnectivityBanner.noConnectionBannerHost.animateBanner(progressAnimTimeMs) {
			// Once hidden, the window's layout transitions come back and the next status may animate.
			noConnectivityBanner.restoreLayoutTransitions()
			noConnectivityBanner.animating = false
		}
	}
}
