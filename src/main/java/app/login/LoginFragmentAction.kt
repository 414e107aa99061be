/*
 * Runs the login screen's setup and its click handlers from one class, choosing the branch by
 * caseIndex. Branch 0 builds the screen: it picks the onboarding variant from the fragment's
 * arguments and fills texts from the string provider. It also wires each clickable view to a new
 * instance carrying that handler's index, prefills credentials, starts smart login, and starts
 * connectivity and error tracking. Indices 1 to 5 serve account creation, the header back touch,
 * the subtitle, forgot password and login; any other index runs the exit path. All state lives in
 * the controller, so every instance shares it.
 */
package app.login

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import app.account.PendingState
import app.account.result.OtherResult
import app.featureflag.FeatureFlag
import app.home.choreographer.FragmentFactory
import app.messaging.client.ViewBindingDelegate
import app.repository.RepositoryCache
import app.serial.Selection
import app.settings.ui.setClickListener
import app.settings.ui.setOnImeActionListener
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.launch
import dalritor.applink.base.network.data.ApiCallResult.ApiCallGeneralError
import dalritor.spykit.widget.DalritorEditText

// Login screen actions, selected by index: 0 sets up the screen, the others handle clicks.
class LoginFragmentAction(
    private val controller: LoginFragmentController,
    private val caseIndex: Int

) : () -> Unit {

    @SuppressLint("ResourceType")
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val fragment = controller.fragment
                val stringProvider = controller.stringProvider
                val arguments = fragment.arguments
                // Missing arguments, or no bundle under this key, give null here, which the next
                // line treats as the non-onboarding variant.
                val bundle = arguments?.getParcelable<LoginBundle>("BUNDLE_LOGIN_FRAGMENT")

                // Example: a bundle with showIndicators true shows the header back title, small
                // label and indicators; no bundle hides those and shows the logo and big label
                // instead.
                val isFlowOnboarding = arguments != null && bundle != null && bundle.showIndicators

                fragment.headerBinding.run {
                    onboardingHeaderBackTitle.visibility = if (isFlowOnboarding) View.VISIBLE else View.GONE
                    // Outside onboarding the separator goes INVISIBLE rather than GONE, so it
                    // keeps its space in the header layout.
                    onboardingHeaderBottomseparator.visibility = if (isFlowOnboarding) View.VISIBLE else View.INVISIBLE
                }

                fragment.binding.run {
                    loginLabelSmall.visibility = if (isFlowOnboarding) View.VISIBLE else View.GONE
                    loginSubtitle.visibility = View.GONE
                    onboardingIndicators.onboardingIndicators.visibility = if (isFlowOnboarding) View.VISIBLE else View.GONE
                    loginLogo.visibility = if (!isFlowOnboarding) View.VISIBLE else View.GONE
                    loginLabelBig.visibility = if (!isFlowOnboarding) View.VISIBLE else View.GONE
                }

                fragment.run {
                    // Throws when the fragment has no activity, since the window is needed to
                    // build the view helper.
                    val window = activity?.window ?: throw IllegalArgumentException("fragment's activity must be not null")
                    val adaptiveViewHelper = ViewBindingDelegate(requireView(), window)
                    adaptiveViewHelper.register(binding.loginRoot, FragmentFactory(18))
                    adaptiveViewHelper.start()
                }

                // Read again from the arguments; when absent, a fixed Selection(1, 1, null) goes
                // to the indicator helper, so selection runs even when the indicators are hidden.
                val indicatorBundle = arguments?.getParcelable<LoginBundle>("BUNDLE_LOGIN_FRAGMENT")?.onboardingIndicatorBundle
                    ?: Selection(1, 1, null)

                fragment.binding.onboardingIndicators.run {
                    controller.onboardingIndicatorHelper.selectIndicators(
                        indicatorBundle,
                        this
                    )
                }

                fragment.headerBinding.run {
                    onboardingHeaderBackTitle.text = stringProvider.getString(2131952478)
                }

                fragment.binding.run {
                    loginLabelBig.text = stringProvider.getStringWithKey(2131953025)
                    loginLabelSmall.text = stringProvider.getStringWithKey(2131952479)

                    val portionText = stringProvider.getString(2131952486)
                    // The trailing space separates the plain prefix from the styled text appended
                    // after it.
                    val portionTextWithCustomEnd = "$portionText "

                    val spannable = SpannableStringBuilder().apply { append(SpannableString(portionTextWithCustomEnd)) }

                    SpannableString(stringProvider.getString(2131952487)).run {
                        // Colour and underline both span 0 to length of the second string only,
                        // leaving the prefix unstyled.
                        setSpan(ForegroundColorSpan(fragment.requireContext().getColor(2131100506)), 0, length, 0)
                        setSpan(UnderlineSpan(), 0, length, 0)
                        spannable.append(this)
                    }

                    loginSubtitle.setText(spannable, TextView.BufferType.SPANNABLE)

                    loginEmailfieldcontainer.hint = stringProvider.getString(2131953020)
                    // Each field takes its hint from getString but its content description from
                    // getResourceKey of the same resource.
                    loginEmail.contentDescription = stringProvider.getResourceKey(2131953020)
                    loginPasswordfieldcontainer.hint = stringProvider.getString(2131953023)
                    loginPassword.contentDescription = stringProvider.getResourceKey(2131953023)
                    loginForgotpassword.text = stringProvider.getStringWithKey(2131952639)

                    loginButton.text = stringProvider.getStringWithKey(2131953021)

                    // Create new account entry points
                    // Behind feature flag

                    loginNewToDalritorText.text = stringProvider.getStringWithKey(2131956614)
                    loginCreateAccountButton.text = stringProvider.getStringWithKey(2131952472)

                    // The flag is read once per setup; a later change does not update these views
                    // until branch 0 runs again.
                    val isAccountCreationEnabled = controller.launchDarklyService.isEnabled(FeatureFlag.IS_ACCOUNT_CREATION_JOURNEY_ENABLED)

                    val message = "LoginFragmentController isAccountCreationEnabled: $isAccountCreationEnabled"
                    controller.logger.debug(message)

                    fragment.binding.loginNewToDalritorText.visibility = if (isAccountCreationEnabled) View.VISIBLE else View.GONE
                    fragment.binding.loginCreateAccountButton.visibility = if (isAccountCreationEnabled) View.VISIBLE else View.GONE

                    // The listener is attached only when the flag is on, so the hidden button
                    // otherwise has no handler.
                    if (isAccountCreationEnabled) {
                        fragment.binding.loginCreateAccountButton.setClickListener(LoginFragmentAction(controller, 1))
                    }

                    fragment.binding.errorMessage.visibility = View.GONE

                    loginScrollview.addEditText(loginPassword)
                    // Each listener is a new instance carrying the index of its branch below: 2
                    // for the back touch, 3 for the subtitle, 4 for forgot password, 5 for the
                    // login button.
                    fragment.headerBinding.onboardingHeaderBackTouch.setClickListener(LoginFragmentAction(controller, 2))
                    loginSubtitle.setClickListener(LoginFragmentAction(controller, 3))
                    loginForgotpassword.setClickListener(LoginFragmentAction(controller, 4))
                    loginButton.setClickListener(LoginFragmentAction(controller, 5))

                    // Destructured as email then password; the email goes through a helper that
                    // also hides the field's end icon, while the password is set directly.
                    val (email, password) = controller.prefillCredentials()

                    DalritorEditText.setTextAndHideEndIcon(loginEmail, email)
                    loginPassword.setText(password)
                    loginPassword.setOnImeActionListener(controller::handleImeOptions)

                    val onCredentialRetrieved = RepositoryCache(this, 7)

                    // Started only after listeners and prefilled values are in place.
                    controller.credentialHelper.trySmartLogin(onCredentialRetrieved)

                    // A refresh still marked as running at setup is treated as failed. The flag is
                    // cleared and the pending state reset before the general error result is
                    // shown, so a later setup does not report it again.
                    if (controller.accountRepository.isRefreshing) {
                        controller.accountRepository.isRefreshing = false
                        controller.accountRepository.pendingState.value = PendingState.NOTHING
                        controller.showLoginResult(OtherResult(ApiCallGeneralError()))
                    }

                    // Called on every setup, after any refresh failure above has been shown.
                    controller.okHttpProvider.resetRefreshTokenErrorState()

                    controller.connectivityMonitor.observe(fragment.viewLifecycleScope)
                    // trackErrors runs in a coroutine on the view lifecycle scope, so setup
                    // returns without waiting for it.
                    fragment.viewLifecycleScope.launch {
                        controller.trackErrors()
                    }
                }
            }
            1 -> {
                controller.logger.debug("LoginFragmentController onCreateAccountClicked")
                val serverEndpointService = controller.serverEndpointService
                // Every literal {env_url} token in the resource string is replaced with the
                // environment URL. For example, a template {env_url}/new with environment E yields
                // E/new, which is opened in the external browser.
                val newAccountUrl = serverEndpointService.stringProvider.getString(2131951660)
                    .replace("{env_url}", serverEndpointService.getEnvironmentUrl())
                val message = "LoginFragmentController opening account creation URL: $newAccountUrl"
                controller.logger.debug(message)
                controller.externalBrowserNavigationDelegate.openUrl(newAccountUrl)
            }
            2 -> {
                // Header back button
                controller.navigationHelper.attachActivity(controller.activity)
            }
            3 -> {
                controller.navigationHelper.release()
            }
            4 -> {
                // Forgot Password Label
                val title = controller.stringProvider.getString(2131952638)
                val serverEndpointService = controller.serverEndpointService
                // Built the same way as the account creation URL, but passed with a title to the
                // navigation helper's trackEvent instead of the external browser.
                val url = serverEndpointService.stringProvider.getString(2131956600)
                    .replace("{env_url}", serverEndpointService.getEnvironmentUrl())
                controller.navigationHelper.trackEvent(url, title)
            }
            5 -> {
                // Login Button
                controller.login()
            }
            else -> {
                // Reached for any index other than 0 to 5. An expired session in the onboarding
                // variant logs the user out and stays on screen with an error. Every other case
                // turns off auto-login by user and calls detachActivity with the activity.
                if (controller.accountRepository.currentAccountModel().isSessionExpired) {
                    val bundle = controller.fragment.arguments?.getParcelable<LoginBundle>("BUNDLE_LOGIN_FRAGMENT")
                    if (bundle != null && bundle.showIndicators) {
                        controller.accountRepository.logoutUser()
                        controller.fragment.binding.errorMessage.visibility = View.VISIBLE
                        controller.fragment.binding.errorMessage.text = controller.stringProvider.getString(
                            2131952495
                        )
                    } else {
                        // apply writes the preference asynchronously, so navigation continues
                        // without waiting for the write.
                        controller.preferenceService.persistentPrefs.edit().putBoolean("PREF_AUTO_LOGIN_BY_USER", false).apply()
                        controller.navigationHelper.detachActivity(controller.activity)
                    }
                } else {
                    controller.preferenceService.persistentPrefs.edit().putBoolean("PREF_AUTO_LOGIN_BY_USER", false).apply()
                    controller.navigationHelper.detachActivity(controller.activity)
                }
            }
        }
    }
}
