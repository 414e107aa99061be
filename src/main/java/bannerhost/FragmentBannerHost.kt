package bannerhost

import android.view.View
import androidx.fragment.app.Fragment
import app.welcome.WelcomeBindings
import dalritor.applink.R
import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding

/**
 * The no-connection banner of a level-2 screen, for NoConnectionBannerAnimator: the banner include
 * (banner_noconnection_level2, or bannerNoconnectionLevel2 where the screen's binding names it so)
 * in the fragment's view. Nothing moves to make room for it.
 */
fun FragmentBannerHost(fragment: Fragment): WelcomeBindings = WelcomeBindings(
    BaseNoConnectionBannerBinding.bind(fragment.requireView().run {
        findViewById<View>(R.id.banner_noconnection_level2) ?: findViewById<View>(R.id.bannerNoconnectionLevel2)
    }),
    null
)
