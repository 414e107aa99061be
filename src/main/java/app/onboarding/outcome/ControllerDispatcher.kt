/*
 * Runs one of many screen-setup, teardown, click and lifecycle actions, chosen by an integer kind
 * and applied to a bound receiver object. Callers build a ControllerDispatcher from a receiver and
 * a kind, then hand it to a listener or launcher as a no-argument function. When it is invoked,
 * one branch casts the receiver to the type that branch needs and runs its steps. Some setup
 * branches create further dispatchers with other kinds as listeners: kinds 3 and 4 are wired by
 * kind 1, and kinds 16 and 17 by kind 13. The file-level helpers derive the function-reference
 * metadata (owner, name, signature) from the same kind.
 */
package app.onboarding.outcome

import app.ui.actions.ActionThunk
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.RemoteException
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import appdialog.AlertDialogBuilder
import app.messaging.client.ViewBindingDelegate
import app.gallery.MultiCaseFunction
import scan.camera.CameraBinder
import app.cameralist.controller2.CameraStatusBackAction
import camerastatus.CameraStatusCollector
import app.cameralist.controller2.CameraStatusController
import com.google.firebase.messaging.q
import app.callbacks.ComposeLambda
import composeruntime.ComposableContent
import app.camera.banner.NoConnectivityBannerHelper
import connectivitystate.ConnectivityStatus
import coroutines.CoroutineLauncher
import coroutines.ShareGuard
import coroutinesinternal.MainDispatcherHolder
import app.onboarding.createaccount.CountryFlowCollector
import app.onboarding.createaccount.CreateAccountPresenter
import app.onboarding.createaccount.LoadCountriesLambda
import createaccount.ViewOnClickListenerCallback
import app.gallery.db.AppDatabase
import dbconnection.ConnectionPool
import app.onboarding.flow.DeviceIdentificationController
import deviceidentification.DialogImageCallback
import app.onboarding.flow.LoadDeviceListContinuation
import app.onboarding.flow.LoadingViewVisibilityHandler
import app.onboarding.flow.SelectDeviceModelContinuation
import devices.DeviceTypes
import composeui.DropdownItems
import app.camera.tasks.EdgeInsetsConfigurator
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import app.ui2.TaskRunnable
import app.profile.generalinfo.PhoneNumberTextWatcher
import listeners.SpinnerListener
import mainthread.MainHandlerHolder
import materialdialog.MaterialDialogBuilder
import permissions.hasCameraPermission
import app.referral.ui.RedeemController
import app.onboarding.referral.DeviceActivationReferralController
import referral.DeviceActivationReferralPresenter
import app.onboarding.referral.EmailFocusListener
import app.onboarding.referral.LoadReferralsCoroutine
import referral.ParcelableDeviceData
import app.onboarding.referral.ReferralDataCollector
import app.display.DispatchingAction
import app.permission.camera.CameraPermissionHandler
import app.permission.camera.PermissionDialogClickListener
import app.permission.camera.PermissionRationaleAction
import app.permission.camera.SavedBundle
import app.permission.camera.ScanFlashController
import schedulers.IoDispatcher
import app.onboarding.selectdevice.LoadDevicesContinuation
import app.onboarding.selectdevice.SelectDeviceCallback
import app.onboarding.selectdevice.SelectDeviceFragmentBundle
import app.onboarding.selectdevice.SelectDeviceFragmentController
import snackbar.SnackbarMessage
import dalritor.applink.cameralist.status.CameraStatusFragment
import dalritor.applink.onboarding.databinding.OnboardingDeviceidentificationDialogBinding
import dalritor.spykit.widget.DalritorEditText
import app.support.SupportViewModel
import toolbar.ToolbarController
import viewext.loadImage
import viewext.setClickListener
import viewext.setOnImeActionListener
import viewext.viewLifecycleScope

/**
 * Maps a kind to the class reported as the owner in the function-reference metadata; for example
 * kind 15 gives DeviceIdentificationController. Kinds not listed, such as 12 or 25, fall through
 * to CreateAccountPresenter.
 */
private fun ownerOf(kind: Int): Class<*> = when (kind) {
    0, 1, 2, 3, 4 -> CreateAccountPresenter::class.java
    6, 7 -> SupportViewModel::class.java
    11 -> RedeemController::class.java
    14, 15, 16, 17 -> DeviceIdentificationController::class.java
    23, 24 -> NoConnectivityBannerHelper::class.java
    else -> CreateAccountPresenter::class.java
}

/**
 * Gives the method name reported for a kind. For example kind 16 gives
 * "showDeviceIdentificationDialog", and any unlisted kind, such as 3 or 28, gives
 * "executeCreateUser".
 */
private fun nameOf(kind: Int): String = when (kind) {
    6, 7 -> "onSupportWebButtonClicked"
    11 -> "handleRedeemBtnClick"
    14 -> "closeBatteryChargingDisclaimerPopup"
    15 -> "closeBatteryChargingDisclaimerPopupNoConfirmation"
    16 -> "showDeviceIdentificationDialog"
    17 -> "goToNextScreen"
    23, 24 -> "ensureBannerVisibilityMatchCurrentConnectivityState"
    else -> "executeCreateUser"
}

/**
 * Builds a JVM method descriptor for a method with no parameters and a void result, matching the
 * Function0<Unit> shape; for example kind 17 gives "goToNextScreen()V".
 */
private fun signatureOf(kind: Int): String = nameOf(kind) + "()V"

/**
 * A function reference bound to one receiver. Extending FunctionReferenceImpl supplies the
 * metadata the Kotlin runtime uses to describe a callable reference, and implementing
 * Function0<Unit> lets one instance be passed wherever a () -> Unit listener or callback is
 * expected.
 */
class ControllerDispatcher : FunctionReferenceImpl, Function0<Unit> {
    /**
     * Selects the branch that invoke runs. It is fixed at construction and is the only
     * per-instance state besides the receiver and the inherited metadata.
     */
    val kind: Int

    /**
     * Full constructor: the caller supplies every metadata field explicitly. invoke only reads the
     * receiver and kind, so the metadata affects how the reference is described, not what it does.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Convenience constructor: arity 0 and flags 0, with owner, name and signature derived from
     * kind. For example, ControllerDispatcher(receiver, 17) reports owner
     * DeviceIdentificationController, name goToNextScreen and signature goToNextScreen()V.
     */
    constructor(receiver: Any?, kind: Int) : super(0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * Each branch casts the bound receiver to the type it needs. A receiver of the wrong type for
     * a kind only fails with ClassCastException when invoked, not at construction. Kinds with no
     * branch of their own, whether 29 and above or negative, reach the final else, which unbinds a
     * CameraBinder.
     */
    override fun invoke() {
        when (kind) {
            // Triggers the add-device delegate only when the stored preference is true. A missing
            // preference reads as false, so nothing happens.
            0 -> {
                val receiver = this.receiver as MigrationErrorPresenter
                if (receiver.preferenceService.preferences.getBoolean("PREF_ONBOARDING_JTMIGRATION_BROWSER_CLICKED", false)) {
                    receiver.onboardingAddDeviceDelegate.trigger(null)
                }
            }
            // Create-account screen setup: builds the country adapter, sets every label and hint,
            // wires the listeners, shows the loading overlay and starts the country load and
            // country-flow collection in the fragment's view lifecycle scope.
            1 -> {
                val receiver = this.receiver as CreateAccountPresenter
                val hint = 2131952471.toString()
                // The adapter is stored on the receiver so kind 2 can detach it and drop the
                // reference later.
                receiver.countryAdapter = DropdownItems(ArrayList(), hint)
                val fragment = receiver.fragment
                fragment.binding.onboardingCreateaccountCountryfield.setAdapter(receiver.countryAdapter)
                fragment.headerBinding.onboardingHeaderBackTitle.setText(receiver.stringProvider.getString(2131952478))
                fragment.binding.onboardingCreateaccountTitle.setText(receiver.stringProvider.getString(2131952472))
                // The subtitle is built as plain intro text plus a trailing space, followed by a
                // separately styled link segment.
                val spannableText: SpannableStringBuilder = SpannableStringBuilder()
                val introPart: SpannableString = SpannableString(receiver.stringProvider.getString(2131952488) + " ")
                spannableText.append(introPart)
                val linkText: SpannableString = SpannableString(receiver.stringProvider.getString(2131952489))
                // Both spans run from 0 to linkText.length on linkText itself, before it is
                // appended, so only the link segment is coloured and underlined, not the intro.
                linkText.setSpan(ForegroundColorSpan(fragment.requireContext().getColor(2131100506)), 0, linkText.length, 0)
                linkText.setSpan(UnderlineSpan(), 0, linkText.length, 0)
                spannableText.append(linkText)
                fragment.binding.onboardingCreateaccountSubtitle.setText(spannableText, TextView.BufferType.SPANNABLE)
                fragment.binding.onboardingCreateaccountGeneralerror.setText(receiver.stringProvider.getString(2131952473))
                fragment.binding.onboardingCreateaccountEmailfieldcontainer.setHint(receiver.stringProvider.getString(2131952476))
                fragment.binding.onboardingCreateaccountPasswordfieldcontainer.setHint(receiver.stringProvider.getString(2131952480))
                // The hint and the error text both receive the same "{min_chars}" and "10"
                // arguments, so the two messages stay consistent with each other.
                fragment.binding.onboardingCreateaccountPasswordhint.setText(receiver.stringProvider.getString(2131952482).M("{min_chars}", "10"))
                fragment.binding.onboardingCreateaccountPassworderror.setText(receiver.stringProvider.getString(2131952481).M("{min_chars}", "10"))
                fragment.binding.onboardingCreateaccountCountryfield.setHint(receiver.stringProvider.getString(2131952471))
                fragment.binding.onboardingCreateaccountPhonenumberfieldcontainer.setHint(receiver.stringProvider.getString(2131952483))
                fragment.binding.onboardingCreateaccountPhonenumbererror.setText(receiver.stringProvider.getString(2131952484))
                fragment.binding.onboardingCreateaccountSubmit.setText(receiver.stringProvider.getString(2131952485))
                fragment.binding.onboardingCommunicationsContent.setText(receiver.stringProvider.getString(2131953761))
                fragment.headerBinding.onboardingHeaderBackTouch.setClickListener(ViewOnClickListenerCallback(receiver, 3))
                fragment.binding.onboardingCreateaccountSubtitle.setClickListener(ViewOnClickListenerCallback(receiver, 4))
                fragment.binding.onboardingCreateaccountEmailfield.addTextChangedListener(receiver.emailTextWatcher)
                fragment.binding.onboardingCreateaccountPasswordfield.addTextChangedListener(receiver.passwordTextWatcher)
                fragment.binding.onboardingCreateaccountPhonenumberfield.addTextChangedListener(receiver.phoneNumberTextWatcher)
                // The focus listener is attached to the activity's content view tree, which
                // outlives this fragment's views. Kind 2 removes it for that reason.
                receiver.activity.findViewById<View>(android.R.id.content).viewTreeObserver.addOnGlobalFocusChangeListener(receiver.focusListener)
                fragment.binding.onboardingCreateaccountCountryfield.setOnItemSelectedListener(receiver.debounceHandler)
                // The phone field's IME action (kind 3) and the submit button (kind 4) both end in
                // executeCreateUser.
                fragment.binding.onboardingCreateaccountPhonenumberfield.setOnImeActionListener(ControllerDispatcher(receiver, 3))
                fragment.binding.onboardingCreateaccountSubmit.setClickListener(ControllerDispatcher(receiver, 4))
                // The phone number field is passed to registerInput on the screen's root view.
                fragment.binding.onboardingCreateaccountRoot.registerInput(fragment.binding.onboardingCreateaccountPhonenumberfield)
                // The overlay is shown before the country load starts; the job's completion
                // handler is attached on the next line.
                receiver.baseLoadingOverlayHelper.show()
                // Countries load on IoDispatcher in the view lifecycle scope.
                // MultiCaseFunction(receiver, 18) is registered with invokeOnCompletion on the
                // returned job, so it runs when that load finishes.
                CoroutineLauncher.launch(fragment.viewLifecycleScope, IoDispatcher.INSTANCE, null, LoadCountriesLambda(receiver, null), 2)
                    .invokeOnCompletion(MultiCaseFunction(receiver, 18))
                // The window is null when the fragment has no activity. The throw happens only
                // after all listeners above are registered and the load has started.
                val window = fragment.activity?.window
                    ?: throw IllegalArgumentException("fragment's activity must be not null")
                // Insets are applied to the binding's root view through a delegate built from the
                // fragment view and the activity window.
                val viewBindingDelegate2 = ViewBindingDelegate(fragment.requireView(), window)
                viewBindingDelegate2.addTarget(fragment.binding.root, EdgeInsetsConfigurator(1, 8))
                viewBindingDelegate2.applyInsets()
                // Connectivity is observed only for the lifetime of the fragment's view.
                receiver.connectivityState.observe(fragment.viewLifecycleScope)
                // Unlike the country load, the country-flow collector is launched with no
                // dispatcher argument.
                CoroutineLauncher.launch(fragment.viewLifecycleScope, null, null, CountryFlowCollector(receiver, null), 3)
            }
            // Teardown matching kind 1: it removes the activity-level focus listener, then clears
            // the adapter from the view before dropping the receiver's reference to it.
            2 -> {
                val receiver = this.receiver as CreateAccountPresenter
                receiver.activity.findViewById<View>(android.R.id.content).viewTreeObserver.removeOnGlobalFocusChangeListener(receiver.focusListener)
                receiver.fragment.binding.onboardingCreateaccountCountryfield.setAdapter(null)
                receiver.countryAdapter = null
            }
            // Kinds 3 and 4 run the same action; kind 1 uses kind 3 for the phone field's IME
            // action and kind 4 for the submit button.
            3 -> (receiver as CreateAccountPresenter).executeCreateUser()
            4 -> (receiver as CreateAccountPresenter).executeCreateUser()
            // Referral screen setup. It sets the texts, wires the click, text and focus listeners,
            // hides the promo section for one device type, applies insets when hosted in a
            // FrameLayout, and starts the data collection and the referral load.
            5 -> {
                val receiver = this.receiver as DeviceActivationReferralPresenter
                receiver.logger.log("DeviceIdentificationFragmentController onViewCreated ")
                receiver.fragment.headerBinding.onboardingHeaderBackTitle.setText(receiver.stringProvider.getString(2131952557))
                receiver.fragment.binding.onboardingDeviceregistrationreferralTitlerefer.setText(receiver.stringProvider.getString(2131952546))
                receiver.fragment.binding.onboardingDeviceregistrationreferralTitlepromo.setText(receiver.stringProvider.getString(2131952555))
                receiver.fragment.binding.onboardingDeviceregistrationreferralPromocontainer.setHint(receiver.stringProvider.getString(2131952554))
                receiver.fragment.binding.onboardingDeviceregistrationreferralPromocontainer.setEndIconVisible(false)
                receiver.fragment.binding.onboardingDeviceregistrationreferralPromoerror.setText(receiver.stringProvider.getString(2131952547))
                // The builder is empty, so moreInfoStart is 0 and the underline covers exactly the
                // appended text. The result is wrapped in an immutable SpannedString before it is
                // assigned.
                val moreInfoText = SpannableStringBuilder()
                val moreInfoSpan = UnderlineSpan()
                val moreInfoStart = moreInfoText.length
                moreInfoText.append(receiver.stringProvider.getString(2131952551))
                moreInfoText.setSpan(moreInfoSpan, moreInfoStart, moreInfoText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                receiver.fragment.binding.onboardingDeviceregistrationreferralMoreinfo.text = SpannedString(moreInfoText)
                receiver.fragment.binding.onboardingDeviceregistrationreferralSubmit.text = receiver.stringProvider.getButtonText(2131952556)
                // The email field is given the literal placeholder pattern "____@____".
                DalritorEditText.applyPlaceholder(receiver.fragment.binding.onboardingDeviceregistrationreferralEmail, "____@____")
                receiver.fragment.binding.onboardingDeviceregistrationreferralEmailcontainer.setHint(receiver.stringProvider.getString(2131952545))
                receiver.fragment.binding.onboardingDeviceregistrationreferralEmailerror.setText(receiver.stringProvider.getString(2131952550))
                receiver.fragment.binding.onboardingDeviceregistrationreferralEmail.setOnFocusChangeListener(
                    EmailFocusListener(receiver.fragment.binding, receiver),
                )
                // The header back button, the email and promo labels, submit and the promo field's
                // IME action use DeviceActivationReferralController kinds 2 to 6. The more-info
                // link uses ActionThunk, which also receives the binding.
                receiver.fragment.headerBinding.onboardingHeaderBackTouch.setClickListener(DeviceActivationReferralController(receiver, 2))
                val binding2 = receiver.fragment.binding
                binding2.onboardingDeviceregistrationreferralEmaillabel.setClickListener(DeviceActivationReferralController(receiver, 3))
                binding2.onboardingDeviceregistrationreferralPromolabel.setClickListener(DeviceActivationReferralController(receiver, 4))
                binding2.onboardingDeviceregistrationreferralMoreinfo.setClickListener(ActionThunk(13, receiver, binding2))
                binding2.onboardingDeviceregistrationreferralSubmit.setClickListener(DeviceActivationReferralController(receiver, 5))
                binding2.onboardingDeviceregistrationreferralEmail.addTextChangedListener(receiver.emailTextWatcher)
                binding2.onboardingDeviceregistrationreferralPromo.addTextChangedListener(receiver.promoTextWatcher)
                binding2.onboardingDeviceregistrationreferralPromo.setOnImeActionListener(DeviceActivationReferralController(receiver, 6))
                receiver.fragment.binding.onboardingDeviceregistrationreferralRoot.registerInput(receiver.fragment.binding.onboardingDeviceregistrationreferralPromo)
                // The device type comes from the argument bundle. If there are no arguments, no
                // parcelable under "BUNDLE_ACTIVATION_REFERRAL" or no device type,
                // DeviceTypes.DEFAULT is used.
                val deviceType = receiver.fragment.arguments
                    ?.getParcelable<ParcelableDeviceData>("BUNDLE_ACTIVATION_REFERRAL")
                    ?.deviceType
                    ?: DeviceTypes.DEFAULT
                val isCellDevice: Boolean = deviceType.modelName.q("CELL-LINK")
                // When isCellDevice is true, the promo title, label and input container are all
                // GONE, leaving only the email referral. Otherwise all three are VISIBLE.
                receiver.fragment.binding.onboardingDeviceregistrationreferralTitlepromo.visibility =
                    if (isCellDevice) View.GONE else View.VISIBLE
                receiver.fragment.binding.onboardingDeviceregistrationreferralPromolabel.visibility =
                    if (isCellDevice) View.GONE else View.VISIBLE
                receiver.fragment.binding.onboardingDeviceregistrationreferralPromocontainer.visibility =
                    if (isCellDevice) View.GONE else View.VISIBLE
                // setFilters replaces the whole filter array, so AllCaps becomes the only filter
                // on the promo field and typed letters are upper-cased.
                receiver.fragment.binding.onboardingDeviceregistrationreferralPromo.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
                // Insets are configured only when the fragment view's grandparent is a
                // FrameLayout. A null grandparent fails the is-check, so the step is skipped
                // instead of throwing.
                if (receiver.fragment.requireView().parent.parent is FrameLayout) {
                    val viewBindingDelegate =
                        receiver.fragment.activity?.window?.let {
                            ViewBindingDelegate(receiver.fragment.requireView(), it)
                        } ?: throw IllegalArgumentException("fragment's activity must be not null")
                    viewBindingDelegate.addTarget(receiver.fragment.binding.root, EdgeInsetsConfigurator(1, 9))
                    viewBindingDelegate.applyInsets()
                }
                // Connectivity observation and the data collector are tied to the view lifecycle
                // scope. The collector runs without a dispatcher argument, while the referral load
                // runs on IoDispatcher.
                receiver.connectivityState.observe(receiver.fragment.viewLifecycleScope)
                CoroutineLauncher.launch(receiver.fragment.viewLifecycleScope, null, null, ReferralDataCollector(receiver, null), 3)
                CoroutineLauncher.launch(receiver.fragment.viewLifecycleScope, IoDispatcher.INSTANCE, null, LoadReferralsCoroutine(receiver, null), 2)
            }
            // Kinds 6 and 7 both open the support web page.
            6 -> (receiver as SupportViewModel).onSupportWebButtonClicked()
            7 -> (receiver as SupportViewModel).onSupportWebButtonClicked()
            // Select-device screen setup. It sets up the spinner adapter and texts, wires the
            // back, submit and selection listeners, shows the loading overlay, starts the device
            // load on IO, shows a one-time confirmation snackbar and applies insets.
            8 -> {
                val receiver = this.receiver as SelectDeviceFragmentController
                val hint = 2131952514.toString()
                receiver.adapter = DropdownItems(ArrayList(), hint)
                receiver.fragment.binding.onboardingSelectdeviceSpinner.setAdapter(receiver.adapter)
                receiver.fragment.headerBinding.onboardingHeaderBackTitle.setText(receiver.stringProvider.getString(2131952515))
                receiver.fragment.binding.onboardingSelectdeviceTitle.setText(receiver.stringProvider.getString(2131952513))
                receiver.fragment.binding.onboardingSelectdeviceSpinner.setHint(receiver.stringProvider.getString(2131952514))
                receiver.fragment.binding.onboardingSelectdeviceSubmit.setText(receiver.stringProvider.getString(2131952510))
                // The note text is parsed with Html.fromHtml, so markup in the string is rendered
                // rather than shown literally.
                receiver.fragment.binding.onboardingSelectdeviceNote.setText(Html.fromHtml(receiver.stringProvider.getString(2131952509), 0))
                receiver.fragment.headerBinding.onboardingHeaderBackTouch.setClickListener(SelectDeviceCallback(receiver, 0))
                val binding1 = receiver.fragment.binding
                binding1.onboardingSelectdeviceSubmit.setClickListener(SelectDeviceCallback(receiver, 1))
                // The spinner's selection listener receives both the controller and the binding.
                binding1.onboardingSelectdeviceSpinner.setOnItemSelectedListener(SpinnerListener(2, receiver, binding1))
                receiver.baseLoadingOverlayHelper.show()
                CoroutineLauncher.launch(receiver.fragment.viewLifecycleScope, IoDispatcher.INSTANCE, null, LoadDevicesContinuation(receiver, null), 2)
                val arguments = receiver.fragment.arguments
                if (arguments != null) {
                    val bundle = arguments.getParcelable<SelectDeviceFragmentBundle>("BUNDLE_SELECT_DEVICE")
                    // The snackbar appears only when the bundle asks for confirmation and
                    // snackbarShown is still false. The flag is set before showing, so running
                    // this setup again on the same controller does not repeat it.
                    if (bundle != null && bundle.showConfirmation && !receiver.snackbarShown) {
                        receiver.snackbarShown = true
                        SnackbarMessage.create(receiver.fragment.binding.root, receiver.stringProvider.getString(2131952475), 0).show()
                    }
                }
                if (receiver.fragment.requireView().parent.parent is FrameLayout) {
                    val viewBindingDelegate =
                        receiver.fragment.activity?.window?.let {
                            ViewBindingDelegate(receiver.fragment.requireView(), it)
                        } ?: throw IllegalArgumentException("fragment's activity must be not null")
                    viewBindingDelegate.addTarget(receiver.fragment.binding.root, EdgeInsetsConfigurator(1, 10))
                    viewBindingDelegate.applyInsets()
                }
            }
            // Restores the spinner hint text on its own, without rebuilding the adapter.
            9 -> {
                val receiver = this.receiver as SelectDeviceFragmentController
                receiver.fragment.binding.onboardingSelectdeviceSpinner.setHint(receiver.stringProvider.getString(2131952514))
            }
            // Teardown for kind 8: clears the adapter from the spinner, then drops the
            // controller's reference to it.
            10 -> {
                val receiver = this.receiver as SelectDeviceFragmentController
                receiver.fragment.binding.onboardingSelectdeviceSpinner.setAdapter(null)
                receiver.adapter = null
            }
            11 -> (receiver as RedeemController).handleRedeemBtnClick()
            // Shuts the database down. It passes the coroutine scope to ShareGuard.cancel, stops
            // the multi-instance invalidation client if there is one, and then closes the
            // connection pool.
            12 -> {
                val receiver = this.receiver as AppDatabase
                val scope = receiver.coroutineScope
                ShareGuard.cancel(scope, null)
                val client = receiver.getInvalidationTracker().multiInstanceClient
                // compareAndSet(false, true) lets only the first caller run the stop steps, so
                // invoking this twice removes the observer and unbinds the service at most once.
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    client.invalidationTracker.removeObserver(client.observer)
                    // A RemoteException while unregistering is logged and swallowed, so the
                    // service is still unbound below.
                    try {
                        val service = client.service
                        if (service != null) {
                            service.unregisterCallback(client.callback, client.clientId)
                        }
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    client.context.unbindService(client.serviceConnection)
                }
                // The pool is closed whether or not a multi-instance client existed or had already
                // been stopped.
                val connectionManager = receiver.connectionManager
                (connectionManager.connectionPool as ConnectionPool).close()
            }
            // Device-identification screen setup. It installs the composable battery popup, starts
            // the model selection and device list loads on IO, sets the texts and listeners,
            // applies AllCaps and applies insets when hosted in a FrameLayout.
            13 -> {
                val receiver = this.receiver as DeviceIdentificationController
                receiver.logger.log("DeviceIdentificationFragmentController onViewCreated ")
                // The battery popup's composable content is built from ComposeLambda kind 17 bound
                // to the controller.
                receiver.fragment.binding.onboardingBatteryChargingPopup.setContent(
                    ComposableContent(1419561512, ComposeLambda(receiver, 17), true),
                )
                // An empty shared holder (initially null) is handed to the selection coroutine,
                // which can write the chosen model into it.
                val deviceModel = Ref.ObjectRef<Any?>()
                CoroutineLauncher.launch(receiver.fragment.viewLifecycleScope, IoDispatcher.INSTANCE, null, SelectDeviceModelContinuation(receiver, deviceModel, null), 2)
                receiver.fragment.headerBinding.onboardingHeaderBackTitle.setText(receiver.stringProvider.getString(2131952508))
                receiver.fragment.binding.onboardingDeviceidentificationTitle.setText(receiver.stringProvider.getString(2131952508))
                receiver.fragment.binding.onboardingDeviceidentificationSubtitle.setText(receiver.stringProvider.getString(2131952500))
                val findIdText = SpannableStringBuilder()
                val findIdSpan = UnderlineSpan()
                val findIdStart = findIdText.length
                findIdText.append(receiver.stringProvider.getString(2131952503))
                findIdText.setSpan(findIdSpan, findIdStart, findIdText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                receiver.fragment.binding.onboardingDeviceidentificationFindidentification.text = SpannedString(findIdText)
                receiver.fragment.binding.onboardingDeviceidentificationScan.text = receiver.stringProvider.getButtonText(2131952499)
                receiver.fragment.binding.onboardingDeviceidentificationOr.text = receiver.stringProvider.getString(2131952498)
                receiver.fragment.binding.onboardingDeviceidentificationIdcontainer.setHint(receiver.stringProvider.getString(2131952497))
                receiver.fragment.binding.onboardingDeviceidentificationSubmit.text = receiver.stringProvider.getString(2131952556)
                // The back button, scan button and submit button use LoadingViewVisibilityHandler
                // kinds 0, 1 and 2.
                receiver.fragment.headerBinding.onboardingHeaderBackTouch.setClickListener(
                    LoadingViewVisibilityHandler(receiver, 0),
                )
                // The ID field's text watcher is PhoneNumberTextWatcher kind 6, bound to the
                // controller.
                receiver.fragment.binding.onboardingDeviceidentificationId.addTextChangedListener(
                    PhoneNumberTextWatcher(
                        receiver,
                        6,
                    ),
                )
                // The find-identification link opens the help dialog (kind 16), and the ID field's
                // IME action proceeds with goToNextScreen (kind 17).
                receiver.fragment.binding.onboardingDeviceidentificationFindidentification
                    .setClickListener(ControllerDispatcher(receiver, 16))
                receiver.fragment.binding.onboardingDeviceidentificationScan.setClickListener(LoadingViewVisibilityHandler(receiver, 1))
                receiver.fragment.binding.onboardingDeviceidentificationSubmit.setClickListener(LoadingViewVisibilityHandler(receiver, 2))
                receiver.fragment.binding.onboardingDeviceidentificationId.setOnImeActionListener(ControllerDispatcher(receiver, 17))
                receiver.fragment.binding.onboardingDeviceidentificationRoot.registerInput(receiver.fragment.binding.onboardingDeviceidentificationId)
                // As with the promo field, this replaces all existing filters with a single
                // AllCaps filter.
                receiver.fragment.binding.onboardingDeviceidentificationId.setFilters(arrayOf<InputFilter>(InputFilter.AllCaps()))
                if (receiver.fragment.requireView().parent.parent is FrameLayout) {
                    val viewBindingDelegate =
                        receiver.fragment.activity?.window?.let {
                            ViewBindingDelegate(receiver.fragment.requireView(), it)
                        } ?: throw IllegalArgumentException("fragment's activity must be not null")
                    viewBindingDelegate.addTarget(receiver.fragment.binding.root, EdgeInsetsConfigurator(1, 11))
                    viewBindingDelegate.applyInsets()
                }
                // The device list load starts last, after every view and listener is in place.
                CoroutineLauncher.launch(receiver.fragment.viewLifecycleScope, IoDispatcher.INSTANCE, null, LoadDeviceListContinuation(receiver, null), 2)
            }
            // Closes the battery popup by calling updateState(null, false) with no other side
            // effect.
            14 -> (receiver as DeviceIdentificationController).batteryPopupState.updateState(null, false)
            // Closes the battery popup, then navigates back. The popup state is updated before
            // navigation leaves the screen.
            15 -> {
                val receiver = this.receiver as DeviceIdentificationController
                receiver.batteryPopupState.updateState(null, false)
                receiver.backNavigator.navigateBack()
            }
            // Shows a full-screen dialog with an example device image. If no device model is
            // selected, the dialog is dismissed right after it is shown, so nothing stays on
            // screen.
            16 -> {
                val receiver = this.receiver as DeviceIdentificationController
                val binding: OnboardingDeviceidentificationDialogBinding = OnboardingDeviceidentificationDialogBinding.inflate(
                    LayoutInflater.from(
                        receiver.fragment.requireContext(),
                    ),
                )
                binding.onboardingDeviceidentificationDialogClose.setText(receiver.stringProvider.getButtonText(2131952502))
                val alert = MaterialDialogBuilder(receiver.fragment.requireContext()).setView(binding.root).show()
                // The layout is set after show(), once the dialog window exists. MATCH_PARENT in
                // both directions makes the dialog fill the screen.
                alert.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The close button dismisses through DispatchingAction kind 9, which is given the
                // dialog itself.
                binding.onboardingDeviceidentificationDialogClose.setClickListener(DispatchingAction(alert, 9))
                if (receiver.selectedDeviceModel == null) {
                    alert.dismiss()
                } else {
                    val imageUrl = receiver.selectedDeviceModel!!.imageUrl
                    val imageLoader = receiver.imageLoaderProvider.imageLoader
                    val color = receiver.fragment.requireContext().getColor(2131099798)
                    // A solid colour is the placeholder while the image loads. DialogImageCallback
                    // kind 0 handles a successful load and kind 1 handles a failure; both get the
                    // dialog binding.
                    binding.onboardingDeviceidentificationDialogImg.loadImage(
                        imageUrl,
                        imageLoader,
                        onLoaded = DialogImageCallback(binding, 0),
                        onFailed = DialogImageCallback(binding, 1),
                        placeholder = ColorDrawable(color),
                    )
                }
            }
            17 -> (receiver as DeviceIdentificationController).goToNextScreen()
            // Camera-permission screen: applies window insets with no extra target and, unlike the
            // other setups, without the FrameLayout check. It still throws when the fragment has
            // no activity.
            18 -> {
                val receiver = this.receiver as CameraPermissionHandler
                val viewBindingDelegate =
                    receiver.fragment.activity?.window?.let {
                        ViewBindingDelegate(receiver.fragment.requireView(), it)
                    } ?: throw IllegalArgumentException("fragment's activity must be not null")
                viewBindingDelegate.applyInsets()
            }
            // Decides what to do on resume, checking in order. If the scan screen already opened,
            // it posts DispatchingAction kind 10. Otherwise, with the permission granted, it opens
            // the scan screen. If the permission cannot be requested, it shows a dialog. If the
            // platform wants a rationale, it shows a rationale dialog. Otherwise it requests the
            // permission. Example: first resume without permission, canRequestCameraPermission
            // true and no rationale needed leads to permissionLauncher.launch.
            19 -> {
                val receiver = this.receiver as CameraPermissionHandler
                receiver.logger.log("CameraPermissionFragmentController onFragmentResumed scanActivityWasSuccessfullyStarted:" + receiver.scanActivityWasSuccessfullyStarted + " activity.isCameraPermissionGranted():" + receiver.activity.hasCameraPermission() + " canRequestCameraPermission:" + receiver.canRequestCameraPermission)
                if (receiver.scanActivityWasSuccessfullyStarted) {
                    // Posting to the main handler defers DispatchingAction kind 10 until after the
                    // current resume work.
                    MainHandlerHolder.post(DispatchingAction(receiver, 10))
                } else if (receiver.activity.hasCameraPermission()) {
                    // The flag is set before openScan, so the next resume takes the first branch
                    // instead of opening the scan screen again.
                    receiver.scanActivityWasSuccessfullyStarted = true
                    @Suppress("DEPRECATION")
                    val bundle: SavedBundle? = receiver.fragment.arguments?.getParcelable("BUNDLE_CAMERA_PERMISSION")
                    receiver.scanNavigator.openScan(bundle)
                } else if (!receiver.canRequestCameraPermission) {
                    // Shown when the permission cannot be requested. The message is set on the
                    // builder's params, and the positive button uses PermissionDialogClickListener
                    // kind 1.
                    val dialogBuilder = AlertDialogBuilder(receiver.fragment.requireContext(), 2132017169)
                    dialogBuilder.params.message = receiver.stringProvider.getString(2131952506)
                    dialogBuilder.setPositiveButton(
                        receiver.stringProvider.getString(2131952505),
                        PermissionDialogClickListener(receiver, 1),
                    )
                    dialogBuilder.create().show()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(receiver.activity, "android.permission.CAMERA")) {
                    // The rationale dialog differs from the one above only in its texts and in
                    // using PermissionDialogClickListener kind 0.
                    val dialogBuilder = AlertDialogBuilder(receiver.fragment.requireContext(), 2132017169)
                    dialogBuilder.params.message = receiver.stringProvider.getString(2131952507)
                    dialogBuilder.setPositiveButton(
                        receiver.stringProvider.getString(2131952501),
                        PermissionDialogClickListener(receiver, 0),
                    )
                    dialogBuilder.create().show()
                } else {
                    receiver.permissionLauncher.launch("android.permission.CAMERA")
                }
            }
            // Scan screen setup: sets the prompt text, wires close and flash to
            // PermissionRationaleAction kinds 0 and 1, and, when hosted in a FrameLayout, applies
            // insets targeting only the flash button.
            20 -> {
                val receiver = this.receiver as ScanFlashController
                receiver.fragment.binding.scanPrompt.setText(receiver.stringProvider.getString(2131952504))
                receiver.fragment.binding.scanClose.setClickListener(PermissionRationaleAction(receiver, 0))
                receiver.fragment.binding.scanFlash.setClickListener(PermissionRationaleAction(receiver, 1))
                if (receiver.fragment.requireView().parent.parent is FrameLayout) {
                    val viewBindingDelegate =
                        receiver.fragment.activity?.window?.let {
                            ViewBindingDelegate(receiver.fragment.requireView(), it)
                        } ?: throw IllegalArgumentException("fragment's activity must be not null")
                    viewBindingDelegate.addTarget(receiver.fragment.binding.scanFlash, EdgeInsetsConfigurator(1, 12))
                    viewBindingDelegate.applyInsets()
                }
            }
            // Resume for the scan screen. With camera permission, it starts the reticle animation
            // and the delayed prompt fade-in and re-enables the torch if it was requested. Without
            // permission, it only notifies the scan listener.
            21 -> {
                val receiver = this.receiver as ScanFlashController
                System.currentTimeMillis()
                val binding = receiver.fragment.binding
                if (receiver.fragment.requireActivity().hasCameraPermission()) {
                    val cameraReticleAnimator = binding.scanReticle.cameraReticleAnimator
                    val animatorSet = cameraReticleAnimator.animatorSet
                    // The animator set is started only if it is not already running, so a repeated
                    // resume does not restart it. The cancelled flag is cleared either way.
                    if (!animatorSet.isRunning) {
                        animatorSet.start()
                    }
                    cameraReticleAnimator.cancelled = false
                    binding.scanPrompt.alpha = 0.0f
                    // The prompt is made fully transparent, then fades to opaque after a 5000 ms
                    // delay; the user sees no prompt for the first 5 seconds. The animator is kept
                    // so kind 22 can cancel it.
                    receiver.promptAnimator = binding.scanPrompt.animate().alpha(1.0f).setStartDelay(5000L).also { it.start() }
                    if (receiver.torchRequested) {
                        receiver.enableTorch()
                    }
                } else {
                    receiver.scanListener.onCameraPermissionMissing()
                }
            }
            // Pause for the scan screen, undoing kind 21. It marks the reticle as cancelled, stops
            // its animations and resets them to translation 0, rotation 0 and scale 1, then
            // cancels and drops the prompt animator. The safe call covers the case where kind 21
            // never created one.
            22 -> {
                val receiver = this.receiver as ScanFlashController
                System.currentTimeMillis()
                val cameraReticleAnimator = receiver.fragment.binding.scanReticle.cameraReticleAnimator
                cameraReticleAnimator.cancelled = true
                cameraReticleAnimator.animatorSet.cancel()
                cameraReticleAnimator.translation = 0.0f
                cameraReticleAnimator.rotation = 0.0f
                cameraReticleAnimator.scale = 1.0f
                receiver.promptAnimator?.cancel()
                receiver.promptAnimator = null
            }
            // Kinds 23 and 24 both set the banner from the monitor's current value. A value that
            // is not a ConnectivityStatus makes the cast throw.
            23 -> {
                val receiver = this.receiver as NoConnectivityBannerHelper
                receiver.updateBannerVisibility((receiver.connectivityMonitor.state.value as ConnectivityStatus).isConnected)
            }
            24 -> {
                val receiver = this.receiver as NoConnectivityBannerHelper
                receiver.updateBannerVisibility((receiver.connectivityMonitor.state.value as ConnectivityStatus).isConnected)
            }
            // Camera status screen setup. It chooses between the screen's own header and the host
            // toolbar, toggles the extended info sections, sets every label, enlarges the GPS copy
            // icon's touch area and starts collecting status on the main dispatcher.
            25 -> {
                val receiver = this.receiver as CameraStatusController
                receiver.logger.log("CameraStatusFragmentController onViewCreated")
                receiver.logger.log("CameraStatusFragmentController initViews")
                val arguments = receiver.fragment.arguments
                // With "INTENT_EXTRA_ENABLE_TOOLBAR" true, the fragment's own toolbar title and
                // separator are shown, with a title and a back button. With no arguments or a
                // false flag, they are hidden and the title goes to the host's toolbar instead.
                if (arguments != null && arguments.getBoolean("INTENT_EXTRA_ENABLE_TOOLBAR")) {
                    receiver.fragment.binding.camerastatusHeaderBottomseparator.visibility = View.VISIBLE
                    receiver.fragment.binding.camerastatusToolbarTitle.visibility = View.VISIBLE
                    receiver.fragment.binding.camerastatusHeaderTitle.setText(receiver.stringProvider.getString(2131952227))
                    receiver.fragment.binding.camerastatusHeaderBackbutton.setClickListener(CameraStatusBackAction(receiver, 0))
                } else {
                    receiver.fragment.binding.camerastatusToolbarTitle.visibility = View.GONE
                    receiver.fragment.binding.camerastatusHeaderBottomseparator.visibility = View.GONE
                    val title = receiver.stringProvider.getString(2131952227)
                    (receiver.toolbarHost.toolbarProvider.get() as ToolbarController).setTitle(title, false)
                }
                // A single static flag drives three views: when true, the location and sharing
                // info are shown and the owner label is hidden; when false, the reverse.
                receiver.fragment.binding.viewLocationInfo.visibility = if (CameraStatusFragment.showExtendedInfo) View.VISIBLE else View.GONE
                receiver.fragment.binding.viewCameraSharingInfo.visibility = if (CameraStatusFragment.showExtendedInfo) View.VISIBLE else View.GONE
                receiver.fragment.binding.camerastatusDevicelabelOwner.visibility = if (!CameraStatusFragment.showExtendedInfo) View.VISIBLE else View.GONE
                receiver.fragment.binding.camerastatusRefreshButton.setText(receiver.stringProvider.getString(2131952225))
                receiver.fragment.binding.camerastatusGeneralinfoLabel.setText(receiver.stringProvider.getString(2131952205))
                receiver.fragment.binding.camerastatusGeneralinfoSignalLabel.setText(receiver.stringProvider.getString(2131952203))
                receiver.fragment.binding.camerastatusDeviceinfoBatteryLabel.setText(receiver.stringProvider.getString(2131952182))
                receiver.fragment.binding.camerastatusGeneralinfoLastcommunicationLabel.setText(receiver.stringProvider.getString(2131952200))
                receiver.fragment.binding.camerastatusGeneralinfoTempLabel.setText(receiver.stringProvider.getString(2131952204))
                receiver.fragment.binding.camerastatusGeneralinfoCameraActivationLabel.setText(receiver.stringProvider.getString(2131952176))
                receiver.fragment.binding.camerastatusFirmwareinfoLabel.setText(receiver.stringProvider.getString(2131952199))
                receiver.fragment.binding.camerastatusFirmwareinfoUpdateButton.setText(receiver.stringProvider.getString(2131952228))
                receiver.fragment.binding.camerastatusFirmwareinfoVersionLabel.setText(receiver.stringProvider.getString(2131952184))
                receiver.fragment.binding.camerastatusLocationinfoLabel.setText(receiver.stringProvider.getString(2131952222))
                receiver.fragment.binding.camerastatusLocationinfoViewonmapButton.setText(receiver.stringProvider.getString(2131952231))
                receiver.fragment.binding.camerastatusLocationinfoUpdateButton.setText(receiver.stringProvider.getString(2131952223))
                receiver.fragment.binding.camerastatusLocationinfoGpsLabel.setText(receiver.stringProvider.getString(2131952207))
                receiver.fragment.binding.camerastatusSdCardInfoLabel.setText(receiver.stringProvider.getString(2131952216))
                receiver.fragment.binding.camerastatusSdCardLabel.setText(receiver.stringProvider.getString(2131952201))
                receiver.fragment.binding.camerastatusSdCardFormatButton.setText(receiver.stringProvider.getString(2131952226))
                receiver.fragment.binding.camerastatusDeviceinfoLabel.setText(receiver.stringProvider.getString(2131952195))
                receiver.fragment.binding.camerastatusDeviceinfoModelLabel.setText(receiver.stringProvider.getString(2131952186))
                receiver.fragment.binding.camerastatusLocationinfoGpsCopyImg.let { imageView ->
                    // 10dp in pixels, then passed through applyDimension as a dp value
                    val size = 10.0f * Resources.getSystem().displayMetrics.density + 0.5f
                    // Worked example at density 2.0: size = 10 × 2.0 + 0.5 = 20.5. applyDimension
                    // in dp scales it by 2.0 again to 41.0, and toInt gives an extension of 41
                    // pixels.
                    val extension = TypedValue.applyDimension(
                        1,
                        size,
                        Resources.getSystem().displayMetrics,
                    ).toInt()
                    val parent = imageView.parent as View
                    // The extension is applied later through the parent's message queue rather
                    // than inline. TaskRunnable receives the icon, the extension and the parent.
                    parent.post(
                        TaskRunnable(
                            imageView,
                            extension,
                            parent,
                            0,
                        ),
                    )
                }
                // Unlike the onboarding loads, this collector runs on the main dispatcher.
                CoroutineLauncher.launch(receiver.fragment.viewLifecycleScope, MainDispatcherHolder.dispatcher, null, CameraStatusCollector(receiver, null), 2)
            }
            // Teardown for the camera status screen: logs, then stops the periodic refresher.
            26 -> {
                val receiver = this.receiver as CameraStatusController
                receiver.logger.log("CameraStatusFragmentController onDestroyed")
                receiver.refresher.stop()
            }
            // Registers the display listener. A null handler makes callbacks arrive on the calling
            // thread's looper.
            27 -> {
                val receiver = this.receiver as CameraBinder
                val displayManager = receiver.displayManager.value as DisplayManager
                displayManager.registerDisplayListener(receiver.displayListener, null)
            }
            // Defers work on the camera preview view by posting q(receiver, 22) to its message
            // queue instead of running it immediately.
            28 -> {
                val receiver = this.receiver as CameraBinder
                receiver.fragment.binding.scanCamerapreview.post(q(receiver, 22))
            }
            else -> (receiver as CameraBinder).unbind()
        }
    }
}
