/*
 * Runs the create-account screen. The init block registers lifecycle hooks; onViewCreated then
 * attaches the country adapter, listeners and text watchers, starts the country load on IO and
 * starts following connectivity. A submit click runs validateForm, which checks email, password
 * and phone and launches the submission only when all three pass. Other classes in this package
 * read the shared fields such as countryAdapter and phoneNumberUtil, and LoadCountriesLambda fills
 * countryAdapter.
 */
package app.onboarding.createaccount

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView.INVALID_POSITION
import app.camera.banner.LoadingOverlayHelper
import app.camera.banner.NoConnectivityBannerHelper
import composeui.DropdownItems
import connectivity.ConnectivityState
import country.CountryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.locale.StringProvider
import onboarding.OnboardingDirector
import applink.AppLinkHelpers
import applink.createPair
import com.google.i18n.phonenumbers.PhoneNumberUtil
import lifecycle.doOnViewDestroyed
import dalritor.applink.onboarding.OnboardingActivity
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment
import app.settings.ui.addOnCreateObserver
import app.settings.ui.hideKeyboard
import app.settings.ui.textString
import app.settings.ui.viewLifecycleScope
import app.welcome.SpinnerSelectionListener

//============================================================================

internal
class CreateAccountPresenter(
    val fragment: CreateAccountFragment,
    val activity: OnboardingActivity,
    val stringProvider: StringProvider,
    val profileCountryHelper: AppLinkHelpers,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val countryRepository: CountryRepository,
    val createAccountFragmentSubmitHelper: CreateAccountViewHelper,
    val onboardingDirector: OnboardingDirector,
    val connectivityState: ConnectivityState,
    val noConnectivityBannerHelper: NoConnectivityBannerHelper
                            )
{
//------------------------------------------------------------------------------

    internal val phoneNumberUtil =
        PhoneNumberUtil.getInstance()

    /**
     * Null until onViewCreated. LoadCountriesLambda fills it only when it is non-null.
     */
    internal var countryAdapter: DropdownItems? = null
    /**
     * Starts at INVALID_POSITION, meaning nothing is selected. It is not written in this class.
     */
    internal var selectedIndex = INVALID_POSITION

    private
    val countryCodes =
        AppLinkHelpers.createPair(1, 4)

    internal
    /**
     * Set in onViewCreated as the country field's item selection listener.
     */
    val debounceHandler =
        SpinnerSelectionListener(
            presenter = this,
            type = 5
                                )

    internal
    /**
     * Kept in a field so that onViewDestroyed removes the same instance that onViewCreated added.
     */
    val focusListener =
        CountryFocusListener(
            presenter = this
                            )

    internal
    /**
     * Each of these watchers hides its own field's error as soon as that field's text changes, so
     * an error from the last submit clears on the first edit.
     */
    val emailValidationWatcher =
        textChangeWatcher {
            createAccountFragmentSubmitHelper.setEmailErrorVisible(false)
        }

    internal
    val passwordValidationWatcher =
        textChangeWatcher {
            createAccountFragmentSubmitHelper.setPasswordErrorVisible(false)
        }

    internal
    val phoneValidationWatcher =
        textChangeWatcher {
            createAccountFragmentSubmitHelper.setPhoneErrorVisible(false)
        }

    /**
     * View-bound setup is deferred to onViewCreated; no binding is touched at construction.
     */
    init
    {
        addOnCreateObserver(::onViewCreated, fragment)
        doOnViewDestroyed(::onViewDestroyed, fragment)
    }

//------------------------------------------------------------------------------

    private
    /**
     * Every error indicator is reset first, then each field is checked on its own, so all invalid
     * fields show their errors at once instead of stopping at the first.
     */
    fun validateForm()
    {
        activity.hideKeyboard()

        createAccountFragmentSubmitHelper.run {
            // Resetting the stroke color keeps a field that failed the last check from staying
            // highlighted.
            val defaultStrokeColor = normalStrokeColor

            fragment.binding.run {
                onboardingCreateaccountEmailfieldcontainer.setBoxStrokeColorStateList(defaultStrokeColor)
                onboardingCreateaccountPasswordfieldcontainer.setBoxStrokeColorStateList(defaultStrokeColor)
                onboardingCreateaccountPhonenumberfieldcontainer.setBoxStrokeColorStateList(defaultStrokeColor)

                onboardingCreateaccountEmailerror.visibility = View.GONE
                onboardingCreateaccountPassworderror.visibility = View.GONE
                onboardingCreateaccountPhonenumbererror.visibility = View.GONE
                // The general error is only hidden here; its alpha is left unchanged, unlike the
                // three field errors.
                onboardingCreateaccountGeneralerror.visibility = View.GONE

                onboardingCreateaccountEmailerror.alpha = 0F
                onboardingCreateaccountPassworderror.alpha = 0F
                onboardingCreateaccountPhonenumbererror.alpha = 0F
            }

            val email = fragment.binding.onboardingCreateaccountEmailfield.textString

            val emailValid = emailValidator.validate(email)

            if (! emailValid)
            {
                // Only the email error gets its text set here; the password and phone errors keep
                // whatever text they already had.
                fragment.binding.onboardingCreateaccountEmailerror.text = stringProvider.getString2(R.string.invalid_email)

                setEmailErrorVisible(true)
            }

            val password = fragment.binding.onboardingCreateaccountPasswordfield.textString

            // Length is the only password rule: nine characters fail and ten pass, whatever they
            // contain.
            val passwordValid = password.length >= 10

            if (! passwordValid)
            {
                setPasswordErrorVisible(true)
            }

            val progressState = progressState

            val phoneRaw = fragment.binding.onboardingCreateaccountPhonenumberfield.textString

            // The safe cast yields null when nothing is selected, so the elvis on the next line
            // supplies the fallback region.
            val countryItem = fragment.binding.onboardingCreateaccountCountryfield.selectedItem as? CountryItem

            val countryAlpha = countryItem?.countryModel?.isoCode ?: ""

            val phoneNumberUtil = phoneNumberUtil

            val phoneFormatted = try
            {
                // The selected country's ISO code is the default region for numbers typed without
                // an international prefix.
                phoneNumberUtil.parse(phoneRaw, countryAlpha)
            }
            catch (e: Exception)
            {
                // A parse failure is logged and leaves phoneFormatted null, and validation still
                // goes on to the next step.
                progressState.warn("PhoneNumberUtil parse '$phoneRaw' exception:$e")
                null
            }

            val phoneValid = try
            {
                // Any exception thrown here turns into false, so the phone field is marked
                // invalid.
                phoneNumberUtil.isValidNumber(phoneFormatted)
            }
            catch (e: Exception)
            {
                progressState.warn("PhoneNumberUtil parse '${phoneFormatted}' exception:$e")
                false
            }

            if (!phoneValid)
            {
                setPhoneErrorVisible(true)
            }

            if (emailValid && passwordValid && phoneValid)
            {
                // The overlay is shown before the launch, and the submission runs on IO in the
                // view lifecycle scope, so destroying the view cancels it.
                loadingOverlayHelper.showLoading()

                fragment.viewLifecycleScope().launch(Dispatchers.IO) {
                    CreateAccountSubmitter(createAccountFragmentSubmitHelper).submit()
                }
            }
        }
    }

//------------------------------------------------------------------------------

    private
    fun onViewCreated()
    {
        // The country field's list, filled by the countries load, and its selection handler.
        countryAdapter = DropdownItems(ArrayList(), R.string.onboarding_signup_country.toString())
        // The adapter is set before the load is launched, so LoadCountriesLambda finds
        // countryAdapter non-null when it fills the list.
        fragment.binding.onboardingCreateaccountCountryfield.adapter = countryAdapter
        fragment.binding.onboardingCreateaccountCountryfield.onItemSelectedListener = debounceHandler

        fragment.binding.onboardingCreateaccountEmailfield.addTextChangedListener(emailValidationWatcher)
        fragment.binding.onboardingCreateaccountPasswordfield.addTextChangedListener(passwordValidationWatcher)
        fragment.binding.onboardingCreateaccountPhonenumberfield.addTextChangedListener(phoneValidationWatcher)

        fragment.binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

        fragment.binding.onboardingCreateaccountSubmit.setOnClickListener {
            validateForm()
        }

        // LoadCountriesLambda hides this overlay on both of its outcomes.
        baseLoadingOverlayHelper.showLoading()

        fragment.viewLifecycleScope().launch(Dispatchers.IO) {
            LoadCountriesLambda(this@CreateAccountPresenter).load()
        }

        // Launched without a dispatcher, so it runs on the scope's own dispatcher while it updates
        // the banner.
        fragment.viewLifecycleScope().launch {
            CountryFlowCollector(this@CreateAccountPresenter).collect()
        }
    }

//------------------------------------------------------------------------------

    private
    fun onViewDestroyed()
    {
        fragment.binding.root.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
    }

//------------------------------------------------------------------------------

    fun updateSubmitButton()
    {
        // Only emptiness and a selection are checked here; the content of each field is checked
        // later by validateForm on click.
        val shouldEnable =
            fragment.binding.onboardingCreateaccountEmailfield.textString.isNotEmpty() &&
            fragment.binding.onboardingCreateaccountPasswordfield.textString.isNotEmpty() &&
            fragment.binding.onboardingCreateaccountCountryfield.selectedItem != null &&
            fragment.binding.onboardingCreateaccountPhonenumberfield.textString.isNotEmpty()

        fragment.binding.onboardingCreateaccountSubmit.isEnabled = shouldEnable
    }

//------------------------------------------------------------------------------

}

//============================================================================

/** A watcher that runs [onChanged] on every change of the text. */
private fun textChangeWatcher(onChanged: () -> Unit) = object : TextWatcher {
    // Only onTextChanged reacts; the before and after callbacks do nothing.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged()

    override fun afterTextChanged(s: Editable?) = Unit
}
