/*
 * Shows and hides an alert banner that may still be an uninflated ViewStub, inflating it and
 * filling its two texts from string resources the first time it is shown.
 */
package app.camera.banner

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.locale.StringProvider

class BannerViewHelper(private val stringProvider: StringProvider) {

	fun showView(alertBanner: View) {

		// An inflated ViewStub leaves its parent, so calling again with the same stub does
		// nothing, and views with no parent are skipped.
		if (alertBanner.parent != null) {

			if (alertBanner is ViewStub) {
				val banner = alertBanner.inflate()
				banner.findViewById<TextView>(2131362015).text =
					stringProvider.getString2(2131952632)
				banner.findViewById<TextView>(2131362012).text =
					stringProvider.getString2(2131952631)
			} else {
				alertBanner.visibility = View.VISIBLE
			}
		}
	}

	/** The same as [Companion.hideView], for callers that hold the helper. */
	fun hideView(alertBanner: View) = Companion.hideView(alertBanner)

	companion object {
		fun hideView(alertBanner: View) {
			// Hiding never inflates a stub.
			if (alertBanner !is ViewStub) {
				alertBanner.visibility = View.GONE
			}
		}
	}
}
