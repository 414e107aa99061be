/*
 * Builds the welcome screen: it injects dependencies, binds the root layout and its two nested
 * content bindings, then lets the injected presenter drive the rest. A feature flag read once
 * picks the button texts and the activate action, then click and inset listeners are wired, the
 * logo animation runs, and coroutines start in the activity's lifecycle scope. The presenter
 * supplies the strings, logger, helpers and an activity whose binding fields are used to reach the
 * views.
 */
package dalritor.applink.welcome

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import flags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.launch
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.WelcomeActivityBinding
import dalritor.applink.onboarding.databinding.WelcomeContentBinding
import dalritor.applink.onboarding.databinding.WelcomeSplashcontentBinding
import app.settings.ui.setClickListener
import app.pagerender.DispatchingAction
import app.ui.actions.ActionThunk
import app.welcome.WelcomeAction
import app.welcome.WelcomeFlowCollector
import app.welcome.WelcomePresenter
import app.welcome.WelcomeResultCallbacks

/**
 * The layout id goes to BaseActivity; HasAndroidInjector lets Dagger's Android injection find
 * androidInjector when injecting components hosted here.
 */
class WelcomeActivity : BaseActivity(R.layout.welcome_activity), HasAndroidInjector {
    /**
     * The three lateinit bindings are set in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindings: WelcomeActivityBinding

    lateinit var welcomeSplashcontentBinding: WelcomeSplashcontentBinding

    lateinit var welcomeContentBindings: WelcomeContentBinding

    @Inject lateinit var welcomeActivityController: WelcomePresenter

    @Inject lateinit var androidInjector: AndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the @Inject fields are filled before the base
        // class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // bind() wraps views that already exist under rootLinearLayout; it does not inflate
        // anything.
        bindings = WelcomeActivityBinding.bind(this.findViewById(R.id.rootLinearLayout))
        welcomeSplashcontentBinding = bindings.welcomeSplashcontent
        welcomeContentBindings = bindings.welcomeContent
        window.setNavigationBarColor(Color.TRANSPARENT)

        AndroidInjection.inject(this)

        val controller = welcomeActivityController
        // Read once here; the same value sets the texts below and is captured by the activate
        // click action.
        val isAccountCreationJourneyEnabled =
            controller.launchDarklyService.isFlagOn(FeatureFlag.IS_ACCOUNT_CREATION_JOURNEY_ENABLED)
        controller.logger.log("WelcomeActivityController isAccountCreationJourneyEnabled: $isAccountCreationJourneyEnabled")
        val activity = controller.activity
        val content = activity.welcomeContentBindings
        content.welcomeLogin.text = controller.strings.getString(2131956613)
        // When enabled, welcomeNewToDalritor is hidden and welcomeActivate takes the string that
        // line otherwise shows.
        if (isAccountCreationJourneyEnabled) {
            content.welcomeNewToDalritor.visibility = View.GONE
            content.welcomeActivate.text = controller.strings.getString(2131956614)
        } else {
            content.welcomeNewToDalritor.visibility = View.VISIBLE
            content.welcomeNewToDalritor.text = controller.strings.getString(2131956614)
            content.welcomeActivate.text = controller.strings.getString(2131956608)
        }

        val bannerContent = activity.welcomeContentBindings
        controller.logger.log("WelcomeActivityController displayAccessibilityBannerIfNeeded")
        // The banner helper gets the banner root, the application context and a callback that
        // builds an ActionThunk for restoreState and invokes it.
        controller.accessibilityHelper.updateBannerDisplay(
            bannerContent.hiddenBannerLinkRoot,
            activity.applicationContext,
        ) { ActionThunk(controller.accessibilityHelper, controller.welcomeHelper::restoreState)() }

        // Each click builds a new action object and invokes it at once.
        content.welcomeLogin.setClickListener { DispatchingAction(controller, 18)() }
        content.welcomeActivate.setClickListener { WelcomeAction(isAccountCreationJourneyEnabled, controller, 0).invoke() }
        ViewCompat.setOnApplyWindowInsetsListener(content.welcomeActivate, WelcomeResultCallbacks(controller, 0))

        val splashAnimator = controller.transitionDelegate
        // Both branches end in animateLogoIn; when state is restored, a running logo animation is
        // cancelled and its vertical offset reset first.
        if (savedInstanceState == null) {
            splashAnimator.animateLogoIn()
        } else {
            // Restored state: skip the logo slide and show the final position right away
            val welcomeLogo = splashAnimator.activity.welcomeSplashcontentBinding.welcomeLogo
            welcomeLogo.animate().cancel()
            welcomeLogo.translationY = 0f
            splashAnimator.animateLogoIn()
        }

        controller.noConnectivityBannerHelper.bindLifecycleScope(activity.lifecycleScope)
        // Work launched in lifecycleScope is cancelled when the activity is destroyed, so the
        // collector runs no longer than this screen.
        activity.lifecycleScope.launch { WelcomeFlowCollector(controller).collect() }
    }
}
