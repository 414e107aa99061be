/*
 * Runs one of a fixed set of zero-argument actions on a bound receiver, chosen by an integer id.
 * invoke() casts the receiver to the type that id expects and then performs that step: it resets
 * rating-reminder state, clears device and camera data on logout, wires the profile, gallery and
 * migration-error screens, or works out the onboarding state. Only receiver and actionId decide
 * what runs. The owner, name, signature and flags passed to FunctionReferenceImpl are reference
 * metadata and never enter invoke(). Callers must pair each id with a receiver of the matching
 * type, because every branch starts with an unchecked cast.
 */
package app.rating

import android.text.Html
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.profile2.BuyFullHdPresenter
import app.camera.CameraDisplayListData
import app.cameralist.controller.CameraListData
import app.cameralist.controller.CameraListLazyRepository
import app.cameralist.controller.CameraListRepository
import com.google.android.material.tabs.TabLayoutMediator
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import app.device.repository.DeviceRepository
import extensions.setOnClick
import extensions.viewScope
import flags.FeatureFlag
import gallery.GalleryFragmentController
import app.gallery.photodelete.GalleryTabSelectionListener
import app.gallery.photodelete.GalleryTabsAdapter
import home.HomeActivityDirector
import insets.WindowInsetsHelper
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.messagecenter2.MessageCenterViewModel
import app.model.CameraId
import app.model.CameraListStatus
import onboarding.OnboardingDirector
import onboarding.OnboardingState
import prefs.PreferenceWriter
import profile.modification.ClickActionLambda
import profile.modification.ProfileModificationPresenter
import app.profile.modification2.ConnectivityRefresh
import app.profile.modification2.ProfileModificationController
import app.profile.modification2.ProfilePreferencesAction
import refresh.SizeCallback
import app.onboarding.outcome.JtMigrationInErrorAndApocalypseReachedBundle
import app.onboarding.outcome.MigrationErrorPresenter
import session.AccessToken
import dalritor.applink.login.LoginFragment
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment

// Bound callable reference; actionId selects the action that invoke() runs on the receiver.
// Ids 6, 8, 18, 19, 20, 23, 26 and 27 were dropped: another version's screens, which nothing constructs.
class ControllerActionReference : FunctionReferenceImpl, Function0<Any?> {

    /**
     * Set once by either constructor and never changed, so an instance always runs the same branch
     * of invoke().
     */
    val actionId: Int

    /**
     * Takes the reference metadata from the caller, so owner, name and signature need not agree
     * with what actionId actually runs.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        actionId: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        // Assigned after the super call, because a Kotlin secondary constructor must delegate to
        // the superclass before its body runs.
        this.actionId = actionId
    }

    /**
     * Arity 0 matches Function0, and flags are 0. Owner, name and signature come from the
     * companion lookups. For example, actionId 14 reports SizeCallback, "refresh" and
     * "refresh()V".
     */
    constructor(receiver: Any?, actionId: Int) :
        super(0, receiver, ownerOf(actionId), nameOf(actionId), signatureOf(actionId), 0) {
        this.actionId = actionId
    }

    /**
     * Only action 7 returns a value of its own; every other branch falls through to Unit
     * at the end. An actionId outside 0..28 runs the last branch, so its receiver must be a
     * MigrationErrorPresenter, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (actionId) {
            // Actions 0 and 1 both clear the in-memory started flag. They differ only in what they
            // store afterwards.
            0 -> with(receiver as RatingReminderHelper) {
                reminderState.log("RatingReminderHelper onAppRatingDialogShownSuccessfully")
                // After the app rating dialog has been sent to the user, we disable reminder messages
                started = false
                // The success path stores false under PREF_RATING_APP_USAGE_ENABLED in the "prefs"
                // store. The flag then outlives this helper instance, unlike started.
                PreferenceWriter.putBoolean(preferenceService.sharedPreferences, "prefs", "PREF_RATING_APP_USAGE_ENABLED", false)
            }
            1 -> with(receiver as RatingReminderHelper) {
                reminderState.log("RatingReminderHelper onAppRatingDialogShownError")
                started = false
                // Unlike action 0, the error path leaves the enabled preference alone and replaces
                // the stored rating usages with an empty list.
                ratingAppUsageMonitor.preferenceService.setRatingAppUsages(emptyList())
            }
            // Actions 2 and 10 wire the same two data streams for different receiver types. Action
            // 2 collects errors, and action 10 collects territoryCollect instead.
            2 -> with(receiver as ProfileModificationPresenter) {
                with(fragment) {
                    // Each collect suspends for as long as its flow runs, so the two flows need
                    // separate coroutines. With a single launch, the second collect would wait for
                    // the first to finish. lifecycleScope cancels both when the fragment's
                    // lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) { profileModificationData.collect { data -> updateProfileModificationUi(data) } }

                    lifecycleScope.launch(Dispatchers.Main) { profileModificationError.collect { errorState -> manageUpdateError(errorState) } }
                }
            }

            // Action 3 sets up the profile screen for a ProfileModificationPresenter. Action 11
            // repeats most of it for a ProfileModificationController and adds a
            // privacy-preferences cell.
            3 -> with(receiver as ProfileModificationPresenter) {
                with(fragment) {
                    // Inside with(fragment), this is the fragment, so the receiver is cast again
                    // to capture the presenter that the click actions need.
                    val modificationPresenter = this@ControllerActionReference.receiver as ProfileModificationPresenter
                    // Init header
                    headerBinding.profileModificationHeaderSaveLabel.visibility = View.GONE
                    headerBinding.profileModificationHeaderSaveImg.visibility = View.GONE
                    headerBinding.profileModificationHeaderTitle.text = stringProvider[2131953802]

                    // Init cells
                    binding.profileModificationGeneral.text = stringProvider[2131953773]
                    binding.profileModificationNameLabel.text = stringProvider[2131953785]
                    binding.profileModificationAddressLabel.text = stringProvider[2131953752]
                    binding.profileModificationPhonenumberLabel.text = stringProvider[2131953794]
                    binding.profileModificationLoginTitle.text = stringProvider[2131953775]
                    binding.profileModificationEmailLabel.text = stringProvider[2131953772]
                    binding.profileModificationPasswordLabel.text = stringProvider[2131953788]
                    binding.profileModificationOtherParameters.text = stringProvider[2131953797]
                    binding.profileModificationLanguageLabel.text = stringProvider[2131953774]
                    binding.profileModificationMeasurementUnitLabel.text = stringProvider[2131953776]
                    binding.profileModificationUpdateNotAllowed.text = stringProvider[2131952385]
                    binding.profileModificationDateTimeFormatLabel.text = stringProvider[2131953771]
                    binding.profileModificationCommunicationsLabel.text = stringProvider[2131953759]
                    binding.profileModificationCommunications.text = stringProvider[2131953762]


                    // Load data
                    viewScope().launch(Dispatchers.Main) {
                        // Dispatchers.Main dispatches instead of running inline, so the read-only
                        // check below sets the first editable state. Each value this flow emits
                        // afterwards replaces it.
                        profileModificationState.collect { editable -> setEditable(editable) }
                    }

                    // The read-only answer is read once at setup. A read-only user gets no cell
                    // click handlers at all.
                    if (accountRepository.currentUser().isReadOnly) {
                        setEditable(false)
                        // In read-only mode, back runs the presenter's action with index 0 and
                        // does not go through save.
                        headerBinding.profileModificationHeaderBackbutton.setOnClick { ClickActionLambda(modificationPresenter, 0).invoke() }
                    } else {
                        setEditable(true)
                        // In editable mode, leaving the screen goes through the save button's own
                        // click handler.
                        headerBinding.profileModificationHeaderBackbutton.setOnClick { headerBinding.profileModificationHeaderSavebutton.performClick() }
                        // Each editable cell builds its action from the presenter and a fixed
                        // index, 2 to 9 in cell order. Index 1 is not used on this screen.
                        binding.profileModificationNameCell.setOnClick { ClickActionLambda(modificationPresenter, 2).invoke() }
                        binding.profileModificationAddressCell.setOnClick { ClickActionLambda(modificationPresenter, 3).invoke() }
                        binding.profileModificationPhonenumerCell.setOnClick { ClickActionLambda(modificationPresenter, 4).invoke() }
                        binding.profileModificationPasswordCell.setOnClick { ClickActionLambda(modificationPresenter, 5).invoke() }
                        binding.profileModificationLanguageCell.setOnClick { ClickActionLambda(modificationPresenter, 6).invoke() }
                        binding.profileModificationMeasurementCell.setOnClick { ClickActionLambda(modificationPresenter, 7).invoke() }
                        binding.profileModificationDateTimeFormatCell.setOnClick { ClickActionLambda(modificationPresenter, 8).invoke() }
                        binding.profileModificationCommunicationsCell.setOnClick { ClickActionLambda(modificationPresenter, 9).invoke() }
                    }
                }
            }

            // On logout, the device list is replaced with a new empty list rather than cleared in
            // place.
            4 -> with(receiver as DeviceRepository) {
                logger.log("DeviceRepository onUserLogout")
                devices = arrayListOf()
            }

            5 -> {
                with((receiver as HomeActivityDirector)) {
                    // Whether the trial has ended is read at the moment the popup is shown and
                    // passed with a fixed true first argument.
                    val isTrialAvailable = homeActivityController.freeTrialHelper.isFreeTrialDateExpired()
                    homeActivityController.freeTrialPopupViewModel.showFreeTrialPopup(true, isTrialAvailable)
                }
            }

            7 -> {
                // The only branch that returns early. The value is whatever data() produces, a
                // TextContextMenuData according to the reference signature.
                return (receiver as TextContextMenuDataProvider).data()
            }

            // The director must be a HomeActivityDirector, or this cast throws ClassCastException
            // before returnHome() is called.
            9 -> with(receiver as MessageCenterViewModel) {
                logger.log("MessageCenterViewModel onBackPressed")
                (director as HomeActivityDirector).returnHome()
            }

            10 -> with(receiver as ProfileModificationController) {
                with(fragment) {
                    lifecycleScope.launch(Dispatchers.Main) { profileModificationData.collect { data -> updateProfileModificationUi(data) } }

                    // This terminal collect() has no action block. It runs territoryCollect only
                    // for whatever its upstream does and keeps this coroutine suspended while the
                    // flow is active.
                    lifecycleScope.launch(Dispatchers.Main) { territoryCollect.collect() }
                }
            }

            11 -> with(receiver as ProfileModificationController) {
                with(fragment) {
                    // As in action 3, the controller is captured from the receiver, because this
                    // refers to the fragment inside with(fragment).
                    val preferencesController = this@ControllerActionReference.receiver as ProfileModificationController
                    // Init header
                    headerBinding.profileModificationHeaderSaveLabel.visibility = View.GONE
                    headerBinding.profileModificationHeaderSaveImg.visibility = View.GONE

                    // No dispatcher is given, so the refresh runs in whatever context viewScope()
                    // supplies. It starts before the cells get their texts.
                    viewScope().launch { ConnectivityRefresh(preferencesController).refresh() }
                    headerBinding.profileModificationHeaderTitle.text = stringProvider[2131953797]

                    // Init cells
                    binding.profileModificationGeneral.text = stringProvider[2131953773]
                    binding.profileModificationNameLabel.text = stringProvider[2131953785]
                    binding.profileModificationAddressLabel.text = stringProvider[2131953752]
                    binding.profileModificationPhonenumberLabel.text = stringProvider[2131953794]
                    binding.profileModificationLoginTitle.text = stringProvider[2131953775]
                    binding.profileModificationEmailLabel.text = stringProvider[2131953772]
                    binding.profileModificationPasswordLabel.text = stringProvider[2131953788]
                    binding.profileModificationOtherParameters.text = stringProvider[2131953797]
                    binding.profileModificationLanguageLabel.text = stringProvider[2131953774]
                    binding.profileModificationMeasurementUnitLabel.text = stringProvider[2131953776]
                    binding.profileModificationUpdateNotAllowed.text = stringProvider[2131952385]
                    binding.profileModificationDateTimeFormatLabel.text = stringProvider[2131953771]
                    binding.profileModificationCommunicationsLabel.text = stringProvider[2131953759]
                    binding.profileModificationCommunications.text = stringProvider[2131953762]
                    // The privacy cell gets its label and value here. Whether it shows at all is
                    // decided at the end of this branch.
                    binding.profileModificationPrivacyPreferencesLabel.text = stringProvider[2131953798]
                    binding.profileModificationPrivacyPreferences.text = stringProvider[2131953762]

                    // Load data
                    viewScope().launch(Dispatchers.Main) {
                        // setEditable is called only from this collector. The read-only check
                        // below calls setEditAnglesVisible instead, so the two states are driven
                        // from different sources.
                        accountState.collect { editable -> setEditable(editable) }
                    }

                    if (accountRepository.currentUser().isReadOnly) {
                        setEditAnglesVisible(false)
                        // Back in read-only mode runs the controller action with index 0. The
                        // privacy cell below uses index 1.
                        headerBinding.profileModificationHeaderBackbutton.setOnClick { ProfilePreferencesAction(preferencesController, 0).invoke() }
                    } else {
                        setEditAnglesVisible(true)
                        headerBinding.profileModificationHeaderBackbutton.setOnClick { headerBinding.profileModificationHeaderSavebutton.performClick() }
                        // In this branch, cells call the fragment's popup methods directly, except
                        // the privacy cell, which goes through ProfilePreferencesAction.
                        binding.profileModificationNameCell.setOnClick { openPopupName() }
                        binding.profileModificationAddressCell.setOnClick { openPopupAddress() }
                        binding.profileModificationPhonenumerCell.setOnClick { openPopupPhoneNumber() }
                        binding.profileModificationPasswordCell.setOnClick { openPopupPassword() }
                        binding.profileModificationLanguageCell.setOnClick { openPopupLanguagePicker() }
                        binding.profileModificationMeasurementCell.setOnClick { openPopupMeasureUnit() }
                        binding.profileModificationDateTimeFormatCell.setOnClick { openPopupDateTimeFormatPicker() }
                        binding.profileModificationCommunicationsCell.setOnClick { openCommunicationPermission() }
                        binding.profileModificationPrivacyPreferencesCell.setOnClick { ProfilePreferencesAction(preferencesController, 1).invoke() }
                    }

                    // Init privacy preferences visibility
                    val isDorrotroEnabled = launchDarklyService.isEnabled(FeatureFlag.IS_DORROTRO_CONSENT_ENABLED)
                    // The consent flag is read once here. Later changes to it do not show or hide
                    // the cell until this branch runs again.
                    uiState.log("ProfilePreferencesFragmentController setupPrivacyPreferencesVisibility: isDorrotroEnabled=$isDorrotroEnabled")
                    // The cell is GONE when the flag is off, so it takes no space, and its click
                    // handler (if set) cannot be reached.
                    binding.profileModificationPrivacyPreferencesCell.visibility = if (isDorrotroEnabled) View.VISIBLE else View.GONE
                }
            }

            // Actions 12 and 13 do the same thing: each invalidates the bound AccessToken.
            12 -> {
                (receiver as AccessToken).invalidate()
            }

            13 -> {
                (receiver as AccessToken).invalidate()
            }

            // Action 14 raises the refreshing state. Actions 15 and 16 both lower it by setting
            // the same value to false.
            14 -> {
                (receiver as SizeCallback).isRefreshing.value = true
            }

            15 -> {
                (receiver as SizeCallback).isRefreshing.value = false
            }
            16 -> {
                (receiver as SizeCallback).isRefreshing.value = false
            }
            // Action 21 sets up the gallery tabs and then starts its observers. The adapter must
            // exist before the pager and the tab listener use it.
            21 -> with(receiver as GalleryFragmentController) {
                logger.log("GalleryFragmentController onViewCreated")
                // The camera id comes from the fragment arguments. It is null when there are no
                // arguments or the extra is absent, and the adapter receives that null as-is.
                galleryTabsAdapter = GalleryTabsAdapter(
                        fragment,
                        fragment.arguments?.getParcelable<CameraId>("INTENT_EXTRA_CAMERA_ID"),
                )
                with(fragment.binding) {
                    // ViewPager2 keeps one page on each side of the current page alive and laid
                    // out.
                    galleryTabsViewpager.offscreenPageLimit = 1

                    // Connect TabLayout with ViewPager2 source
                    val mediator = TabLayoutMediator(galleryTabLayout, galleryTabsViewpager) { tab, position ->
                        configureTab(tab, position)
                    }

                    // The adapter is assigned after the mediator is created and before
                    // mediator.attach() is called.
                    galleryTabsViewpager.adapter = galleryTabsAdapter
                    // The tab listener gets the same adapter instance, plus a fixed 0 argument.
                    galleryTabLayout.addOnTabSelectedListener(GalleryTabSelectionListener(galleryTabsAdapter, 0))
                    // TabLayoutMediator.attach() throws IllegalStateException if the ViewPager2
                    // has no adapter yet, which is why the adapter assignment comes first.
                    mediator.attach()
                }

                // Each observer gets its own coroutine so they run side by side. Toolbar mode and
                // bar background run on IO, and the other three run on Main.
                fragment.viewScope().launch(Dispatchers.IO) { observeToolbarMode() }
                fragment.viewScope().launch(Dispatchers.Main) { observeUpdateBanner() }
                fragment.viewScope().launch(Dispatchers.Main) { observeLoadingState() }
                fragment.viewScope().launch(Dispatchers.Main) { observeAccessibilityBanner() }
                fragment.viewScope().launch(Dispatchers.IO) { observeGalleryBarBackground() }
            }

            22 -> {
                with(receiver as OnboardingDirector) {
                    // A null fragment means the content layout is empty, so the director sets the
                    // login state and shows it. When a fragment is already hosted, only currentState is
                    // set from its type and no navigation happens.
                    val currentFragment = fragmentManager.findFragmentById(R.id.content_layout)

                    // The back-stack count is only logged. It plays no part in choosing the state.
                    val backstackCount = fragmentManager.backStackEntryCount

                    logger.log("OnboardingDirector onActivityCreated currentFragment:$currentFragment backStackEntryCount:$backstackCount")

                    // Example: with nothing in content_layout, the state becomes STATE_01_LOGIN
                    // and restoreState is called. With a SelectDeviceFragment hosted, only
                    // currentState changes, to STATE_02_SELECT_DEVICE.
                    when (currentFragment) {
                        null -> {
                            currentState = OnboardingState.STATE_01_LOGIN
                            logger.log("OnboardingDirector    newFragment state:$currentState parcelable:${null}")

                            // The null second argument matches the null parcelable written in the
                            // log line above.
                            restoreState(currentState, null)
                        }
                        else -> {
                            // Any hosted fragment type not listed here falls back to the login
                            // state, but unlike the empty case, restoreState is not called.
                            when (currentFragment) {
                                is CreateAccountFragment ->
                                    currentState = OnboardingState.STATE_01_ACCOUNT
                                is LoginFragment ->
                                    currentState = OnboardingState.STATE_01_LOGIN
                                is SelectDeviceFragment ->
                                    currentState = OnboardingState.STATE_02_SELECT_DEVICE
                                is DeviceIdentificationFragment ->
                                    currentState = OnboardingState.STATE_03_DEVICE_IDENTIFICATION
                                is DeviceScanFragment ->
                                    currentState = OnboardingState.STATE_03_SCAN
                                is DeviceRegistrationOutcomeFragment ->
                                    currentState = OnboardingState.STATE_05_REGISTRATION_OUTCOME
                                else ->
                                    currentState = OnboardingState.STATE_01_LOGIN
                            }
                        }
                    }
                }
            }

            24 -> with(receiver as CameraListLazyRepository) {
                // Logs through ioScope, as the field stands in this class.
                ioScope.log("CameraListLazyRepository onUserLogout")
                // Observers first receive an empty list with both statuses set to INITIALIZING.
                // The cached camera data is cleared only after that.
                publish(
                        CameraDisplayListData(
                                status = CameraListStatus.INITIALIZING,
                                previousStatus = CameraListStatus.INITIALIZING,
                                list = emptyList(),
                        ),
                )

                cameraData.clear()
            }

            // Action 25 is the logout reset for the non-lazy repository.
            25 -> with(receiver as CameraListRepository) {
                logger.log("CameraListRepository onUserLogout")

                // Unlike the lazy repository, this reset marks hasDataChanged as true and
                // has no cache to clear.
                publish(
                        CameraListData(
                                status = CameraListStatus.INITIALIZING,
                                previousStatus = CameraListStatus.INITIALIZING,
                                cameras = emptyList(),
                                hasDataChanged = true,
                        ),
                )
            }

            // Stores false under PREF_ONBOARDING_JTMIGRATION_BROWSER_CLICKED in the
            // "persistentPrefs" store, through preferences rather than the sharedPreferences field
            // used by action 0.
            28 -> with(receiver as MigrationErrorPresenter) {
                PreferenceWriter.putBoolean(
                        preferenceService.preferences,
                        "persistentPrefs",
                        "PREF_ONBOARDING_JTMIGRATION_BROWSER_CLICKED",
                        false,
                )
            }

            else -> with(receiver as MigrationErrorPresenter) {
                // Sets up the migration-error screen: header, texts chosen by the bundle, the next
                // button, and then window insets.
                with(fragment) {
                    headerBinding.run {
                        // The back image, title and touch area are all GONE, which leaves no way
                        // back through the header.
                        onboardingHeaderBackImg.visibility = View.GONE
                        onboardingHeaderBackTitle.visibility = View.GONE
                        onboardingHeaderBackTouch.visibility = View.GONE
                        // The separator is INVISIBLE rather than GONE, so it still takes up its
                        // space in the layout.
                        onboardingHeaderBottomseparator.visibility = View.INVISIBLE
                    }

                    binding.run {
                        // The bundle is null when arguments are missing or the key is absent.
                        val parcelable = arguments?.getParcelable<JtMigrationInErrorAndApocalypseReachedBundle>(
                                "BUNDLE_JT_MIGRATION_IN_ERROR_AND_APOCALYPSE_REACHED",
                        )
                        // Only an explicit apocalypseReached of true picks the first set of texts.
                        // A null bundle or false both pick the second set.
                        if (parcelable?.apocalypseReached == true) {
                            onboardingJtmigrationTitle.text = stringProvider[2131952528]
                            onboardingJtmigrationSubtitle.text = stringProvider[2131952527]
                            onboardingJtmigrationSteps.text = stringProvider[2131952520]
                            onboardingJtmigrationStep1.text = stringProvider[2131952521]
                            onboardingJtmigrationStep2.text = stringProvider[2131952522]
                            onboardingJtmigrationStep3.text = stringProvider[2131952523]
                            // The note is rendered from HTML: the first string in bold, a space,
                            // then the second string. The strings are inserted as they are, so any
                            // markup inside them is interpreted too.
                            onboardingJtmigrationNote.text = Html.fromHtml("<b>${stringProvider[2131952526]}</b> ${stringProvider[2131952525]}", Html.FROM_HTML_MODE_LEGACY)
                            onboardingJtmigrationNext.text = stringProvider[2131952524]
                        } else {
                            onboardingJtmigrationTitle.text = stringProvider[2131952542]
                            onboardingJtmigrationSubtitle.text = stringProvider[2131952541]
                            onboardingJtmigrationSteps.text = stringProvider[2131952534]
                            onboardingJtmigrationStep1.text = stringProvider[2131952535]
                            onboardingJtmigrationStep2.text = stringProvider[2131952536]
                            onboardingJtmigrationStep3.text = stringProvider[2131952537]
                            onboardingJtmigrationNote.text = Html.fromHtml("<b>${stringProvider[2131952540]}</b> ${stringProvider[2131952539]}", Html.FROM_HTML_MODE_LEGACY)
                            onboardingJtmigrationNext.text = stringProvider[2131952538]
                        }
                    }

                    // Registered after the texts are set, in both cases. The click handler does
                    // not depend on which set was chosen.
                    binding.onboardingJtmigrationNext.setOnClick {
                        openMigrationInBrowser()
                    }

                    // Insets are applied only when the view's grandparent is a FrameLayout.
                    // Otherwise this step is skipped entirely.
                    if (requireView().parent.parent is FrameLayout) {
                        // A fragment detached from its activity fails here with
                        // IllegalArgumentException before any insets work starts.
                        val window = activity?.window ?: throw IllegalArgumentException("fragment's activity must be not null")
                        val insetsHelper = WindowInsetsHelper(requireView(), window)
                        // Padding for the system bars is configured on the binding root before
                        // install() is called.
                        insetsHelper.applyTo(binding.root) { insets -> insets.systemBarsPadding() }
                        insetsHelper.install()
                    }
                }
            }
        }
        // Every branch except action 7 ends here, so invoke() returns Unit for them.
        return Unit
    }

    /**
     * These lookups serve only the two-argument constructor, which needs them as arguments to the
     * super call.
     */
    private companion object {

        /**
         * Ids 1, 5, 7, 14 and 20 have their own owner. Every other id, including 0, reports
         * RatingReminderHelper.
         */
        fun ownerOf(actionId: Int): Class<*> = when (actionId) {
            1 -> RatingReminderHelper::class.java
            5 -> HomeActivityDirector::class.java
            7 -> TextContextMenuDataProvider::class.java
            14 -> SizeCallback::class.java
            20 -> BuyFullHdPresenter::class.java
            else -> RatingReminderHelper::class.java
        }

        /**
         * The fallback name matches action 0, the same default that ownerOf and signatureOf use.
         */
        fun nameOf(actionId: Int): String = when (actionId) {
            1 -> "onAppRatingDialogShownError"
            5 -> "showFreeTrialPopup"
            7 -> "data"
            14 -> "refresh"
            20 -> "navigateToBuyFullHdPackageScreen"
            else -> "onAppRatingDialogShownSuccessfully"
        }

        /**
         * Signatures use JVM descriptor form: "()V" means no parameters and no return value, and
         * action 7's descriptor names its return type.
         */
        fun signatureOf(actionId: Int): String = when (actionId) {
            1 -> "onAppRatingDialogShownError()V"
            5 -> "showFreeTrialPopup()V"
            7 -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
            14 -> "refresh()V"
            20 -> "navigateToBuyFullHdPackageScreen()V"
            else -> "onAppRatingDialogShownSuccessfully()V"
        }
    }
}
