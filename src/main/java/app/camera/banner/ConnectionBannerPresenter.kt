package app.camera.banner

import app.locale.StringProvider
import connectivity.ConnectivityState

/**
 * The no-connection banner of a screen whose layout moves with it (home and welcome); all
 * behaviour comes from NoConnectivityBannerHelper.
 */
class ConnectionBannerPresenter(
    stringProvider: StringProvider,
    noConnectionBannerHost: BannerLayoutCallback,
    connectivityState: ConnectivityState,
) : NoConnectivityBannerHelper(stringProvider, noConnectionBannerHost, connectivityState)
