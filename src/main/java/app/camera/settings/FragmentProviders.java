/*
 * Dagger factory that builds one of eight objects, chosen by the constructor overload used: every
 * overload fills the same ten provider slots, gives them a different meaning and sets kind to a
 * code from 0 to 7. get() switches on kind, pulls that kind's dependencies from its slots in the
 * order the target constructor takes them, and returns a newly constructed object. Some branches
 * cast a slot to the wrapper or factory type its constructor declared before calling get(), so
 * slot types and kind must stay paired. All fields are final, so one instance always builds the
 * same kind.
 */
package app.camera.settings;

public final class FragmentProviders implements dagger.internal.Factory {
    /**
     * In kind 7 this slot is an InstanceFactory holding the BaseActivity; in the other kinds it is
     * an ordinary provider, for example PreferenceService in kind 0 and ShapeLayerHelper in kind
     * 1.
     */
    public final dagger.internal.Provider eighthProvider;
    /**
     * Slot meanings vary by kind: firstProvider yields a CameraSettingsRepository in kinds 0 and 7
     * but a StringProvider in kinds 1, 4 and 5.
     */
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider fourthProvider;
    /**
     * Set to a fixed code by each constructor; 0 to 6 select the matching case in get(), and 7,
     * like any other value, falls to the default branch that builds a ScheduleController.
     */
    public final int kind;
    /**
     * Holds the fragment as an InstanceFactory in kinds 1, 2 and 7, an app.welcome.ProviderFactory
     * in kind 3, and a plain provider in kinds 0, 4, 5 and 6.
     */
    public final dagger.internal.Provider ninthProvider;
    /**
     * The slot with the most varied types: ProviderWrapperB in kinds 0, 1 and 3,
     * app.customtags.ProviderFactory in kind 2, factories.ProviderFactory in kind 4,
     * InstanceFactory in kind 5, a plain Provider in kind 6 and DelegateFactory in kind 7; get()
     * casts it to the type its kind expects.
     */
    public final dagger.internal.Provider seventhProvider;
    public final dagger.internal.Provider secondProvider;
    /**
     * Typed as Factory; it receives an InstanceFactory in kinds 4, 5 and 6 and a DelegateFactory
     * in kinds 0, 1, 2, 3 and 7, and get() casts it to that type before calling get().
     */
    public final dagger.internal.Factory contextProvider;
    public final dagger.internal.Provider sixthProvider;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fifthProvider;

    /**
     * Kind 4 builds a MessageCenterViewModel. Here contextProvider is an dagger.internal.InstanceFactory whose field a is
     * used as the fragment, and seventhProvider must be the factories provider that builds DateStringHolder. Most
     * parameters share type dagger.internal.Provider, so swapping two arguments still compiles but wires the wrong
     * dependency.
     */
    public FragmentProviders(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.InstanceFactory contextProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, factories.ProviderFactory seventhProvider, dagger.internal.Provider eighthProvider, dagger.internal.Provider ninthProvider) {
        this.kind = 4;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.contextProvider = contextProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    /**
     * Kind 2 builds a ProfileModificationPresenter. ninthProvider carries the fragment in field a,
     * contextProvider gives the AccountRepository, and seventhProvider must be
     * the custom-tags provider that builds AccountMeasurementHelper. ninthProvider is never read.
     */
    public FragmentProviders(dagger.internal.InstanceFactory ninthProvider, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, app.customtags.ProviderFactory seventhProvider, dagger.internal.Provider sixthProvider, dagger.internal.Provider eighthProvider) {
        this.kind = 2;
        // This slot is read in case 2 by calling get() on the InstanceFactory, which gives the
        // ProfileModificationFragment passed as the presenter's first argument.
        this.ninthProvider = ninthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.contextProvider = contextProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.seventhProvider = seventhProvider;
        this.sixthProvider = sixthProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Kind 6 builds FullHdPhotoHelpers: contextProvider is an InstanceFactory yielding the
     * GalleryFragment2, and seventhProvider, the last parameter, yields the HdRepository. The
     * parameter list puts eighthProvider and ninthProvider before seventhProvider, so callers must
     * follow this order rather than the field numbering.
     */
    public FragmentProviders(dagger.internal.InstanceFactory contextProvider, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, dagger.internal.Provider eighthProvider, dagger.internal.Provider ninthProvider, dagger.internal.Provider seventhProvider) {
        this.kind = 6;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.seventhProvider = seventhProvider;
    }

    /**
     * Kind 0 builds a CameraSettingsFormViewModel. contextProvider must be an dagger.internal.DelegateFactory yielding the
     * AccountRepository, and seventhProvider must be a ProviderWrapperB.
     */
    public FragmentProviders(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider eighthProvider, dagger.internal.Provider ninthProvider, app.di.ProviderWrapperB seventhProvider) {
        this.kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.contextProvider = contextProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.seventhProvider = seventhProvider;
    }

    /**
     * Kind 3 builds a SoldaVikAdapter. ninthProvider must be a ProviderFactory yielding the
     * NavigationCallback, and seventhProvider must be a ProviderWrapperB.
     */
    public FragmentProviders(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.DelegateFactory contextProvider, app.di.ProviderWrapperB seventhProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, app.welcome.ProviderFactory ninthProvider, dagger.internal.Provider eighthProvider) {
        this.kind = 3;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.contextProvider = contextProvider;
        this.seventhProvider = seventhProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.ninthProvider = ninthProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Kind 5 builds a DeviceActivationReferralController. Both contextProvider and seventhProvider
     * are dagger.internal.InstanceFactory, and their fields a give the activity and the fragment.
     */
    public FragmentProviders(dagger.internal.InstanceFactory contextProvider, dagger.internal.InstanceFactory seventhProvider, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, dagger.internal.Provider eighthProvider, dagger.internal.Provider ninthProvider) {
        this.kind = 5;
        this.contextProvider = contextProvider;
        this.seventhProvider = seventhProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    /**
     * Kind 1 builds an EvleRenShapeDisplayController. ninthProvider carries the fragment in
     * field a. The constructor does not match kind 2 despite the similar leading types: here
     * contextProvider comes third.
     */
    public FragmentProviders(dagger.internal.InstanceFactory ninthProvider, dagger.internal.Provider firstProvider, dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, app.di.ProviderWrapperB seventhProvider, dagger.internal.Provider eighthProvider) {
        this.kind = 1;
        this.ninthProvider = ninthProvider;
        this.firstProvider = firstProvider;
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    /**
     * Kind 7 builds a ScheduleController through get()'s default branch: eighthProvider and
     * ninthProvider are InstanceFactory slots for the BaseActivity and the schedule fragment,
     * contextProvider is a DelegateFactory for the ToolbarManager, and seventhProvider, the last
     * parameter, is a DelegateFactory for the AccountRepository.
     */
    public FragmentProviders(dagger.internal.InstanceFactory eighthProvider, dagger.internal.InstanceFactory ninthProvider, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider sixthProvider, dagger.internal.DelegateFactory seventhProvider) {
        this.kind = 7;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.contextProvider = contextProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    /**
     * Builds a new object on every call, and each dependency is fetched at call time, so the
     * object receives what the slots return then, not what they returned at construction.
     */
    @Override
    public final Object get() {
        // Cases 0 to 6 are explicit; kind 7 is handled by the default branch.
        switch (this.kind) {
            case 0:
                // Kind 0 reads firstProvider to sixthProvider in order, takes the IO dispatcher
                // from a static holder, then reads contextProvider, eighthProvider, ninthProvider
                // and finally seventhProvider, matching the view model's eleven arguments.
                app.camerasettings.data.CameraSettingsRepository cameraSettingsRepository = (app.camerasettings.data.CameraSettingsRepository) this.firstProvider.get();
                app.cameralist.controller.CameraListRepository cameraListRepository = (app.cameralist.controller.CameraListRepository) this.secondProvider.get();
                // The dispatcher comes from the static SchedulerHolder.ioScheduler, not from any
                // slot, so it does not depend on the providers passed in; kind 4 reads the same
                // field.
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = (kotlinx.coroutines.CoroutineDispatcher) app.schedulers.SchedulerHolder.ioScheduler.get();
                app.camerasettings.data.CameraSettingsNavigationDelegate cameraSettingsHelper = (app.camerasettings.data.CameraSettingsNavigationDelegate) this.thirdProvider.get();
                app.locale.StringProvider stringProvider = (app.locale.StringProvider) this.fourthProvider.get();
                app.camerasettings.snackbar.CameraSettingsSnackBar cameraSettingsSnackBar = (app.camerasettings.snackbar.CameraSettingsSnackBar) this.fifthProvider.get();
                app.ui.lambdas.DialogController dialogController = (app.ui.lambdas.DialogController) this.sixthProvider.get();
                // This cast holds only for kinds whose constructor took an dagger.internal.DelegateFactory for
                // contextProvider: 0, 1, 2, 3 and 7.
                app.account.AccountRepository accountRepository = (app.account.AccountRepository) ((dagger.internal.DelegateFactory) this.contextProvider).get();
                app.applink.prefs.PreferenceService preferenceService = (app.applink.prefs.PreferenceService) this.eighthProvider.get();
                app.applink.prefs.LaunchDarklyServiceImpl launchDarklyServiceImpl = (app.applink.prefs.LaunchDarklyServiceImpl) this.ninthProvider.get();
                // The DateStringHelper is the view model's last argument, so seventhProvider is
                // read last; the ProviderWrapperB cast matches the type the kind 0 constructor
                // declared for this slot.
                app.camera.banner.DateStringHelper dateStringHelper = (app.camera.banner.DateStringHelper) ((app.di.ProviderWrapperB) this.seventhProvider).get();
                // The view model is constructed fresh on each call and this factory keeps no
                // reference to it.
                return new app.camera.settings.CameraSettingsFormViewModel(cameraSettingsRepository, cameraListRepository, ioDispatcher, cameraSettingsHelper, stringProvider, cameraSettingsSnackBar, dialogController, accountRepository, preferenceService, launchDarklyServiceImpl, dateStringHelper);
            case 1:
                // For an dagger.internal.InstanceFactory slot, the value is read from field a directly and its get() is not
                // called.
                dalritor.applink.maps.mapbox.EvleRenFragment evleRenFragment = (dalritor.applink.maps.mapbox.EvleRenFragment) ((dagger.internal.InstanceFactory) this.ninthProvider).get();
                app.locale.StringProvider stringProvider2 = (app.locale.StringProvider) this.firstProvider.get();
                // In kind 1 the account repository is the controller's third argument, so
                // contextProvider is read between firstProvider and secondProvider.
                app.account.AccountRepository accountRepository2 = (app.account.AccountRepository) ((dagger.internal.DelegateFactory) this.contextProvider).get();
                app.map.ui.EvleRenViewModel evleRenViewModel = (app.map.ui.EvleRenViewModel) this.secondProvider.get();
                app.map.advanced.EvleRenShapeInfoDisplayHelper evleRenShapeInfoDisplayHelper = (app.map.advanced.EvleRenShapeInfoDisplayHelper) this.thirdProvider.get();
                app.map.advanced.EvleRenShapeFormDisplayHelper evleRenShapeFormDisplayHelper = (app.map.advanced.EvleRenShapeFormDisplayHelper) this.fourthProvider.get();
                app.map.advanced.MapsShapeCustomLabelHelper mapsShapeCustomLabelHelper = (app.map.advanced.MapsShapeCustomLabelHelper) this.fifthProvider.get();
                app.applink.prefs.PreferenceService preferenceService2 = (app.applink.prefs.PreferenceService) this.sixthProvider.get();
                // Kinds 0, 1 and 3 each take a DateStringHelper from a ProviderWrapperB in
                // seventhProvider, while kind 4 takes a DateStringHolder from a different factory
                // type in the same slot.
                app.camera.banner.DateStringHelper dateStringHelper2 = (app.camera.banner.DateStringHelper) ((app.di.ProviderWrapperB) this.seventhProvider).get();
                app.map.advanced.ShapeLayerHelper shapeLayerHelper = (app.map.advanced.ShapeLayerHelper) this.eighthProvider.get();
                return new app.map.ui.EvleRenShapeDisplayController(evleRenFragment, stringProvider2, accountRepository2, evleRenViewModel, evleRenShapeInfoDisplayHelper, evleRenShapeFormDisplayHelper, mapsShapeCustomLabelHelper, preferenceService2, dateStringHelper2, shapeLayerHelper);
            case 2:
                dalritor.applink.profile.modification.ProfileModificationFragment profileModificationFragment = (dalritor.applink.profile.modification.ProfileModificationFragment) ((dagger.internal.InstanceFactory) this.ninthProvider).get();
                app.snackbar.HomeSnackBarHelper homeSnackBarHelper = (app.snackbar.HomeSnackBarHelper) this.firstProvider.get();
                app.locale.StringProvider stringProvider3 = (app.locale.StringProvider) this.secondProvider.get();
                app.profile.base.NavigationDelegate navigationDelegate = (app.profile.base.NavigationDelegate) this.thirdProvider.get();
                app.account.AccountRepository accountRepository3 = (app.account.AccountRepository) ((dagger.internal.DelegateFactory) this.contextProvider).get();
                country.CountryRepository countryRepository = (country.CountryRepository) this.fourthProvider.get();
                territory2.TerritoryRepository territoryRepository = (territory2.TerritoryRepository) this.fifthProvider.get();
                // Kind 2 builds its phone and language helpers directly instead of reading slots,
                // so each presenter gets its own instances; 14 is passed unchanged to the language
                // helper's constructor.
                app.profile.helper.ProfilePhoneHelper profilePhoneHelper = new app.profile.helper.ProfilePhoneHelper();
                app.profile.language.ProfileLanguageHelper profileLanguageHelper = new app.profile.language.ProfileLanguageHelper(14);
                // This cast matches the app.customtags.ProviderFactory that only the kind 2
                // constructor accepts for seventhProvider.
                app.profile.helper.AccountMeasurementHelper accountMeasurementHelper = (app.profile.helper.AccountMeasurementHelper) ((app.customtags.ProviderFactory) this.seventhProvider).get();
                // sixthProvider is read after seventhProvider because PreferenceService follows
                // AccountMeasurementHelper in the presenter's arguments.
                app.applink.prefs.PreferenceService preferenceService3 = (app.applink.prefs.PreferenceService) this.sixthProvider.get();
                profile.modification.ProfileModificationContentHelper profileModificationContentHelper = (profile.modification.ProfileModificationContentHelper) this.eighthProvider.get();
                return new profile.modification.ProfileModificationPresenter(profileModificationFragment, homeSnackBarHelper, stringProvider3, navigationDelegate, accountRepository3, countryRepository, territoryRepository, profilePhoneHelper, profileLanguageHelper, accountMeasurementHelper, preferenceService3, profileModificationContentHelper);
            case 3:
                // Kind 3 reads firstProvider, secondProvider, contextProvider and then
                // seventhProvider, because the adapter takes preferences, time, account and date
                // helper in that order.
                app.applink.prefs.PreferenceService preferenceService4 = (app.applink.prefs.PreferenceService) this.firstProvider.get();
                clock.TimeProvider timeProvider = (clock.TimeProvider) this.secondProvider.get();
                app.account.AccountRepository accountRepository4 = (app.account.AccountRepository) ((dagger.internal.DelegateFactory) this.contextProvider).get();
                app.camera.banner.DateStringHelper dateStringHelper3 = (app.camera.banner.DateStringHelper) ((app.di.ProviderWrapperB) this.seventhProvider).get();
                // ProfileCurrencyHelper is created on every get(), not injected, so each
                // SoldaVikAdapter gets its own instance.
                app.profile.helper.ProfileCurrencyHelper profileCurrencyHelper = new app.profile.helper.ProfileCurrencyHelper();
                app.locale.StringProvider stringProvider4 = (app.locale.StringProvider) this.thirdProvider.get();
                app.profile.base.NavigationDelegate navigationDelegate2 = (app.profile.base.NavigationDelegate) this.fourthProvider.get();
                app.insiders.FreeInsidersClubTrialHelper freeInsidersClubTrialHelper = (app.insiders.FreeInsidersClubTrialHelper) this.fifthProvider.get();
                app.applink.prefs.LaunchDarklyServiceImpl launchDarklyServiceImpl2 = (app.applink.prefs.LaunchDarklyServiceImpl) this.sixthProvider.get();
                app.navigation.NavigationCallback navigationCallback = (app.navigation.NavigationCallback) ((app.welcome.ProviderFactory) this.ninthProvider).get();
                // eighthProvider is read last because ServerEndpointService is the adapter's last
                // argument, after the NavigationCallback from ninthProvider.
                app.api.provider.ServerEndpointService serverEndpointService = (app.api.provider.ServerEndpointService) this.eighthProvider.get();
                return new app.fragments.SoldaVikAdapter(preferenceService4, timeProvider, accountRepository4, dateStringHelper3, profileCurrencyHelper, stringProvider4, navigationDelegate2, freeInsidersClubTrialHelper, launchDarklyServiceImpl2, navigationCallback, serverEndpointService);
            case 4:
                app.locale.StringProvider stringProvider5 = (app.locale.StringProvider) this.firstProvider.get();
                // Same static IO dispatcher as kind 0, passed second here.
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher2 = (kotlinx.coroutines.CoroutineDispatcher) app.schedulers.SchedulerHolder.ioScheduler.get();
                connectivity.ConnectivityState connectivityState = (connectivity.ConnectivityState) this.secondProvider.get();
                app.camera.banner.ConnectionBannerPresenter connectionBannerPresenter = (app.camera.banner.ConnectionBannerPresenter) this.thirdProvider.get();
                // contextProvider is read fifth, after the banner presenter, because the fragment
                // is the view model's fifth argument.
                dalritor.applink.feature_message_center.MessageCenterFragment messageCenterFragment = (dalritor.applink.feature_message_center.MessageCenterFragment) ((dagger.internal.InstanceFactory) this.contextProvider).get();
                di.providers.NotificationRepository notificationRepository = (di.providers.NotificationRepository) this.fourthProvider.get();
                app.profile.base.NavigationDelegate navigationDelegate3 = (app.profile.base.NavigationDelegate) this.fifthProvider.get();
                app.cameralist.controller.CameraListRepository cameraListRepository2 = (app.cameralist.controller.CameraListRepository) this.sixthProvider.get();
                // seventhProvider is cast to the factories provider, which only the kind 4
                // constructor accepts.
                app.camera.banner.DateStringHolder dateStringHolder = (app.camera.banner.DateStringHolder) ((factories.ProviderFactory) this.seventhProvider).get();
                navigation.MessageCenterNavigationDelegate notificationHelper = (navigation.MessageCenterNavigationDelegate) this.eighthProvider.get();
                app.applink.prefs.PreferenceService preferenceService5 = (app.applink.prefs.PreferenceService) this.ninthProvider.get();
                // Apart from the static dispatcher, every argument in kind 4 comes from a slot;
                // nothing is constructed inline.
                return new app.messagecenter2.MessageCenterViewModel(stringProvider5, ioDispatcher2, connectivityState, connectionBannerPresenter, messageCenterFragment, notificationRepository, navigationDelegate3, cameraListRepository2, dateStringHolder, notificationHelper, preferenceService5);
            case 5:
                // Kind 5 takes the activity from contextProvider and the fragment from
                // seventhProvider, whereas kind 7 keeps those two in eighthProvider and
                // ninthProvider.
                app.base.BaseActivity baseActivity = (app.base.BaseActivity) ((dagger.internal.InstanceFactory) this.contextProvider).get();
                dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment deviceActivationReferralFragment = (dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment) ((dagger.internal.InstanceFactory) this.seventhProvider).get();
                app.locale.StringProvider stringProvider6 = (app.locale.StringProvider) this.firstProvider.get();
                app.camera.banner.TooltipHelper tooltipHelper = (app.camera.banner.TooltipHelper) this.secondProvider.get();
                app.onboarding.referral.DeviceActivationReferralController2 deviceActivationReferralController2 = (app.onboarding.referral.DeviceActivationReferralController2) this.thirdProvider.get();
                onboarding.PresenterView presenterView = (onboarding.PresenterView) this.fourthProvider.get();
                connectivity.ConnectivityState connectivityState2 = (connectivity.ConnectivityState) this.fifthProvider.get();
                app.camera.banner.NoConnectionBanner noConnectionBanner = (app.camera.banner.NoConnectionBanner) this.sixthProvider.get();
                app.device.repository.DeviceRepository deviceRepository = (app.device.repository.DeviceRepository) this.eighthProvider.get();
                app.applink.prefs.LaunchDarklyServiceImpl launchDarklyServiceImpl3 = (app.applink.prefs.LaunchDarklyServiceImpl) this.ninthProvider.get();
                return new app.onboarding.referral.DeviceActivationReferralController(baseActivity, deviceActivationReferralFragment, stringProvider6, tooltipHelper, deviceActivationReferralController2, presenterView, connectivityState2, noConnectionBanner, deviceRepository, launchDarklyServiceImpl3);
            case 6:
                // Kind 6 reads the gallery fragment first, then five dialog helpers from
                // firstProvider to fifthProvider; since these slots share one parameter type, a
                // swapped provider is caught only by these casts, and only when the returned
                // classes differ.
                app.gallery5.GalleryFragment2 galleryFragment2 = (app.gallery5.GalleryFragment2) ((dagger.internal.InstanceFactory) this.contextProvider).get();
                app.gallery.viewer.FullHdPhotoRequestDialogHelper fullHdPhotoRequestDialogHelper = (app.gallery.viewer.FullHdPhotoRequestDialogHelper) this.firstProvider.get();
                app.gallery.viewer.FullHdPhotoNoneLeftDialogHelper fullHdPhotoNoneLeftDialogHelper = (app.gallery.viewer.FullHdPhotoNoneLeftDialogHelper) this.secondProvider.get();
                app.gallery.viewer.FullHdPhotoPendingDialogHelper fullHdPhotoPendingDialogHelper = (app.gallery.viewer.FullHdPhotoPendingDialogHelper) this.thirdProvider.get();
                app.gallery.viewer.FullHdPhotoNotAvailableDialogHelper fullHdPhotoNotAvailableDialogHelper = (app.gallery.viewer.FullHdPhotoNotAvailableDialogHelper) this.fourthProvider.get();
                app.gallery.viewer.FullHdIncompatibleCameraDialogHelper fullHdIncompatibleCameraDialogHelper = (app.gallery.viewer.FullHdIncompatibleCameraDialogHelper) this.fifthProvider.get();
                app.photoviewer2.PhotoviewerMenuController photoviewerMenuController = (app.photoviewer2.PhotoviewerMenuController) this.sixthProvider.get();
                app.camera.banner.LoadingOverlayHelper loadingOverlayHelper = (app.camera.banner.LoadingOverlayHelper) this.eighthProvider.get();
                app.cameralist.controller.CameraListRepository cameraListRepository3 = (app.cameralist.controller.CameraListRepository) this.ninthProvider.get();
                // In kind 6, seventhProvider is a plain dagger.internal.Provider, so get() is called on it without a
                // cast to a wrapper type.
                hd.repository.HdRepository hdRepository = (hd.repository.HdRepository) this.seventhProvider.get();
                // The HdRepository from seventhProvider is passed last, after the
                // CameraListRepository from ninthProvider.
                return new app.gallery.viewer.FullHdPhotoHelpers(galleryFragment2, fullHdPhotoRequestDialogHelper, fullHdPhotoNoneLeftDialogHelper, fullHdPhotoPendingDialogHelper, fullHdPhotoNotAvailableDialogHelper, fullHdIncompatibleCameraDialogHelper, photoviewerMenuController, loadingOverlayHelper, cameraListRepository3, hdRepository);
            // Reached by kind 7; both InstanceFactory slots are read first because the activity
            // and fragment are the ScheduleController's first two arguments.
            default:
                app.base.BaseActivity baseActivity2 = (app.base.BaseActivity) ((dagger.internal.InstanceFactory) this.eighthProvider).get();
                dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment cameraSettingsCustomScheduleFragment = (dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment) ((dagger.internal.InstanceFactory) this.ninthProvider).get();
                app.camerasettings.data.CameraSettingsRepository cameraSettingsRepository2 = (app.camerasettings.data.CameraSettingsRepository) this.firstProvider.get();
                app.applink.prefs.PreferenceService preferenceService6 = (app.applink.prefs.PreferenceService) this.secondProvider.get();
                app.json.MoshiConverter moshiConverter = (app.json.MoshiConverter) this.thirdProvider.get();
                app.locale.StringProvider stringProvider7 = (app.locale.StringProvider) this.fourthProvider.get();
                // In kind 7 contextProvider yields a ToolbarManager, not the AccountRepository it
                // yields in kinds 0 to 3.
                toolbar.ToolbarManager toolbarManager = (toolbar.ToolbarManager) ((dagger.internal.DelegateFactory) this.contextProvider).get();
                app.snackbar.HomeSnackBarHelper homeSnackBarHelper2 = (app.snackbar.HomeSnackBarHelper) this.fifthProvider.get();
                app.camera.banner.LoadingOverlayHelper loadingOverlayHelper2 = (app.camera.banner.LoadingOverlayHelper) this.sixthProvider.get();
                // Here the account repository comes from seventhProvider, a DelegateFactory in
                // this kind.
                app.account.AccountRepository accountRepository5 = (app.account.AccountRepository) ((dagger.internal.DelegateFactory) this.seventhProvider).get();
                return new app.dradetra.ScheduleController(baseActivity2, cameraSettingsCustomScheduleFragment, cameraSettingsRepository2, preferenceService6, moshiConverter, stringProvider7, toolbarManager, homeSnackBarHelper2, loadingOverlayHelper2, accountRepository5);
        }
    }
}
