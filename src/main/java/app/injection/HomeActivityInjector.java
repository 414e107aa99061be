/*
 * Builds one HomeActivity's object graph on top of an AppComponent, then injects that activity
 * from it. The constructor creates 51 fragment providers and wires the bindings. Many bindings are
 * wrapped in DoubleCheck, so each is made on its first get and then reused. Two dependency cycles
 * are closed by handing out DelegateFactory placeholders whose delegates are set later. Many
 * public fields and getters are aliases, so several names lead to one cached instance.
 * unregisterCallbacks(), given the HomeActivity, builds a 66-entry class-to-injector map, installs
 * a DispatchingAndroidInjector over it and sets the activity's controller and director from the
 * cached bindings.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import app.callbacks2.ComponentCallbacksRegistrar;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import bundle.RepositoryBundleFactory;
import app.fragments.FragmentModelProvider;
import app.camera.tasks.HomeActivityController;
import home.HomeActivityControllerFactory;
import home.HomeActivityDirector;
import home.HomeActivityDirectorFactory;
import app.profile.modification2.LoaderFactory;
import app.maps.repository.MarkerTypeRepository;
import app.maps.repository.UserMarkerRepository;
import app.exitreason.ApplicationNavigationDirector;
import app.rating.RatingReminderHelper;
import schedule.ScheduleRepositoryFactory;
import app.snackbar.HomeShowSnackBarOnRestartHelper;
import app.choreo.HomeProviderFactory;
import factories.ProviderFactory;
import app.account.ScreenProvider;
import app.di.ProviderWrapperB;

import android.content.ComponentCallbacks;

import dalritor.applink.app.admin.AdminActivity;
import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.app.logout.LogoutActivity;
import dalritor.applink.app.splash.SplashActivity;
import dalritor.applink.autologin.AutoLoginScanActivity;
import dalritor.applink.base.killswitch.HardKillSwitchActivity;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.cameralist.CameraListFragment;
import dalritor.applink.cameralist.status.CameraStatusFragment;
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment;
import dalritor.applink.cameralist.tabfragments.CameraListSharedFragment;
import dalritor.applink.createaccount.CreateAccountExplanationActivity;
import dalritor.applink.zalsatix.ZalsatixFragment;
import dalritor.applink.feature_message_center.MessageCenterFragment;
import dalritor.applink.fullhd.BuyFullHdFragment;
import dalritor.applink.gallery.GalleryFragment;
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment;
import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment;
import dalritor.applink.groups.CreateGroupActivity;
import dalritor.applink.groups.GroupMemberActivity;
import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.groups.MyGroupsActivity;
import dalritor.applink.login.LoginActivity;
import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.notification.AppLinkFirebaseMessagingService;
import dalritor.applink.notification.settings.NotificationSettingsFragment;
import dalritor.applink.onboarding.OnboardingActivity;
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment;
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment;
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;
import dalritor.applink.profile.ProfileMenuFragment;
import dalritor.applink.profile.about.ProfileAboutFragment;
import dalritor.applink.profile.account.AccountFragment;
import dalritor.applink.profile.address.ProfileModificationAddressFragment;
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment;
import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment;
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment;
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment;
import dalritor.applink.profile.language.ProfileModificationLanguageFragment;
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment;
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment;
import dalritor.applink.profile.modification.ProfileModificationFragment;
import dalritor.applink.profile.name.ProfileModificationNameFragment;
import dalritor.applink.profile.password.ProfileModificationPasswordFragment;
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment;
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment;
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment;
import dalritor.applink.referral.ReferralConfirmationFragment;
import dalritor.applink.referral.ReferralFragment;
import dalritor.applink.scan.CameraPermissionFragment;
import dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment;
import dalritor.applink.settings.schedule.CameraSettingsScheduleFragment;
import dalritor.applink.settings_new.CameraSettingsFragmentNew;
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment;
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment;
import dalritor.applink.soldavik.SoldaVikFragment;
import dalritor.applink.streaming.StreamingPlayerFragment;
import dalritor.applink.support.SupportFragment;
import dalritor.applink.dranenex.DraneNexFragment;
import dalritor.applink.dranenex.level2.DraneNexLevel2Fragment;
import dalritor.applink.weather.AdvancedWeatherFragment;
import dalritor.applink.weather.WeatherFragment;
import dalritor.applink.welcome.WelcomeActivity;

/**
 * Injector for one HomeActivity. The constructor builds the activity-level object graph once, and
 * unregisterCallbacks() fills a HomeActivity from it. Graph values come either from fields built here or from
 * parentComponent providers.
 */
public final class HomeActivityInjector implements ComponentCallbacksRegistrar {
    /**
     * Another name for this instance. Java runs field initializers before the constructor body, so
     * this field is already set when the constructor passes this to the fragment providers.
     */
    public final HomeActivityInjector self = this;
    /** This injector, under the name that SwitchingProvider reads. */
    public final HomeActivityInjector homeActivityInjector = this;

    /**
     * Source of every application-wide provider and of the 15 parent injectors put in the map; the
     * constructor sets it first because most later statements read it.
     */
    public final AppComponent parentComponent;
    /**
     * The activity passed to the constructor, which the InstanceFactory binding wraps and the two
     * map-screen lambdas capture; unregisterCallbacks() fills the activity given as its own
     * argument, a separate reference.
     */
    public final HomeActivity activity;

    /**
     * Thirty fields hold SwitchingProvider instances, each built with this injector and an id; ids
     * 0 to 29 each appear exactly once, for example 10 here and 21 just below. A new field takes
     * the next free id, 30, while reusing an id would give two fields identical constructor
     * arguments.
     */
    public final SwitchingProvider cameraListFragmentProvider;
    public final SwitchingProvider cameraListOwnedFragmentProvider;
    /**
     * Twenty-one fields hold ServiceProvider instances with ids 0 to 20, each used once; this one
     * gets 2. The zalsatix field also gets 2, but on SwitchingProvider, so the pair of arguments
     * differs and it is not a repeat.
     */
    public final ServiceProvider cameraListSharedFragmentProvider;
    public final ServiceProvider cameraStatusFragmentProvider;
    public final ServiceProvider galleryFragmentProvider;
    public final ServiceProvider galleryOwnedFragmentProvider;
    public final ServiceProvider gallerySharedFragmentProvider;
    public final ServiceProvider accountFragmentProvider;
    public final ServiceProvider evleRenFragmentProvider;
    public final SwitchingProvider weatherFragmentProvider;
    public final SwitchingProvider advancedWeatherFragmentProvider;
    public final SwitchingProvider zalsatixFragmentProvider;
    public final SwitchingProvider profileMenuFragmentProvider;
    public final SwitchingProvider messageCenterFragmentProvider;
    public final SwitchingProvider profileAboutFragmentProvider;
    public final SwitchingProvider baseWebFragmentProvider;
    public final SwitchingProvider profileGeneralInformationsFragmentProvider;
    public final SwitchingProvider profileLoginAndSecurityFragmentProvider;
    public final SwitchingProvider profileModificationFragmentProvider;
    public final SwitchingProvider profileModificationNameFragmentProvider;
    public final SwitchingProvider profileModificationAddressFragmentProvider;
    public final SwitchingProvider profileModificationLanguageFragmentProvider;
    public final SwitchingProvider profileModificationDateTimeFragmentProvider;
    public final SwitchingProvider profileModificationMeasurementUnitFragmentProvider;
    public final SwitchingProvider profileModificationPasswordFragmentProvider;
    public final SwitchingProvider profileModificationPhoneNumberFragmentProvider;
    public final SwitchingProvider soldaVikFragmentProvider;
    public final SwitchingProvider plansAndSubscriptionFragmentProvider;
    public final SwitchingProvider profilePreferencesFragmentProvider;
    public final SwitchingProvider referralFragmentProvider;
    public final SwitchingProvider zalmeVexManageFragmentProvider;
    public final SwitchingProvider editGuestFragmentProvider;
    public final SwitchingProvider referralConfirmationFragmentProvider;
    public final SwitchingProvider notificationSettingsFragmentProvider;
    public final SwitchingProvider draneNexFragmentProvider;
    public final SwitchingProvider draneNexLevel2FragmentProvider;
    public final SwitchingProvider buyFullHdFragmentProvider;
    /**
     * The onboarding screens take ServiceProvider ids 0, 1, 3, 4, 5 and 6, and the next three
     * fields take 7, 8 and 9; id 2 belongs to the shared camera list tab above.
     */
    public final ServiceProvider selectDeviceFragmentProvider;
    public final ServiceProvider deviceIdentificationFragmentProvider;
    public final ServiceProvider cameraPermissionFragmentProvider;
    public final ServiceProvider deviceActivationReferralFragmentProvider;
    public final ServiceProvider deviceRegistrationOutcomeFragmentProvider;
    public final ServiceProvider jtMigrationFragmentProvider;
    public final ServiceProvider cameraSettingsFragmentNewProvider;
    public final ServiceProvider cameraSettingsScheduleFragmentProvider;
    public final ServiceProvider cameraSettingsCustomScheduleFragmentProvider;
    // Bindings that the map screen's injector reads (MapFragmentComponent).
    /** The subscription dialogs and the user's location, which the map screen's injector reads (MapActivityGraph). */
    public final dagger.internal.Provider subscriptionDialogProvider;
    /**
     * Built from a lambda and cached by DoubleCheck, like subscriptionDialogProvider. The first
     * get creates one UserLocationHelper for the constructor's activity, and later gets return
     * that same object.
     */
    public final dagger.internal.Provider userLocationHelperProvider;
    // (end of the map screen's fields)

    // Bindings that the home fragments' factory reads (FragmentFactory2).
    /** The tooltip helper (cameraSettingsStore), under the name the referral screen's injector reads. */
    public final dagger.internal.Provider referralFlowProvider;
    /** The snackbar helper, under the name the registration outcome screen's dialog factory reads. */
    public final dagger.internal.Provider registrationFactory;
    // (end of the home fragments' fields)

    public final ServiceProvider profileModificationCommunicationsFragmentProvider;
    /**
     * Along with the communications field above, these four take ServiceProvider ids 10, 11, 12,
     * 14 and 15; id 13 is the camera status screen and 16 to 20 are the gallery, account and map
     * fields at the top.
     */
    public final ServiceProvider supportFragmentProvider;
    public final ServiceProvider deleteAccountFragmentProvider;
    public final ServiceProvider streamingPlayerFragmentProvider;
    public final ServiceProvider deviceScanFragmentProvider;

    /**
     * Some of these fields have a concrete factory type instead of dagger.internal.Provider because they are stored
     * without dagger.internal.DoubleCheck.b, for example userRepository, tokenStore and navigationController. Passing
     * one of them through dagger.internal.DoubleCheck.b means changing its declared type too.
     */
    public final dagger.internal.InstanceFactory applicationContext;
    /** The activity and its director, under the names the fragments' injectors read. */
    public final dagger.internal.InstanceFactory activityInstance;
    /**
     * Holds the very provider object stored in accountRepository, so its get returns the same
     * cached director that unregisterCallbacks() assigns.
     */
    public final dagger.internal.Provider navigationProvider;
    public final dagger.internal.DelegateFactory bindingRegistry;
    /**
     * Built with bindingRegistry before that placeholder has a delegate. DoubleCheck defers
     * construction to the first get, and the constructor itself never calls get.
     */
    public final dagger.internal.Provider sessionStore;
    public final dagger.internal.Provider authService;
    public final dagger.internal.Provider apiClient;
    /**
     * Placeholder for the repository bundle. cameraRepository and the director factory receive it
     * while it is still empty, and its delegate is set only after navigationController exists.
     */
    public final dagger.internal.DelegateFactory deferredRepositories;
    /**
     * Not wrapped in DoubleCheck. Besides cameraRepository and messageCenterFactory, it is exposed
     * once more as registrationFactory.
     */
    public final app.lines.network.ServiceFactory userRepository;
    /**
     * One ProviderFactory object shared by sessionManager (under the local name credentials),
     * analyticsTracker and settingsController.
     */
    public final ProviderFactory tokenStore;
    public final ProviderWrapperB sessionManager;
    /**
     * Consumed by cameraRepository and shareRepository, so both must be built after it.
     */
    public final dagger.internal.Provider analyticsTracker;
    /**
     * Reached by cameraRepository, the director, deviceSetupHelper and the messageProvider alias;
     * DoubleCheck makes all of them share one instance.
     */
    public final dagger.internal.Provider preferenceStore;
    public final dagger.internal.Provider cameraRepository;
    public final dagger.internal.Provider galleryRepository;
    public final dagger.internal.Provider deviceRepository;
    public final dagger.internal.Provider photoRepository;
    public final dagger.internal.Provider notificationRepository;
    /**
     * A plain factory, not cached, passed only to the director factory.
     */
    public final app.weather.ProviderFactory weatherRepository;
    public final dagger.internal.Provider settingsRepository;
    public final dagger.internal.Provider billingRepository;
    public final dagger.internal.Provider storageRepository;
    public final dagger.internal.Provider accountRepository;
    /**
     * A plain factory built from the director binding. Placing it in the repository bundle closes
     * the cycle deferredRepositories → bundle → navigationController → accountRepository →
     * deferredRepositories.
     */
    public final admin.ProviderFactory navigationController;
    public final dagger.internal.Provider planRepository;
    public final dagger.internal.Provider subscriptionRepository;
    public final dagger.internal.Provider referralRepository;
    /**
     * Built from the local eventProvider wrapper and two parent providers, and consumed only by
     * the controller factory.
     */
    public final app.di.ServiceProvider guestRepository;
    public final dagger.internal.Provider scheduleRepository;
    public final dagger.internal.Provider mapRepository;
    public final dagger.internal.Provider weatherApi;
    public final dagger.internal.Provider forecastRepository;
    /**
     * Uncached; it feeds both cameraPresenterFactory and guestPresenterFactory.
     */
    public final LoaderFactory mapboxConfig;
    public final dagger.internal.Provider cameraPresenterFactory;
    public final dagger.internal.Provider profilePresenterFactory;
    /**
     * Uncached. It is shared by notificationHandler, both tab factories, guestPresenterFactory and
     * the local deviceSetupService, so it must be assigned before any of them.
     */
    public final connectivity.ServiceFactory deviceSetupHelper;
    public final dagger.internal.Provider messageCenterFactory;
    public final dagger.internal.Provider notificationHandler;
    /**
     * The two tab factories differ only in the stream or snapshot provider they take and in their
     * last argument, 0 or 1. Both go to the controller factory and to guestPresenterFactory.
     */
    public final app.cameralist.CameraListViewModelFactory tabPresenterFactory;
    public final app.cameralist.CameraListViewModelFactory tabPresenterFactoryShared;
    /**
     * Both pager factories are uncached. They wrap cameraPresenterFactory (15) and
     * profilePresenterFactory (16), and only the controller factory consumes them.
     */
    public final app.lines.network.ServiceFactory pagerAdapterFactory;
    public final app.lines.network.ServiceFactory pagerAdapterFactoryShared;
    public final dagger.internal.Provider galleryFactory;
    public final dagger.internal.Provider shareRepository;
    /**
     * Its cached value is what unregisterCallbacks() casts to RatingReminderHelper.
     */
    public final dagger.internal.Provider guestPresenter;
    /**
     * The cameraStatusProvider alias holds this same provider, so both names give one instance.
     */
    public final dagger.internal.Provider guestPresenterFactory;
    public final dagger.internal.Provider profileRepository;
    public final dagger.internal.Provider streamingSource;
    public final dagger.internal.Provider streamingPlayerSource;
    public final dagger.internal.Provider streamingController;
    public final dagger.internal.Provider settingsController;
    public final dagger.internal.Provider scheduleProvider;
    public final dagger.internal.Provider fragmentModelProvider;
    public final dagger.internal.Provider supportProvider;
    public final dagger.internal.Provider supportController;
    /**
     * Also exposed as referralFlowProvider, which points to this same DoubleCheck object.
     */
    public final dagger.internal.Provider cameraSettingsStore;
    public final dagger.internal.Provider referralController;
    /**
     * Built by the same factory class as streamingController, with its first three arguments in a
     * different order; both take the director binding.
     */
    public final dagger.internal.Provider deleteAccountController;

    /** The owned gallery tab's injector reads these bindings under other names. */
    public dagger.internal.Provider getPlayerProvider() { return streamingPlayerSource; }
    /**
     * Each of these getters returns its field directly, so the caller gets the one cached
     * instance; getTimelineProvider() leads to streamingController.
     */
    public dagger.internal.Provider getTimelineProvider() { return streamingController; }
    /**
     * Returns cameraPresenterFactory, the same provider object that cameraListProvider holds.
     */
    public dagger.internal.Provider getShareManager() { return cameraPresenterFactory; }
    public dagger.internal.Provider getExportManager() { return profilePresenterFactory; }
    /**
     * Returns weatherApi, which cameraSortProvider also holds.
     */
    public dagger.internal.Provider getSubscriptionProvider() { return weatherApi; }
    public dagger.internal.Provider getPlanProvider() { return mapRepository; }
    /** The camera list's adapter bindings (level, status, item binder, tooltips, camera and on-demand models). */
    public final dagger.internal.Provider cameraFilterProvider;
    /**
     * This alias and the five around it are assigned at the end of the constructor from fields
     * that already exist, not built anew; this one shares weatherApi's cached instance.
     */
    public final dagger.internal.Provider cameraSortProvider;
    public final dagger.internal.Provider cameraStatusProvider;
    public final dagger.internal.Provider cameraSelectionProvider;
    public final dagger.internal.Provider cameraListProvider;
    public final dagger.internal.Provider cameraActionProvider;
    /** The loading overlay, under the name the fragments' injectors read. */
    public final dagger.internal.Provider messageProvider;
    /** The home snackbar helper, under the name the fragments' injectors read. */
    public final dagger.internal.Provider dialogProvider;

    /**
     * Statement order matters. Java's definite-assignment check rejects reading a blank final
     * field by simple name before it is assigned, so a wrong reorder fails to compile. The two
     * dagger.internal.DelegateFactory fields break the cycles that a plain order cannot resolve.
     */
    public HomeActivityInjector(AppComponent parentComponent, HomeActivity activity) {
        // Assigned first because most bindings below read parentComponent's providers, and Java
        // rejects reading this blank final before it is set.
        this.parentComponent = parentComponent;
        this.activity = activity;
        // this escapes here into providers while most fields are still null; the constructor never
        // calls get on them, so nothing reads those fields before the constructor returns.
        this.cameraListFragmentProvider = new SwitchingProvider(this, 10);
        this.cameraListOwnedFragmentProvider = new SwitchingProvider(this, 21);
        this.cameraListSharedFragmentProvider = new ServiceProvider(this, 2);
        this.cameraStatusFragmentProvider = new ServiceProvider(this, 13);
        this.galleryFragmentProvider = new ServiceProvider(this, 16);
        this.galleryOwnedFragmentProvider = new ServiceProvider(this, 17);
        this.gallerySharedFragmentProvider = new ServiceProvider(this, 18);
        this.accountFragmentProvider = new ServiceProvider(this, 19);
        this.evleRenFragmentProvider = new ServiceProvider(this, 20);
        // Ids 0 to 9 follow the field order from weather through profile modification, and 11 to
        // 20 continue it after the camera list's 10.
        this.weatherFragmentProvider = new SwitchingProvider(this, 0);
        this.advancedWeatherFragmentProvider = new SwitchingProvider(this, 1);
        this.zalsatixFragmentProvider = new SwitchingProvider(this, 2);
        this.profileMenuFragmentProvider = new SwitchingProvider(this, 3);
        this.messageCenterFragmentProvider = new SwitchingProvider(this, 4);
        this.profileAboutFragmentProvider = new SwitchingProvider(this, 5);
        this.baseWebFragmentProvider = new SwitchingProvider(this, 6);
        this.profileGeneralInformationsFragmentProvider = new SwitchingProvider(this, 7);
        this.profileLoginAndSecurityFragmentProvider = new SwitchingProvider(this, 8);
        this.profileModificationFragmentProvider = new SwitchingProvider(this, 9);
        this.profileModificationNameFragmentProvider = new SwitchingProvider(this, 11);
        this.profileModificationAddressFragmentProvider = new SwitchingProvider(this, 12);
        this.profileModificationLanguageFragmentProvider = new SwitchingProvider(this, 13);
        this.profileModificationDateTimeFragmentProvider = new SwitchingProvider(this, 14);
        this.profileModificationMeasurementUnitFragmentProvider = new SwitchingProvider(this, 15);
        this.profileModificationPasswordFragmentProvider = new SwitchingProvider(this, 16);
        this.profileModificationPhoneNumberFragmentProvider = new SwitchingProvider(this, 17);
        this.soldaVikFragmentProvider = new SwitchingProvider(this, 18);
        this.plansAndSubscriptionFragmentProvider = new SwitchingProvider(this, 19);
        this.profilePreferencesFragmentProvider = new SwitchingProvider(this, 20);
        this.referralFragmentProvider = new SwitchingProvider(this, 22);
        this.zalmeVexManageFragmentProvider = new SwitchingProvider(this, 23);
        this.editGuestFragmentProvider = new SwitchingProvider(this, 24);
        this.referralConfirmationFragmentProvider = new SwitchingProvider(this, 25);
        this.notificationSettingsFragmentProvider = new SwitchingProvider(this, 26);
        this.draneNexFragmentProvider = new SwitchingProvider(this, 27);
        this.draneNexLevel2FragmentProvider = new SwitchingProvider(this, 28);
        this.buyFullHdFragmentProvider = new SwitchingProvider(this, 29);
        // The second id sequence begins here; ServiceProvider numbering restarts at 0
        // independently of SwitchingProvider.
        this.selectDeviceFragmentProvider = new ServiceProvider(this, 0);
        this.deviceIdentificationFragmentProvider = new ServiceProvider(this, 1);
        this.cameraPermissionFragmentProvider = new ServiceProvider(this, 3);
        this.deviceActivationReferralFragmentProvider = new ServiceProvider(this, 4);
        this.deviceRegistrationOutcomeFragmentProvider = new ServiceProvider(this, 5);
        this.jtMigrationFragmentProvider = new ServiceProvider(this, 6);
        this.cameraSettingsFragmentNewProvider = new ServiceProvider(this, 7);
        this.cameraSettingsScheduleFragmentProvider = new ServiceProvider(this, 8);
        this.cameraSettingsCustomScheduleFragmentProvider = new ServiceProvider(this, 9);
        this.profileModificationCommunicationsFragmentProvider = new ServiceProvider(this, 10);
        this.supportFragmentProvider = new ServiceProvider(this, 11);
        this.deleteAccountFragmentProvider = new ServiceProvider(this, 12);
        this.streamingPlayerFragmentProvider = new ServiceProvider(this, 14);
        this.deviceScanFragmentProvider = new ServiceProvider(this, 15);
        // Wraps the activity, not an application object, in a fixed provider whose get returns
        // that same activity; Dagger's InstanceFactory.create rejects a null activity.
        this.applicationContext = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(activity);
        // The same InstanceFactory object under a second name.
        this.activityInstance = applicationContext;
        // bindingRegistry is created with no arguments and handed to sessionStore and
        // accountRepository first. It receives the HomeActivityController binding through dagger.internal.DelegateFactory.a
        // only near the end of this constructor, because that binding itself takes sessionStore
        // and accountRepository.
        this.bindingRegistry = new dagger.internal.DelegateFactory();
        // DoubleCheck.provider defers building to the first get and caches that one result, which
        // is why taking the empty bindingRegistry here is allowed.
        this.sessionStore = dagger.internal.DoubleCheck.provider(new HomeProviderFactory(applicationContext, bindingRegistry, 0));
        // Used by apiClient and later placed in the repository bundle, so it is built before both.
        this.authService = dagger.internal.DoubleCheck.provider(new app.home.wiring.FeatureProvider(applicationContext, parentComponent.userSettingsProvider, parentComponent.routerHolder, 1));
        this.apiClient = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(applicationContext, authService, 16));
        // Empty at this point. cameraRepository and the director both take it, and setDelegate
        // fills it once navigationController exists.
        this.deferredRepositories = new dagger.internal.DelegateFactory();
        this.userRepository = new app.lines.network.ServiceFactory(parentComponent.userSettingsProvider, 21);
        this.tokenStore = new ProviderFactory(parentComponent.timeProvider, 4);
        // Only a second name, typed as dagger.internal.Provider, for the ProviderFactory in
        // tokenStore; sessionManager receives that very object.
        dagger.internal.Provider credentials = tokenStore;
        this.sessionManager = new ProviderWrapperB(parentComponent.timeProvider, credentials, 3);
        // Takes both tokenStore and sessionManager, so it has to come after them.
        this.analyticsTracker = dagger.internal.DoubleCheck.provider(new ScreenProvider(parentComponent.imageLoaderProvider, parentComponent.dbProvider, parentComponent.prefsProvider, parentComponent.sessionStore, parentComponent.idGenerator, tokenStore, parentComponent.apiConfigProvider, parentComponent.contactsProvider, parentComponent.routerHolder, sessionManager, parentComponent.mapProvider, parentComponent.cameraStreamProvider));
        this.preferenceStore = dagger.internal.DoubleCheck.provider(new app.lines.network.ServiceFactory(applicationContext, 20));
        // Forms its own cycle: cameraRepository → deferredRepositories → bundle →
        // cameraRepository. This works because the bundle's delegate is set before the first get.
        this.cameraRepository = dagger.internal.DoubleCheck.provider(new app.weather.ViewModelFactory(applicationContext, sessionStore, deferredRepositories, parentComponent.userSettingsProvider, parentComponent.apiConfigProvider, userRepository, analyticsTracker, preferenceStore, 1));
        this.galleryRepository = dagger.internal.DoubleCheck.provider(new app.dialog.actions.ModuleFactory(applicationContext, sessionStore, apiClient, 3));
        this.deviceRepository = dagger.internal.DoubleCheck.provider(new app.injection2.ProfileDependencyProvider(applicationContext, sessionStore, parentComponent.userSettingsProvider, parentComponent.routerHolder, 3));
        this.photoRepository = dagger.internal.DoubleCheck.provider(new app.injection2.ProfileDependencyProvider(applicationContext, apiClient, parentComponent.userSettingsProvider, parentComponent.routerHolder, 2));
        this.notificationRepository = dagger.internal.DoubleCheck.provider(new app.customtags.ProviderFactory(apiClient, 12));
        // Unlike its neighbours, this binding is not cached.
        this.weatherRepository = new app.weather.ProviderFactory(applicationContext, apiClient, 14);
        this.settingsRepository = dagger.internal.DoubleCheck.provider(new app.customtags.ProviderFactory(apiClient, 14));
        this.billingRepository = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(applicationContext, sessionStore, 13));
        this.storageRepository = dagger.internal.DoubleCheck.provider(new app.customtags.ProviderFactory(sessionStore, 15));
        // Kept local and given only to the director factory. It is a different binding from the
        // planRepository field, despite the similar name.
        dagger.internal.Provider planRepositoryProvider = dagger.internal.DoubleCheck.provider(new app.customtags.ProviderFactory(sessionStore, 13));
        // Whatever its field name says, this binding is what unregisterCallbacks() casts to the
        // home activity's director. It takes both bindingRegistry and deferredRepositories while
        // neither has received its binding. navigationController, accountWrapper, guestPresenterFactory,
        // streamingController, deleteAccountController and the HomeActivityController binding all
        // depend on it.
        this.accountRepository = dagger.internal.DoubleCheck.provider(new HomeActivityDirectorFactory(applicationContext, preferenceStore, sessionStore, apiClient, deferredRepositories, parentComponent.sessionStore, photoRepository, notificationRepository, weatherRepository, settingsRepository, parentComponent.networkModuleProvider, parentComponent.contextProvider, parentComponent.routerHolder, billingRepository, parentComponent.userSettingsProvider, storageRepository, planRepositoryProvider, bindingRegistry, parentComponent.gsonProvider, parentComponent.batteryProvider));
        // An alias, so navigationProvider.get() and accountRepository.get() return one director.
        this.navigationProvider = accountRepository;
        // Must follow the director binding, since it takes accountRepository as an argument.
        this.navigationController = new admin.ProviderFactory(applicationContext, sessionStore, accountRepository, parentComponent.accountProvider, 4);
        // Fills the repository placeholder. DelegateFactory accepts its delegate once, so a second
        // setDelegate on it would throw IllegalStateException.
        dagger.internal.DelegateFactory.setDelegate(deferredRepositories, dagger.internal.DoubleCheck.provider(new RepositoryBundleFactory(cameraRepository, galleryRepository, deviceRepository, navigationController, authService, 3)));
        // Not the same object as the local planRepositoryProvider; this one is built from
        // idGenerator and the parent sessionStore.
        this.planRepository = dagger.internal.DoubleCheck.provider(new app.dialog.actions.ModuleFactory(applicationContext, parentComponent.idGenerator, parentComponent.sessionStore, 2));
        // A local wrapper over the director; only subscriptionRepository uses it.
        dagger.internal.Provider accountWrapper = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(applicationContext, accountRepository, 19));
        this.subscriptionRepository = dagger.internal.DoubleCheck.provider(new ProviderWrapperB(planRepository, accountWrapper, 13));
        // welcomeProvider and the zalmeVex local below come from the same factory class, with
        // arguments 14 and 20.
        dagger.internal.Provider welcomeProvider = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(applicationContext, 14));
        this.referralRepository = dagger.internal.DoubleCheck.provider(new connectivity.ServiceFactory(parentComponent.userSettingsProvider, welcomeProvider, parentComponent.apiConfigProvider, 4));
        // An uncached local that feeds only guestRepository.
        ProviderWrapperB eventProvider = new ProviderWrapperB(parentComponent.eventProvider, parentComponent.apiConfigProvider, 6);
        this.guestRepository = new app.di.ServiceProvider(eventProvider, parentComponent.scheduleProvider, parentComponent.sessionStore, 2);
        // Built from parent providers alone, so its position depends only on being before the
        // controller factory.
        this.scheduleRepository = dagger.internal.DoubleCheck.provider(new ScheduleRepositoryFactory(parentComponent.sessionStore, parentComponent.alarmProvider, parentComponent.userSettingsProvider, parentComponent.pollProvider, parentComponent.routerHolder, parentComponent.mapProvider));
        this.mapRepository = dagger.internal.DoubleCheck.provider(new LoaderFactory(applicationContext, parentComponent.userSettingsProvider, 4));
        this.weatherApi = dagger.internal.DoubleCheck.provider(new LoaderFactory(applicationContext, parentComponent.userSettingsProvider, 2));
        this.forecastRepository = dagger.internal.DoubleCheck.provider(new ProviderWrapperB(parentComponent.userSettingsProvider, parentComponent.sessionStore, 24));
        // Uncached; it must precede both cameraPresenterFactory and guestPresenterFactory.
        this.mapboxConfig = new LoaderFactory(applicationContext, parentComponent.snapshotProvider, 3);
        // Reached under several names: cameraListProvider, getShareManager() and
        // pagerAdapterFactory's wrapped input all lead to this single cached instance.
        this.cameraPresenterFactory = dagger.internal.DoubleCheck.provider(new CameraViewModelFactory(parentComponent.userSettingsProvider, parentComponent.snapshotProvider, mapRepository, weatherApi, forecastRepository, parentComponent.timeProvider, mapboxConfig, parentComponent.accountProvider));
        this.profilePresenterFactory = dagger.internal.DoubleCheck.provider(new CameraOnDemandBottomSheetViewModelFactory(parentComponent.userSettingsProvider, parentComponent.downloadProvider, parentComponent.cameraStreamProvider));
        // Built before notificationHandler, the tab factories and deviceSetupService, which all
        // take it.
        this.deviceSetupHelper = new connectivity.ServiceFactory(parentComponent.userSettingsProvider, preferenceStore, parentComponent.sessionStore, 1);
        // Also exposed as dialogProvider; galleryFactory and supportController take it too.
        this.messageCenterFactory = dagger.internal.DoubleCheck.provider(new ProviderWrapperB(applicationContext, userRepository, 4));
        this.notificationHandler = dagger.internal.DoubleCheck.provider(new app.callbacks.FragmentProvider(applicationContext, deviceSetupHelper, parentComponent.downloadProvider, parentComponent.motionProvider, parentComponent.cameraStreamProvider, profilePresenterFactory, messageCenterFactory, parentComponent.accountProvider, cameraPresenterFactory));
        this.tabPresenterFactory = new app.cameralist.CameraListViewModelFactory(applicationContext, deviceSetupHelper, messageCenterFactory, parentComponent.cameraStreamProvider, 0);
        this.tabPresenterFactoryShared = new app.cameralist.CameraListViewModelFactory(applicationContext, deviceSetupHelper, messageCenterFactory, parentComponent.snapshotProvider, 1);
        this.pagerAdapterFactory = new app.lines.network.ServiceFactory(cameraPresenterFactory, 15);
        this.pagerAdapterFactoryShared = new app.lines.network.ServiceFactory(profilePresenterFactory, 16);
        // A local consumed only by the controller factory on the next line.
        dagger.internal.Provider deviceSetupService = dagger.internal.DoubleCheck.provider(new app.di.ServiceProvider(parentComponent.userSettingsProvider, parentComponent.sessionStore, deviceSetupHelper, 9));
        // Fills bindingRegistry last, because the controller factory takes sessionStore and
        // accountRepository, which were themselves handed bindingRegistry. This closes the cycle
        // sessionStore → bindingRegistry → controller → sessionStore.
        dagger.internal.DelegateFactory.setDelegate(bindingRegistry, dagger.internal.DoubleCheck.provider(new HomeActivityControllerFactory(sessionStore, apiClient, applicationContext, parentComponent.authRepositoryProvider, parentComponent.userSettingsProvider, deferredRepositories, parentComponent.deviceProvider, parentComponent.bluetoothProvider, subscriptionRepository, parentComponent.routerHolder, parentComponent.cameraStreamProvider, referralRepository, parentComponent.sessionStore, parentComponent.logProvider, accountRepository, parentComponent.usageProvider, guestRepository, parentComponent.scheduleProvider, parentComponent.accountProvider, parentComponent.apiConfigProvider, parentComponent.alarmProvider, scheduleRepository, cameraPresenterFactory, profilePresenterFactory, parentComponent.gsonProvider, parentComponent.notificationProvider, notificationHandler, tabPresenterFactory, tabPresenterFactoryShared, pagerAdapterFactory, pagerAdapterFactoryShared, deviceSetupService)));
        // Its value is cast to the home snackbar helper in unregisterCallbacks(), not to a gallery
        // type.
        this.galleryFactory = dagger.internal.DoubleCheck.provider(new LoaderFactory(applicationContext, messageCenterFactory, 7));
        this.shareRepository = dagger.internal.DoubleCheck.provider(new admin.ProviderFactory(applicationContext, parentComponent.sessionStore, analyticsTracker, parentComponent.idGenerator, 7));
        dagger.internal.Provider zalmeVex = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(applicationContext, 20));
        // Takes shareRepository and the local zalmeVex, so both are built just above.
        this.guestPresenter = dagger.internal.DoubleCheck.provider(new app.account.wiring.DependencyProvider(applicationContext, shareRepository, parentComponent.remoteConfigProvider, parentComponent.gatewayProvider, zalmeVex, parentComponent.sessionStore, 1));
        this.guestPresenterFactory = dagger.internal.DoubleCheck.provider(new ScreenProvider(applicationContext, parentComponent.userSettingsProvider, parentComponent.shareProvider, accountRepository, parentComponent.idGenerator, parentComponent.downloadProvider, parentComponent.snapshotProvider, parentComponent.accountProvider, deviceSetupHelper, tabPresenterFactory, tabPresenterFactoryShared, mapboxConfig));
        // Also exposed as cameraSelectionProvider.
        this.profileRepository = dagger.internal.DoubleCheck.provider(new TripleProviderFactory(applicationContext, parentComponent.userSettingsProvider, parentComponent.timeProvider));
        this.streamingSource = dagger.internal.DoubleCheck.provider(new ProviderWrapperB(weatherApi, parentComponent.userSettingsProvider, 25));
        this.streamingPlayerSource = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(applicationContext, 28));
        // Takes the director binding, so it must follow accountRepository; getTimelineProvider()
        // returns it.
        this.streamingController = dagger.internal.DoubleCheck.provider(new AccountControllerFactory(parentComponent.inviteProvider, applicationContext, parentComponent.userSettingsProvider, parentComponent.cameraStreamProvider, accountRepository));
        this.settingsController = dagger.internal.DoubleCheck.provider(new app.weather.ViewModelFactory(parentComponent.imageLoaderProvider, parentComponent.fileProvider, parentComponent.threadProvider, parentComponent.sessionStore, parentComponent.idGenerator, tokenStore, parentComponent.apiConfigProvider, sessionManager));
        this.scheduleProvider = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(applicationContext, parentComponent.sessionStore, 17));
        // wrapper, providerFactory and fragmentModelSource are uncached locals that exist only to
        // feed FragmentModelProvider.
        ProviderWrapperB wrapper = new ProviderWrapperB(parentComponent.idGenerator, parentComponent.userSettingsProvider, 1);
        app.weather.ProviderFactory providerFactory = new app.weather.ProviderFactory(parentComponent.context, parentComponent.sessionStore, 0);
        app.weather.ViewModelFactory fragmentModelSource = new app.weather.ViewModelFactory(parentComponent.idGenerator, parentComponent.timeProvider, parentComponent.routerHolder, parentComponent.lifecycleProvider, wrapper, parentComponent.userSettingsProvider, parentComponent.sessionStore, providerFactory);
        // Takes scheduleProvider from the line above and the locals built just before it.
        this.fragmentModelProvider = dagger.internal.DoubleCheck.provider(new FragmentModelProvider(applicationContext, scheduleProvider, fragmentModelSource, parentComponent.routeProvider, parentComponent.lifecycleProvider, parentComponent.cacheProvider, parentComponent.idGenerator, parentComponent.routerHolder, parentComponent.cameraStreamProvider, parentComponent.inviteProvider, parentComponent.mapProvider, parentComponent.userSettingsProvider, parentComponent.sessionStore, parentComponent.timeProvider));
        this.supportProvider = dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(applicationContext, 13));
        this.supportController = dagger.internal.DoubleCheck.provider(new app.home.wiring.FeatureProvider(applicationContext, parentComponent.routerHolder, messageCenterFactory));
        this.cameraSettingsStore = dagger.internal.DoubleCheck.provider(new LoaderFactory(applicationContext, parentComponent.userSettingsProvider, 5));
        this.referralController = dagger.internal.DoubleCheck.provider(new ProviderWrapperB(parentComponent.surveyProvider, parentComponent.cameraStreamProvider, 21));
        this.deleteAccountController = dagger.internal.DoubleCheck.provider(new AccountControllerFactory(parentComponent.userSettingsProvider, parentComponent.inviteProvider, applicationContext, parentComponent.cameraStreamProvider, accountRepository));
        // From here to the end, every assignment reuses an existing provider object, so each alias
        // shares that binding's single cached instance.
        this.cameraFilterProvider = mapRepository;
        this.cameraSortProvider = weatherApi;
        this.cameraStatusProvider = guestPresenterFactory;
        this.cameraSelectionProvider = profileRepository;
        this.cameraListProvider = cameraPresenterFactory;
        this.cameraActionProvider = profilePresenterFactory;
        this.messageProvider = preferenceStore;
        this.dialogProvider = messageCenterFactory;

        // The map screen's bindings (MapFragmentComponent).
        this.subscriptionDialogProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.cameralist.SubscriptionDialogFactory(activity, (app.locale.StringProvider) parentComponent.stringProviderProvider.get(), (app.camera.banner.DateStringHelper) parentComponent.dateStringHelperProvider.get()));
        // Both map-screen providers run their lambdas only on the first get, casting parent values
        // to the named types; a different bound type fails there with ClassCastException, not
        // during construction.
        this.userLocationHelperProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) () -> new app.location.UserLocationHelper(activity, (app.applink.prefs.PreferenceService) parentComponent.preferenceServiceProvider.get()));
        // (end of the map screen's bindings)

        // The home fragments' bindings (FragmentFactory2).
        this.referralFlowProvider = cameraSettingsStore;
        // Like referralFlowProvider, an alias: registrationFactory is the uncached userRepository
        // factory itself.
        this.registrationFactory = userRepository;
        // (end of the home fragments' bindings)
    }

    /**
     * Injects the given HomeActivity. A component of any other type fails on the cast with
     * ClassCastException.
     */
    @Override
    public final void unregisterCallbacks(ComponentCallbacks component) {
        HomeActivity instance = (HomeActivity) component;
        // 66 is the exact count, 15 parent injectors plus 51 fragment providers. The Guava builder
        // treats the size only as a capacity hint.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(66);
        // The parent's injectors are registered under the activity and service classes, including
        // HomeActivity itself at the entry for parentComponent.homeActivityInjector.
        builder.put(SplashActivity.class, parentComponent.splashActivityInjector);
        builder.put(AppLinkFirebaseMessagingService.class, parentComponent.messagingServiceInjector);
        builder.put(HardKillSwitchActivity.class, parentComponent.hardKillSwitchInjector);
        builder.put(LoginActivity.class, parentComponent.loginActivityInjector);
        builder.put(LogoutActivity.class, parentComponent.logoutActivityInjector);
        builder.put(HomeActivity.class, parentComponent.homeActivityInjector);
        builder.put(AdminActivity.class, parentComponent.adminActivityInjector);
        builder.put(MyGroupsActivity.class, parentComponent.myGroupsActivityInjector);
        builder.put(CreateGroupActivity.class, parentComponent.createGroupActivityInjector);
        builder.put(GroupSettingActivity.class, parentComponent.groupSettingActivityInjector);
        builder.put(GroupMemberActivity.class, parentComponent.groupMemberActivityInjector);
        builder.put(WelcomeActivity.class, parentComponent.welcomeActivityInjector);
        builder.put(CreateAccountExplanationActivity.class, parentComponent.createAccountExplanationInjector);
        builder.put(OnboardingActivity.class, parentComponent.onboardingActivityInjector);
        builder.put(AutoLoginScanActivity.class, parentComponent.autoLoginScanInjector);
        // From here on the map holds this injector's fragment providers. A CameraListFragment
        // lookup, for example, yields SwitchingProvider id 10.
        builder.put(CameraListFragment.class, cameraListFragmentProvider);
        builder.put(CameraListOwnedFragment.class, cameraListOwnedFragmentProvider);
        builder.put(CameraListSharedFragment.class, cameraListSharedFragmentProvider);
        builder.put(CameraStatusFragment.class, cameraStatusFragmentProvider);
        builder.put(GalleryFragment.class, galleryFragmentProvider);
        builder.put(GalleryOwnedFragment.class, galleryOwnedFragmentProvider);
        builder.put(GallerySharedFragment.class, gallerySharedFragmentProvider);
        builder.put(AccountFragment.class, accountFragmentProvider);
        builder.put(EvleRenFragment.class, evleRenFragmentProvider);
        builder.put(WeatherFragment.class, weatherFragmentProvider);
        builder.put(AdvancedWeatherFragment.class, advancedWeatherFragmentProvider);
        builder.put(ZalsatixFragment.class, zalsatixFragmentProvider);
        builder.put(ProfileMenuFragment.class, profileMenuFragmentProvider);
        builder.put(MessageCenterFragment.class, messageCenterFragmentProvider);
        builder.put(ProfileAboutFragment.class, profileAboutFragmentProvider);
        builder.put(BaseWebFragment.class, baseWebFragmentProvider);
        builder.put(ProfileGeneralInformationsFragment.class, profileGeneralInformationsFragmentProvider);
        builder.put(ProfileLoginAndSecurityFragment.class, profileLoginAndSecurityFragmentProvider);
        builder.put(ProfileModificationFragment.class, profileModificationFragmentProvider);
        builder.put(ProfileModificationNameFragment.class, profileModificationNameFragmentProvider);
        builder.put(ProfileModificationAddressFragment.class, profileModificationAddressFragmentProvider);
        builder.put(ProfileModificationLanguageFragment.class, profileModificationLanguageFragmentProvider);
        builder.put(ProfileModificationDateTimeFragment.class, profileModificationDateTimeFragmentProvider);
        builder.put(ProfileModificationMeasurementUnitFragment.class, profileModificationMeasurementUnitFragmentProvider);
        builder.put(ProfileModificationPasswordFragment.class, profileModificationPasswordFragmentProvider);
        builder.put(ProfileModificationPhoneNumberFragment.class, profileModificationPhoneNumberFragmentProvider);
        builder.put(SoldaVikFragment.class, soldaVikFragmentProvider);
        builder.put(PlansAndSubscriptionFragment.class, plansAndSubscriptionFragmentProvider);
        builder.put(ProfilePreferencesFragment.class, profilePreferencesFragmentProvider);
        builder.put(ReferralFragment.class, referralFragmentProvider);
        builder.put(ZalmeVexManageFragment.class, zalmeVexManageFragmentProvider);
        builder.put(EditGuestFragment.class, editGuestFragmentProvider);
        builder.put(ReferralConfirmationFragment.class, referralConfirmationFragmentProvider);
        builder.put(NotificationSettingsFragment.class, notificationSettingsFragmentProvider);
        builder.put(DraneNexFragment.class, draneNexFragmentProvider);
        builder.put(DraneNexLevel2Fragment.class, draneNexLevel2FragmentProvider);
        builder.put(BuyFullHdFragment.class, buyFullHdFragmentProvider);
        builder.put(SelectDeviceFragment.class, selectDeviceFragmentProvider);
        builder.put(DeviceIdentificationFragment.class, deviceIdentificationFragmentProvider);
        builder.put(CameraPermissionFragment.class, cameraPermissionFragmentProvider);
        builder.put(DeviceActivationReferralFragment.class, deviceActivationReferralFragmentProvider);
        builder.put(DeviceRegistrationOutcomeFragment.class, deviceRegistrationOutcomeFragmentProvider);
        builder.put(JtMigrationInErrorAndApocalypseReachedFragment.class, jtMigrationFragmentProvider);
        builder.put(CameraSettingsFragmentNew.class, cameraSettingsFragmentNewProvider);
        builder.put(CameraSettingsScheduleFragment.class, cameraSettingsScheduleFragmentProvider);
        builder.put(CameraSettingsCustomScheduleFragment.class, cameraSettingsCustomScheduleFragmentProvider);
        builder.put(ProfileModificationCommunicationsFragment.class, profileModificationCommunicationsFragmentProvider);
        builder.put(SupportFragment.class, supportFragmentProvider);
        builder.put(DeleteAccountFragment.class, deleteAccountFragmentProvider);
        builder.put(StreamingPlayerFragment.class, streamingPlayerFragmentProvider);
        // This is the last of the 66 entries. Adding any class key twice would make the following
        // build() throw IllegalArgumentException.
        builder.put(DeviceScanFragment.class, deviceScanFragmentProvider);
        // Each call builds a fresh map and a new dispatching injector, so injecting again replaces
        // the activity's androidInjector.
        ImmutableMap injectorMap = builder.build();
        // The string-keyed map is empty, so fragments resolve only through the class keys above.
        instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorMap, ImmutableMap.of());
        // Resolved only for their initialization; the values are not stored.
        ApplicationNavigationDirector networkModule = (ApplicationNavigationDirector) parentComponent.networkModuleProvider.get();
        // Resolves only because bindingRegistry's delegate was set in the constructor; DoubleCheck
        // gives every injection through this injector the same controller.
        instance.homeActivityController = (HomeActivityController) bindingRegistry.get();
        // The same cached director that navigationProvider returns.
        instance.homeActivityDirector = (HomeActivityDirector) accountRepository.get();
        // The first get creates and caches the helper from the activity binding and
        // messageCenterFactory; later injections reuse it.
        HomeShowSnackBarOnRestartHelper snackBarHelper = (HomeShowSnackBarOnRestartHelper) galleryFactory.get();
        RatingReminderHelper ratingReminderHelper = (RatingReminderHelper) guestPresenter.get();
        // These two come from parent providers, not from this injector's bindings.
        MarkerTypeRepository markerTypeRepository = (MarkerTypeRepository) parentComponent.groupProvider.get();
        UserMarkerRepository userMarkerRepository = (UserMarkerRepository) parentComponent.inviteProvider.get();
    }
}
