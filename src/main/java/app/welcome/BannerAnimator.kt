/*
 * Implements the no-connection banner callbacks for two screens, picked by the constructor used:
 * kind 0 for WelcomeActivity and kind 1 for HomeActivity. Every override branches on kind and
 * casts activity back to that type. On the home screen, showBanner animates two views found by id
 * down by the banner height. animateBanner puts them at that offset and animates them back to
 * zero. show and hide switch clipping off and back on for two containers. getBinding hands the
 * caller whichever banner binding the activity includes.
 */
package app.welcome

import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import app.camera.banner.BannerLayoutCallback
import app.camera.tasks.TrueInvoker
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding
import dalritor.applink.welcome.WelcomeActivity

// Moves the home toolbar and app bar along with the no-connection banner;
// on the welcome screen there is nothing to move, so callbacks finish at once.
class BannerAnimator : BannerLayoutCallback {
    /**
     * Kind is set only by the two constructors, which keeps it paired with the matching activity
     * type. The casts in every else branch rely on that pairing.
     */
    val kind: Int
    /**
     * Kept as the base type, so each method casts it back according to kind before reaching
     * screen-specific bindings.
     */
    val activity: BaseActivity

    constructor(activity: WelcomeActivity) {
        this.kind = 0
        this.activity = activity
    }

    constructor(activity: HomeActivity) {
        this.kind = 1
        this.activity = activity
    }

    private fun onShowStarted() {
    }

    private fun onShowEnded() {
    }

    private fun onHideStarted() {
    }

    private fun onHideEnded() {
    }

    /**
     * On the welcome screen the banner binding is included directly. On the home screen it is
     * reached through the app bar include.
     */
    override fun getBinding(): BaseNoConnectionBannerBinding {
        return when (kind) {
            0 -> {
                (activity as WelcomeActivity).bindings.welcomeNoConnectionBannerInclude
            }
            else -> {
                (activity as HomeActivity).binding.homeAppbarInclude.bannerNoconnection
            }
        }
    }

    override fun showBanner(bannerHeight: Float, onPreShowEnded: (Boolean) -> Unit) {
        when (kind) {
            0 -> {
                onPreShowEnded.invoke(true)
            }
            else -> {
                val homeActivity = activity as HomeActivity
                // The toolbar animation has no end action, so only the app bar animation decides
                // when and how the caller hears back.
                val toolbarView: View? = homeActivity.findViewById(2131362544)
                if (toolbarView != null) {
                    toolbarView.animate()?.translationY(bannerHeight)
                }
                val appBarLayoutView: View? = homeActivity.findViewById(2131362539)
                // Without the app bar view the callback gets false at once, even if the toolbar
                // animation above has already started.
                if (appBarLayoutView == null) {
                    onPreShowEnded.invoke(false)
                } else {
                    appBarLayoutView.animate()
                        .translationY(bannerHeight)
                        .withEndAction(TrueInvoker(onPreShowEnded, 1))
                }
            }
        }
    }

    /**
     * Both views are first set to the banner offset and then animated to zero, so the animation
     * always starts from bannerHeight. For example, with 48f they jump to 48 and slide back to 0.
     */
    override fun animateBanner(bannerHeight: Float, onPostHiddenAnimationDone: (Boolean) -> Unit) {
        when (kind) {
            0 -> {
                onPostHiddenAnimationDone.invoke(true)
            }
            else -> {
                val homeActivity = activity as HomeActivity
                val toolbarView: View? = homeActivity.findViewById(2131362544)
                if (toolbarView != null) {
                    toolbarView.translationY = bannerHeight
                }
                val appBarLayoutView: View? = homeActivity.findViewById(2131362539)
                if (appBarLayoutView != null) {
                    appBarLayoutView.translationY = bannerHeight
                }
                val toolbarView2: View? = homeActivity.findViewById(2131362544)
                if (toolbarView2 != null) {
                    toolbarView2.animate()?.translationY(0.0f)
                }
                val appBarLayoutView2: View? = homeActivity.findViewById(2131362539)
                // A missing app bar reports false immediately. Otherwise reporting is left to the
                // TrueInvoker end action, built here with 0 where showBanner uses 1.
                if (appBarLayoutView2 == null) {
                    onPostHiddenAnimationDone.invoke(false)
                } else {
                    appBarLayoutView2.animate()
                        .translationY(0.0f)
                        .withEndAction(TrueInvoker(onPostHiddenAnimationDone, 0))
                }
            }
        }
    }

    override fun dismiss() {
    }

    /**
     * Sets clipping back to true on both containers, undoing show(). The welcome kind changes
     * nothing.
     */
    override fun hide() {
        when (kind) {
            0 -> {
            }
            else -> {
                val homeActivity = activity as HomeActivity
                val group: ViewGroup? = homeActivity.findViewById(2131362543)
                if (group != null) {
                    group.clipChildren = true
                }
                val group1: ViewGroup? = homeActivity.findViewById(2131362535)
                if (group1 != null) {
                    group1.clipToPadding = true
                }
            }
        }
    }

    /**
     * Turns off child clipping on one container and padding clipping on another. hide() restores
     * both, so the two calls are meant to come in pairs.
     */
    override fun show() {
        when (kind) {
            0 -> {
            }
            else -> {
                val homeActivity = activity as HomeActivity
                val group: ViewGroup? = homeActivity.findViewById(2131362543)
                if (group != null) {
                    group.clipChildren = false
                }
                val group1: ViewGroup? = homeActivity.findViewById(2131362535)
                if (group1 != null) {
                    group1.clipToPadding = false
                }
            }
        }
    }
}
