/*
 * Moves a screen's content out of the way of the no-connection banner and back again, for one of
 * four hosts: the login, create-account and referral fragments or the welcome bindings. Each
 * overridden ConnectionBannerView method switches on the host's runtime type, looks up that host's
 * content view and drives it with a translationY animation. The caller's callback gets true when
 * the animation ends, or false at once if the view is missing. hide, show and dismiss only toggle
 * the onboarding scroll views' enableOnLayoutChangeScrollDown flag.
 */
package app.login

import android.view.ViewGroup
import app.camera.banner.ConnectionBannerView
import app.welcome.WelcomeBindings
import dalritor.applink.R
import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding
import dalritor.applink.login.LoginFragment
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment
import dalritor.applink.onboarding.widget.OnboardingScrollView

/**
 * The primary constructor is private, so host can only be one of the four types the public
 * constructors accept; the when branches and casts below rely on this.
 */
class NoConnectionBannerAnimator private constructor(val host: Any) : ConnectionBannerView {
    constructor(fragment: LoginFragment) : this(fragment as Any)
    constructor(fragment: CreateAccountFragment) : this(fragment as Any)
    constructor(fragment: DeviceActivationReferralFragment) : this(fragment as Any)
    constructor(bindings: WelcomeBindings) : this(bindings as Any)

    private fun onPreShow() {}
    private fun onPostShow() {}
    private fun onHideStart() {}
    private fun onHideEnd() {}
    private fun onShowEnd() {}
    private fun onResume() {}
    private fun onPause() {}
    private fun onDestroyView() {}

    /**
     * Picks the banner's include binding for the host. The else branch can cast to WelcomeBindings
     * because no other host type can be constructed.
     */
    override fun getBinding(): BaseNoConnectionBannerBinding = when (host) {
        is LoginFragment -> host.headerBinding.loginNoConnectionBannerInclude
        is CreateAccountFragment -> host.headerBinding.onboardingNoConnectionBannerInclude
        is DeviceActivationReferralFragment -> host.headerBinding.onboardingNoConnectionBannerInclude
        else -> (host as WelcomeBindings).noConnectionBannerBinding
    }

    /**
     * Slides the content down by bannerHeight; for example, 48f leaves it 48 pixels lower.
     * onPreShowEnded(true) is called from the animator's end action, so it fires only after the
     * slide finishes.
     */
    override fun showBanner(bannerHeight: Float, onPreShowEnded: (Boolean) -> Unit) {
        when (host) {
            is LoginFragment -> {
                val container = findLoginContainer()
                // A null view, for example when the fragment has no view, reports false
                // synchronously and skips the animation.
                if (container == null) {
                    onPreShowEnded.invoke(false)
                } else {
                    container.animate().translationY(bannerHeight).withEndAction {
                        onPreShowEnded.invoke(true)
                    }
                }
            }
            is CreateAccountFragment -> {
                val scrollView = findOnboardingScrollView()
                if (scrollView == null) {
                    onPreShowEnded.invoke(false)
                } else {
                    scrollView.animate().translationY(bannerHeight).withEndAction {
                        onPreShowEnded.invoke(true)
                    }
                }
            }
            is DeviceActivationReferralFragment -> {
                val scrollView = findReferralScrollView()
                if (scrollView == null) {
                    onPreShowEnded.invoke(false)
                } else {
                    scrollView.animate().translationY(bannerHeight).withEndAction {
                        onPreShowEnded.invoke(true)
                    }
                }
            }
            is WelcomeBindings -> {
                val view = host.noConnectionView
                if (view == null) {
                    onPreShowEnded.invoke(false)
                } else {
                    view.animate().translationY(bannerHeight).withEndAction {
                        onPreShowEnded.invoke(true)
                    }
                }
            }
        }
    }

    /**
     * This reverses showBanner. It first snaps the content to bannerHeight so the slide starts
     * below the banner, then animates back and reports true at the end, or false at once if the
     * view is missing.
     */
    override fun animateBanner(bannerHeight: Float, onPostHiddenAnimationDone: (Boolean) -> Unit) {
        when (host) {
            is LoginFragment -> {
                val container = findLoginContainer()
                findLoginContainer()?.translationY = bannerHeight
                if (container == null) {
                    onPostHiddenAnimationDone.invoke(false)
                } else {
                    // Animating to 0f returns the content to its laid-out position.
                    container.animate().translationY(0f).withEndAction {
                        onPostHiddenAnimationDone.invoke(true)
                    }
                }
            }
            is CreateAccountFragment -> {
                val scrollView = findOnboardingScrollView()
                scrollView?.translationY = bannerHeight
                if (scrollView == null) {
                    onPostHiddenAnimationDone.invoke(false)
                } else {
                    scrollView.animate().translationY(0f).withEndAction {
                        onPostHiddenAnimationDone.invoke(true)
                    }
                }
            }
            is DeviceActivationReferralFragment -> {
                val scrollView = findReferralScrollView()
                scrollView?.translationY = bannerHeight
                if (scrollView == null) {
                    onPostHiddenAnimationDone.invoke(false)
                } else {
                    scrollView.animate().translationY(0f).withEndAction {
                        onPostHiddenAnimationDone.invoke(true)
                    }
                }
            }
            is WelcomeBindings -> {
                val view = host.noConnectionView
                if (view == null) {
                    onPostHiddenAnimationDone.invoke(false)
                } else {
                    view.translationY = bannerHeight
                    view.animate().translationY(0f).withEndAction {
                        onPostHiddenAnimationDone.invoke(true)
                    }
                }
            }
        }
    }

    /**
     * Only the create-account host reacts here, by switching its scroll view's flag on; the other
     * hosts do nothing.
     */
    override fun hide() {
        when (host) {
            is LoginFragment -> {}
            is CreateAccountFragment -> {
                findOnboardingScrollView()?.enableOnLayoutChangeScrollDown = true
            }
            is DeviceActivationReferralFragment -> {}
            is WelcomeBindings -> {}
        }
    }

    /**
     * Only the referral host reacts here, by switching its scroll view's flag on.
     */
    override fun show() {
        when (host) {
            is LoginFragment -> {}
            is CreateAccountFragment -> {}
            is DeviceActivationReferralFragment -> findReferralScrollView()?.enableOnLayoutChangeScrollDown = true
            is WelcomeBindings -> {}
        }
    }

    /**
     * Switches the flag off for both onboarding hosts, undoing hide for create-account and show
     * for referral.
     */
    override fun dismiss() {
        when (host) {
            is LoginFragment -> {}
            is CreateAccountFragment -> findOnboardingScrollView()?.enableOnLayoutChangeScrollDown = false
            is DeviceActivationReferralFragment -> findReferralScrollView()?.enableOnLayoutChangeScrollDown = false
            is WelcomeBindings -> {}
        }
    }

    /**
     * Each finder casts host unconditionally and throws ClassCastException for any other host
     * type, so call it only from the matching when branch. It returns null when the fragment has
     * no view or the id is not found.
     */
    fun findLoginContainer(): ViewGroup? =
        (host as LoginFragment).view?.findViewById(R.id.login_scrollview)

    fun findOnboardingScrollView(): OnboardingScrollView? =
        (host as CreateAccountFragment).view?.findViewById(R.id.onboarding_createaccount_root)

    fun findReferralScrollView(): OnboardingScrollView? =
        (host as DeviceActivationReferralFragment).view?.findViewById(R.id.onboarding_deviceregistrationreferral_root)
}
