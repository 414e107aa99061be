package bannerhost

import androidx.fragment.app.Fragment
import app.welcome.WelcomeBindings
import dalritor.applink.R
import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding

/**
 * The no-connection banner of a level-2 screen, for NoConnectionBannerAnimator: the banner include
 * (banner_noconnection_level2) in the fragment's view. Nothing moves to make room for it.
 */
fun FragmentBannerHost(fragment: Fragment): WelcomeBindings = WelcomeBindings(
    BaseNoConnectionBannerBinding.bind(fragment.requireView().findViewById(R.id.banner_noconnection_level2)),
    null
)
