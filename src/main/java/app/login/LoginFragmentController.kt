/*
 * Drives the login screen. When the fragment is created, it wires the login button and the
 * callbacks that save credentials. login() reads the entered email and password and calls the
 * account repository off the main thread. It then either stores the credentials and leaves through
 * the navigator or shows an error. The loading overlay and RunState are turned on before the
 * request and off on both the normal path and the exception path. showLoginResult turns a failed
 * OtherBase into the visible error text and, for connectivity errors, also asks for a connectivity
 * re-check.
 */
package app.login

import android.view.View
import androidx.core.content.edit
import app.account.AccountRepository
import app.account.result.CameraErrorState
import app.account.result.OtherBase
import app.account.result.OtherResult
import app.account.result.mapApiCallResult
import app.api.provider.ApiClientFactory
import app.api.provider.ServerEndpointService
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.NoConnectionBanner
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationCallback
import app.serial.IconSet
import app.settings.ui.LifecycleObservers
import app.settings.ui.hideKeyboard
import app.settings.ui.viewLifecycleScope
import app.tracking.RunState
import connectivity.ConnectivityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.R
import dalritor.applink.base.network.data.ApiCallResult
import dalritor.applink.login.LoginFragment

class LoginFragmentController(
    private val activity: BaseActivity,
    val fragment: LoginFragment,
    val smartLockHandler: BufferHolder,
    private val loginFragmentControllerNavigationHelper: LoginNavigator,
    private val developerPropertiesService: DeveloperPropertiesService,
    private val baseLoadingOverlayHelper: LoadingOverlayHelper,
    private val onboardingIndicatorHelper: IconSet,
    private val stringProvider: StringProvider,
    private val preferenceService: PreferenceService,
    private val serverEndpointService: ServerEndpointService,
    private val okHttpProvider: ApiClientFactory,
    private val accountRepository: AccountRepository,
    val connectivityState: ConnectivityState,
    val noConnectivityBannerHelper: NoConnectionBanner,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val externalBrowserNavigationDelegate: NavigationCallback
) {

    private val logger: Logger2 = Logger2(LogLevel.LOGIN, false, 0)

    init {
        // Wiring waits for the fragment's create event because the button and text fields come
        // from fragment.binding.
        LifecycleObservers.addOnCreateObserver({
            logger.debug("LoginFragmentController onCreate")
            val loginBinding = fragment.binding

            loginBinding.loginButton.setOnClickListener { login() }

            // After a successful save, the first saved field is stored as the last username. A
            // null or empty field list skips that write, but the activity is still detached.
            smartLockHandler.onSuccessfulSave = {
                val userFields = smartLockHandler.startSavedStateFields
                if (!userFields.isNullOrEmpty()) {
                    preferenceService.persistentPrefs.edit {
                        putString("PREF_USER_LAST_LOGIN_USERNAME", userFields[0])
                    }
                }
                loginFragmentControllerNavigationHelper.detachActivity(activity)
            }
            // When saving fails, both fields are read again, the email is lowercased to match
            // login(), and the save is attempted once more.
            smartLockHandler.onFailedSave = {
                logger.debug("LoginFragmentController AuthHelper.OnFailedSave")
                val password = fragment.binding.loginPassword.text.toString()
                val email = fragment.binding.loginEmail.text.toString()
                smartLockHandler.getValuesFromEntryViews(email.lowercase(), password)
                smartLockHandler.savePasswords()
            }

            // The no-connection banner follows the connectivity state while the view lives.
            noConnectivityBannerHelper.bindLifecycleScope(fragment.viewLifecycleScope)

        }, fragment)
    }

    /**
     * The error line is cleared before each attempt, so only the latest failure is shown.
     */
    fun login() {
        logger.debug("LoginFragmentController login START")
        activity.hideKeyboard()
        val email =
            fragment.binding.loginEmail.text?.toString()?.lowercase() ?: ""
        val password = fragment.binding.loginPassword.text?.toString() ?: ""
        fragment.binding.errorMessage.text = ""
        fragment.binding.errorMessage.visibility = View.GONE

        // isBlank also catches whitespace-only input. No request is sent, and the
        // invalid-credentials message is shown.
        if (email.isBlank() || password.isBlank()) {
            showLoginResult(CameraErrorState())
        } else {
            // The overlay and RunState are switched on here and switched off again on each outcome
            // below.
            baseLoadingOverlayHelper.showLoading()
            RunState.activate()

            fragment.viewLifecycleScope.launch {
                // The repository call runs on IO. Every UI change switches back to Main first.
                withContext(Dispatchers.IO) {
                    try {
                        val loginResult = accountRepository.login(username = email, password = password)
                        // RunState is switched off as soon as the call returns, before the result
                        // is examined.
                        RunState.deactivate()

                        withContext(Dispatchers.Main) {
                            logger.debug("LoginFragmentController loginResult:$loginResult")
                            baseLoadingOverlayHelper.hideLoading()

                            // Only an OtherResult that wraps ApiCallSuccess counts as success.
                            // Every other mapped value goes to showLoginResult.
                            val loginResultMapped = loginResult.mapApiCallResult()
                            logger.debug("LoginFragmentController onLoginDone loginResult:$loginResultMapped")

                            when (loginResultMapped) {
                                is OtherResult -> {
                                    if (loginResultMapped.result is ApiCallResult.ApiCallSuccess) {
                                        // The username is saved before storeCredentials, so it is
                                        // kept even if the credential save stalls.
                                        preferenceService.persistentPrefs.edit {
                                            putString("PREF_USER_LAST_LOGIN_USERNAME", email)
                                        }

                                        // Navigation away happens only in the completion callback,
                                        // after the credential store finishes.
                                        smartLockHandler.storeCredentials(email, password) {
                                            loginFragmentControllerNavigationHelper.detachActivity(activity)
                                        }
                                    } else {
                                        showLoginResult(loginResultMapped)
                                    }
                                }

                                else -> {
                                    showLoginResult(loginResultMapped)
                                }

                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the call, the mapping or the Main block ends up here
                        // and is shown as a general error.
                        logger.error("LoginFragmentController login ERROR", e)
                        RunState.deactivate()
                        withContext(Dispatchers.Main) {
                            showLoginResult(OtherResult(ApiCallResult.ApiCallGeneralError()))
                            baseLoadingOverlayHelper.hideLoading()
                        }
                    }
                }
            }
        }
    }

    /**
     * Callers pass only failures. CameraErrorState means a field was left empty.
     */
    fun showLoginResult(result: OtherBase) {
        if (result is OtherResult) {
            when (result.result) {
                is ApiCallResult.ApiCallConnectivityError -> {
                    // Only connectivity errors trigger a re-check. Other results just show text.
                    connectivityState.checkConnectivity()
                }

                else -> {

                }
            }
        }

        // CameraErrorState gets the invalid-credentials text, a connectivity error gets the
        // no-connectivity text, and anything else falls back to one fixed resource id.
        fragment.binding.errorMessage.apply {
            text = stringProvider.getString(
                when (result) {
                    is CameraErrorState -> R.string.API_ERROR_INVALID_CREDENTIALS_error_login
                    is OtherResult -> {
                        when (result.result) {
                            is ApiCallResult.ApiCallConnectivityError -> R.string.API_ERROR_NO_CONNECTIVITY
                            else -> 2131953022
                        }
                    }
                    else -> 2131953022
                }
            )
            // Only the second element of the returned pair is used, as the accessibility
            // description.
            contentDescription = stringProvider.getStringWithKey(R.string.loginView_errorLoginTextView).second
            // This stays visible until the next login() call hides it again.
            visibility = View.VISIBLE
        }
    }
}
