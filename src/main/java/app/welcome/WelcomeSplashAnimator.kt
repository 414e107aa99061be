/*
 * Starts the welcome transition. It posts a SwitchRunnable with argument 8 to run later on the
 * logo view's queue, and it fades the welcome content immediately from fully transparent to opaque
 * over 1000 milliseconds.
 */
package app.welcome

import app.dispatch.SwitchRunnable
import dalritor.applink.onboarding.databinding.WelcomeSplashcontentBinding
import dalritor.applink.welcome.WelcomeActivity

class WelcomeSplashAnimator(activity: WelcomeActivity) {
    val activity: WelcomeActivity = activity
    fun animateLogoIn() {
        val splashBinding: WelcomeSplashcontentBinding = activity.welcomeSplashcontentBinding
        val welcomeLogo = splashBinding.welcomeLogo
        welcomeLogo.post(SwitchRunnable(welcomeLogo, 8))
        activity.welcomeContentBindings.welcomeContent.setAlpha(0.0f)
        activity.welcomeContentBindings.welcomeContent.animate().alpha(1.0f).setDuration(1000)
    }
}
