package app.welcome

import android.view.View
import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding

/** The welcome screen's no-connection banner, and the view that moves to make room for it. */
class WelcomeBindings(
    val noConnectionBannerBinding: BaseNoConnectionBannerBinding,
    val noConnectionView: View?,
)
