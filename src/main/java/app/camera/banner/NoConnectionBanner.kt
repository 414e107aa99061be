/*
 * Adds no members and passes its string provider, banner view and connectivity state unchanged to
 * NoConnectivityBannerHelper.
 */
package app.camera.banner

import connectivity.ConnectivityState
import app.locale.StringProvider

class NoConnectionBanner(stringProvider: StringProvider,
                         connectionBannerView: ConnectionBannerView,
                         connectivityState: ConnectivityState):
	NoConnectivityBannerHelper(stringProvider, connectionBannerView, connectivityState)
