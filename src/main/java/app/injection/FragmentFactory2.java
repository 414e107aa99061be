/*
 * Turns a fragment into the injector object that will fill its dependencies, with one fixed
 * fragment type per factory instance. create casts the incoming ComponentCallbacks to the fragment
 * class chosen by caseIndex. It then either hands the fragment to a dedicated component class, or
 * wraps it in an InstanceFactory and wires dagger providers around it, drawing on the
 * application-wide providers in appComponent and the activity-level providers in
 * activityComponent. The only state is the three final fields set by the constructor. Every create
 * call builds a fresh injector with its own provider graph, while the component providers it draws
 * on are shared across calls.
 */
package app.injection;

import app.account.wiring.DependencyProvider;
import app.callbacks.FragmentProvider;
import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.settings.FragmentProviders;
import app.di.ProviderWrapperB;
import app.di.ProviderWrapperG;
import app.factory.ScreenFactory;
import app.factory2.MapScreenProvider;
import app.factory2.ProfileScreenProvider;
import app.factory2.ScreenProvider;
import app.fragments.FragmentModelProvider;
import gallery.species.ServiceProvider;
import app.injection2.FragmentDependencyProvider;
import app.login.LoginFragmentFactory;
import app.messaging.client.GroupMemberListResult;
import app.messaging.client.LayerState;
import app.messaging.client.ViewBindingDelegate;
import app.lines.network.ServiceFactory;
import app.notifications.NotificationSettingsProvider;
import app.ondemand.StorageFactory;
import app.pagerender.SchedulePresenter;
import app.permission.camera.PermissionFragmentProvider;
import app.injection2.ProfileDependencyProvider;
import app.profile.ProfileFragmentFactory;
import app.profile.modification2.LoaderFactory;
import app.provider.SelectionFactory;
import app.weather.ViewModelFactory;
import app.welcome.ProviderFactory;
import app.welcome.SelectDeviceFactory;

import android.content.ComponentCallbacks;


import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.cameralist.CameraListFragment;
import dalritor.applink.cameralist.status.CameraStatusFragment;
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment;
import dalritor.applink.cameralist.tabfragments.CameraListSharedFragment;
import dalritor.applink.zalsatix.ZalsatixFragment;
import dalritor.applink.feature_message_center.MessageCenterFragment;
import dalritor.applink.fullhd.BuyFullHdFragment;
import dalritor.applink.gallery.GalleryFragment;
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment;
import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment;
import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.notification.settings.NotificationSettingsFragment;
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment;
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment;
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment;
import dalritor.applink.profile.about.ProfileAboutFragment;
import dalritor.applink.profile.account.AccountFragment;
import dalritor.applink.profile.deleteaccount.DeleteAccountFragment;
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment;
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment;
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment;
import dalritor.applink.scan.CameraPermissionFragment;
import dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment;
import dalritor.applink.settings.schedule.CameraSettingsScheduleFragment;
import dalritor.applink.settings_new.CameraSettingsFragmentNew;
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment;
import dalritor.applink.weather.AdvancedWeatherFragment;

/**
 * Builds the injector for one fragment type; caseIndex selects which fragment this factory serves.
 */
public final class FragmentFactory2 implements ComponentCallbacksFactory {
    /**
     * Fixed at construction and read only by the switch in create. Values 0 to 28 select a
     * specific fragment class, and any other int, including negatives, falls through to the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Source of the application-wide providers (commonProvider, sessionProvider, configProvider
     * and others). Branches either read them directly or pass the whole component to a delegate
     * constructor; this class never writes to it.
     */
    public final AppComponent appComponent;
    /**
     * Supplies activity-level providers such as navigationProvider, messageProvider,
     * dialogProvider and activityInstance. It is only read here.
     */
    public final HomeActivityInjector activityComponent;

    /**
     * The index comes last and is not validated, so a wrong value only surfaces when create runs
     * and the cast in the chosen branch fails.
     */
    public FragmentFactory2(AppComponent appComponent, HomeActivityInjector activityComponent, int i) {
        this.caseIndex = i;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Returns a newly constructed registrar for the fragment, so the result is never null. If the
     * argument is not an instance of the class that caseIndex expects, the cast throws
     * ClassCastException. For example, caseIndex 4 given a GalleryFragment fails at the cast to
     * CameraListFragment.
     */
    @Override
    public final ComponentCallbacksRegistrar create(ComponentCallbacks componentCallbacks) {
        ComponentCallbacksRegistrar factory;
        switch (this.caseIndex) {
            case 0: {
                AccountFragment fragment = (AccountFragment) componentCallbacks;
                // A cast lets null through, so calling getClass is what makes a null argument
                // throw NullPointerException before any provider is built. Every branch repeats
                // this check.
                fragment.getClass();
                // The fragment-specific part of this injector is the single dependency field
                // assigned below.
                FragmentInjector injector = new FragmentInjector(0);
                // The fragment is wrapped so that provider constructors can take it as a dagger.internal.Provider
                // alongside the component providers.
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                HomeActivityInjector activity = this.activityComponent;
                // DoubleCheck.provider memoizes. The first get builds the DependencyProvider
                // result and later gets return the same object, so each injector, and therefore
                // each create call, holds one instance.
                injector.dependency = dagger.internal.DoubleCheck.provider(new DependencyProvider(fragmentInstance, app.commonProvider, activity.navigationProvider, app.userProvider, app.authProvider, activity.dialogProvider, 0));
                factory = injector;
                break;
            }
            case 1: {
                EvleRenFragment fragment = (EvleRenFragment) componentCallbacks;
                fragment.getClass();
                // Delegating branch: the component class receives both parent components and the
                // fragment and builds its own bindings.
                factory = new MapFragmentComponent(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 2: {
                AdvancedWeatherFragment fragment = (AdvancedWeatherFragment) componentCallbacks;
                fragment.getClass();
                factory = new LayerState(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 3: {
                BuyFullHdFragment fragment = (BuyFullHdFragment) componentCallbacks;
                fragment.getClass();
                FragmentInjector3 injector = new FragmentInjector3(0);
                // The chained assignment stores one InstanceFactory in both injector.context and
                // the local. loader reads the local and LoginFragmentFactory reads the field, but
                // both see the same fragment.
                dagger.internal.InstanceFactory fragmentInstance = injector.context = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                // The loader is memoized once here and passed into LoginFragmentFactory as one of
                // its inputs.
                dagger.internal.Provider loader = dagger.internal.DoubleCheck.provider(new LoaderFactory(fragmentInstance, app.commonProvider, 1));
                // Passed on without DoubleCheck, so no caching is added at this point.
                ProviderWrapperB wrapper = new ProviderWrapperB(app.commonProvider, app.configProvider, 29);
                HomeActivityInjector activity = this.activityComponent;
                injector.fragmentProvider = dagger.internal.DoubleCheck.provider(new LoginFragmentFactory(activity.activityInstance, injector.context, app.commonProvider, app.sessionProvider, activity.dialogProvider, activity.navigationProvider, loader, app.purchaseProvider, app.storeProvider, app.preferencesProvider, activity.messageProvider, app.cameraStreamProvider, app.configProvider, wrapper, app.trackerProvider, app.navigatorFactory));
                factory = injector;
                break;
            }
            case 4: {
                CameraListFragment fragment = (CameraListFragment) componentCallbacks;
                fragment.getClass();
                // CameraFragmentsInjector is built three ways in this switch: with 16 for
                // CameraListFragment, with 18 for ZalsatixFragment in case 11, and with no integer
                // for the custom schedule fragment in case 7.
                factory = new CameraFragmentsInjector(this.appComponent, this.activityComponent, fragment, 16);
                break;
            }
            case 5: {
                CameraListOwnedFragment fragment = (CameraListOwnedFragment) componentCallbacks;
                fragment.getClass();
                MultiFragmentInjector injector = new MultiFragmentInjector(0);
                // fragmentHandle and fragmentInstance are the same InstanceFactory. The field is
                // read again when FragmentModelProvider is built.
                dagger.internal.InstanceFactory fragmentInstance = injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                HomeActivityInjector activity = this.activityComponent;
                // This must be assigned before the FragmentModelProvider line, because that
                // constructor reads injector.fragmentProvider. Moving this line later would hand
                // it a different value.
                injector.fragmentProvider = dagger.internal.DoubleCheck.provider(new MapScreenProvider(app.commonProvider, activity.cameraFilterProvider, activity.cameraSortProvider, activity.cameraStatusProvider, activity.cameraSelectionProvider, fragmentInstance, activity.cameraListProvider, activity.cameraActionProvider));
                dagger.internal.Provider service = dagger.internal.DoubleCheck.provider(new ServiceFactory(app.commonProvider, 22));
                ProviderWrapperB wrapper = new ProviderWrapperB(app.commonProvider, app.configProvider, 26);
                // Unlike service, this connectivity factory and the wrapper above are passed in
                // without DoubleCheck.
                connectivity.ServiceFactory connectivity = new connectivity.ServiceFactory(app.commonProvider, app.configProvider, app.deviceRepositoryProvider, 2);
                injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new FragmentModelProvider(injector.fragmentHandle, app.sessionProvider, app.cameraStreamProvider, app.subscriptionProvider, app.cameraRepositoryProvider, app.deviceRepositoryProvider, injector.fragmentProvider, app.commonProvider, service, activity.messageProvider, activity.navigationProvider, app.trackerProvider, wrapper, connectivity));
                factory = injector;
                break;
            }
            case 6: {
                CameraListSharedFragment fragment = (CameraListSharedFragment) componentCallbacks;
                fragment.getClass();
                // Mirrors case 5 for the screen provider, but uses MultiFragmentInjector(1) and
                // builds the dependency provider from fewer inputs, with no session, wrapper or
                // connectivity providers.
                MultiFragmentInjector injector = new MultiFragmentInjector(1);
                dagger.internal.InstanceFactory fragmentInstance = injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                HomeActivityInjector activity = this.activityComponent;
                injector.fragmentProvider = dagger.internal.DoubleCheck.provider(new MapScreenProvider(app.commonProvider, activity.cameraFilterProvider, activity.cameraSortProvider, activity.cameraStatusProvider, activity.cameraSelectionProvider, fragmentInstance, activity.cameraListProvider, activity.cameraActionProvider));
                dagger.internal.Provider service = dagger.internal.DoubleCheck.provider(new ServiceFactory(app.commonProvider, 22));
                // This reads injector.fragmentProvider, so the MapScreenProvider assignment above
                // has to run first.
                injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new app.map.advanced.ScreenFactory(injector.fragmentHandle, app.cameraRepositoryProvider, injector.fragmentProvider, app.deviceRepositoryProvider, app.commonProvider, activity.messageProvider, service, 4));
                factory = injector;
                break;
            }
            case 7: {
                CameraSettingsCustomScheduleFragment fragment = (CameraSettingsCustomScheduleFragment) componentCallbacks;
                fragment.getClass();
                factory = new CameraFragmentsInjector(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 8: {
                ((CameraSettingsFragmentNew) componentCallbacks).getClass();
                factory = new SwitchInjector(this.appComponent, this.activityComponent);
                break;
            }
            case 9: {
                CameraSettingsScheduleFragment fragment = (CameraSettingsScheduleFragment) componentCallbacks;
                fragment.getClass();
                // SchedulePresenter is used directly as the registrar for this fragment type.
                factory = new SchedulePresenter(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 10: {
                CameraStatusFragment fragment = (CameraStatusFragment) componentCallbacks;
                fragment.getClass();
                // Delegating branch: StatusFragmentInjector builds its own bindings from both
                // components and the fragment.
                factory = new StatusFragmentInjector(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 11: {
                ZalsatixFragment fragment = (ZalsatixFragment) componentCallbacks;
                fragment.getClass();
                factory = new CameraFragmentsInjector(this.appComponent, this.activityComponent, fragment, 18);
                break;
            }
            case 12: {
                ((DeleteAccountFragment) componentCallbacks).getClass();
                factory = new GroupMemberListResult(this.appComponent, this.activityComponent);
                break;
            }
            case 13: {
                EditGuestFragment fragment = (EditGuestFragment) componentCallbacks;
                fragment.getClass();
                // FragmentMembersInjector3 also serves MessageCenterFragment in case 24, with the
                // same constructor shape.
                factory = new FragmentMembersInjector3(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 14: {
                GalleryFragment fragment = (GalleryFragment) componentCallbacks;
                fragment.getClass();
                // No-arg injector. Its fields are filled below, and updateBannerHelperProvider
                // must be set before the controller line reads it back.
                GalleryFragmentInjector injector = new GalleryFragmentInjector();
                AppComponent app = this.appComponent;
                // The cast to ProviderWrapperB in the controller constructor holds because this
                // line stores a ProviderWrapperB.
                injector.updateBannerHelperProvider = new ProviderWrapperB(app.apiProvider, app.commonProvider, 11);
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                // This is a plain factory, not wrapped in dagger.internal.DoubleCheck, and is passed straight into
                // SwitchingProvider.
                ServiceFactory service = new ServiceFactory(app.commonProvider, 10);
                // The species provider is also passed in without DoubleCheck.
                ServiceProvider speciesProvider = new ServiceProvider(app.commonProvider, app.notificationRepositoryProvider, app.trackerProvider, app.preferencesProvider, app.filterProvider, app.settingsProvider, 1);
                // The same navigation provider fills two separate parameters of
                // GalleryFragmentControllerFactory, the sixth and the last.
                dagger.internal.Provider navigation = this.activityComponent.navigationProvider;
                injector.controllerProvider = dagger.internal.DoubleCheck.provider(new GalleryFragmentControllerFactory(app.galleryRepositoryProvider, (ProviderWrapperB) injector.updateBannerHelperProvider, fragmentInstance, app.commonProvider, service, navigation, app.configProvider, speciesProvider, app.sessionProvider, app.settingsProvider, navigation));
                factory = injector;
                break;
            }
            case 15: {
                GalleryOwnedFragment fragment = (GalleryOwnedFragment) componentCallbacks;
                fragment.getClass();
                // Delegating branch for the owned-gallery tab.
                factory = new GalleryOwnedFragmentComponent(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 16: {
                GallerySharedFragment fragment = (GallerySharedFragment) componentCallbacks;
                fragment.getClass();
                // Delegating branch for the shared-gallery tab.
                factory = new GallerySharedFragmentInjector(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 17: {
                CameraPermissionFragment fragment = (CameraPermissionFragment) componentCallbacks;
                fragment.getClass();
                // MiscMembersInjector is also used in case 27, built with 3 instead of 1.
                MiscMembersInjector injector = new MiscMembersInjector(1);
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                HomeActivityInjector activity = this.activityComponent;
                // The permission provider gets both the hosting activity instance and the
                // fragment, plus commonProvider and navigation.
                injector.provider = dagger.internal.DoubleCheck.provider(new PermissionFragmentProvider(activity.activityInstance, fragmentInstance, this.appComponent.commonProvider, activity.navigationProvider, 0));
                factory = injector;
                break;
            }
            case 18: {
                DeviceActivationReferralFragment fragment = (DeviceActivationReferralFragment) componentCallbacks;
                fragment.getClass();
                MultiFragmentInjector injector = new MultiFragmentInjector(2);
                dagger.internal.InstanceFactory fragmentInstance = injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                // This wrapper combines the referral and user providers and feeds the
                // ViewModelFactory below.
                ProviderWrapperB wrapper = new ProviderWrapperB(app.referralProvider, app.userProvider, 18);
                HomeActivityInjector activity = this.activityComponent;
                injector.fragmentProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactory(fragmentInstance, app.sessionProvider, app.activationProvider, wrapper, app.commonProvider, app.cameraStreamProvider, activity.messageProvider, activity.navigationProvider));
                // Dependency chain for this branch: the fragment handle feeds the referral
                // provider, that feeds connectivity, and connectivity feeds the final
                // FragmentProviders together with injector.fragmentProvider.
                dagger.internal.Provider referral = dagger.internal.DoubleCheck.provider(new ProviderFactory(injector.fragmentHandle, 25));
                dagger.internal.Provider connectivity = dagger.internal.DoubleCheck.provider(new connectivity.ServiceFactory(app.commonProvider, referral, app.userProvider, 5));
                // Reads injector.fragmentProvider, which was set two steps earlier, so the
                // ViewModelFactory assignment must stay ahead of this line.
                injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new FragmentProviders(activity.activityInstance, injector.fragmentHandle, app.commonProvider, activity.referralFlowProvider, injector.fragmentProvider, activity.navigationProvider, app.userProvider, connectivity, app.deviceRepositoryProvider, app.trackerProvider));
                factory = injector;
                break;
            }
            case 19: {
                DeviceIdentificationFragment fragment = (DeviceIdentificationFragment) componentCallbacks;
                fragment.getClass();
                DeviceIdentificationFragmentInjector injector = new DeviceIdentificationFragmentInjector(0);
                // The fragment factory is stored on the injector and read back when the view model
                // provider is built.
                injector.instanceFactory = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                // Stored on the injector without DoubleCheck and built from scannerProvider alone.
                // scannerProvider is also passed to ViewModelFactory directly.
                injector.overviewServiceProvider = new ServiceFactory(app.scannerProvider, 17);
                HomeActivityInjector activity = this.activityComponent;
                // Memoized onboarding screen provider. Its only consumer in this branch is the
                // ViewModelFactory on the next line.
                dagger.internal.Provider screen = dagger.internal.DoubleCheck.provider(new app.onboarding.flow.ScreenProvider(app.activationProvider, app.cameraStreamProvider, activity.messageProvider, app.deviceRepositoryProvider, activity.navigationProvider, 0));
                // ViewModelFactory also appears in case 18 with a different argument list. Here it
                // takes the injector's own instanceFactory and overviewServiceProvider, so both
                // must be assigned first.
                injector.setOfFragmentProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactory(injector.instanceFactory, app.commonProvider, injector.overviewServiceProvider, app.deviceRepositoryProvider, app.shareProvider, app.scannerProvider, activity.navigationProvider, screen, 5));
                factory = injector;
                break;
            }
            case 20: {
                DeviceRegistrationOutcomeFragment fragment = (DeviceRegistrationOutcomeFragment) componentCallbacks;
                fragment.getClass();
                ProfileFragmentInjector2 injector = new ProfileFragmentInjector2(0);
                injector.fragmentHolder = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                HomeActivityInjector activity = this.activityComponent;
                // Chain: this delegate is wrapped in a ScreenFactory, and that object is wrapped
                // in an InstanceFactory. The ScreenFactory is therefore created eagerly during
                // create, not lazily by a provider.
                app.factory.ValdaRaDialogDependencies delegate = new app.factory.ValdaRaDialogDependencies(app.commonProvider, app.registrationProvider, activity.registrationFactory, 7);
                dagger.internal.InstanceFactory screenInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(new ScreenFactory(delegate));
                // SelectionFactory is built here from the fragment holder and the fixed
                // ScreenFactory instance. Case 21 uses another SelectionFactory constructor with
                // different inputs.
                injector.provider = dagger.internal.DoubleCheck.provider(new SelectionFactory(injector.fragmentHolder, app.commonProvider, activity.navigationProvider, app.registrationProvider, app.trackerProvider, app.preferencesProvider, screenInstance));
                factory = injector;
                break;
            }
            case 21: {
                JtMigrationInErrorAndApocalypseReachedFragment fragment = (JtMigrationInErrorAndApocalypseReachedFragment) componentCallbacks;
                fragment.getClass();
                AdminAdvancedMembersInjector injector = new AdminAdvancedMembersInjector(1);
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                // Only the fragment, several app providers, navigation and navigatorFactory go in.
                // Nothing in this branch is stored on the injector except this provider.
                injector.provider = dagger.internal.DoubleCheck.provider(new SelectionFactory(fragmentInstance, app.commonProvider, app.sessionProvider, app.storeProvider, app.configProvider, this.activityComponent.navigationProvider, app.navigatorFactory));
                factory = injector;
                break;
            }
            case 22: {
                BaseWebFragment fragment = (BaseWebFragment) componentCallbacks;
                fragment.getClass();
                AdminGeneralMembersInjector injector = new AdminGeneralMembersInjector(1);
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                // The wrapper pairs the activity's navigation provider with the app's web
                // provider. ProviderWrapperG then binds it to the fragment, and the result is
                // memoized.
                ProviderWrapperB wrapper = new ProviderWrapperB(this.activityComponent.navigationProvider, this.appComponent.webProvider, 14);
                injector.provider = dagger.internal.DoubleCheck.provider(new ProviderWrapperG(fragmentInstance, wrapper, 2));
                factory = injector;
                break;
            }
            case 23: {
                SelectDeviceFragment fragment = (SelectDeviceFragment) componentCallbacks;
                fragment.getClass();
                FragmentMembersInjector2 injector = new FragmentMembersInjector2(1);
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                HomeActivityInjector activity = this.activityComponent;
                AppComponent app = this.appComponent;
                // One memoized provider built from the fragment, messaging, device repository,
                // common and navigation providers. It is the only field this branch sets.
                injector.provider = dagger.internal.DoubleCheck.provider(new SelectDeviceFactory(fragmentInstance, activity.messageProvider, app.deviceRepositoryProvider, app.commonProvider, activity.navigationProvider, 8));
                factory = injector;
                break;
            }
            case 24: {
                MessageCenterFragment fragment = (MessageCenterFragment) componentCallbacks;
                fragment.getClass();
                // Same injector class as case 13, here given the message center fragment.
                factory = new FragmentMembersInjector3(this.appComponent, this.activityComponent, fragment);
                break;
            }
            case 25: {
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) componentCallbacks;
                fragment.getClass();
                MultiFragmentInjector injector = new MultiFragmentInjector(3);
                // As in cases 5, 6 and 18, the chained assignment keeps the fragment factory in
                // both fragmentHandle and a local.
                dagger.internal.InstanceFactory fragmentInstance = injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                // screen and injector.fragmentProvider are one memoized provider. It reaches both
                // NotificationSettingsProvider and ScreenProvider, so both receive the same
                // instance.
                dagger.internal.Provider screen = injector.fragmentProvider = dagger.internal.DoubleCheck.provider(new ProfileScreenProvider(fragmentInstance, app.sessionProvider, app.shareProvider, app.commonProvider, app.preferencesProvider, app.notificationRepositoryProvider, app.settingsProvider));
                HomeActivityInjector activity = this.activityComponent;
                // The notification settings provider depends on screen, so it is built after it
                // and before ScreenProvider, which consumes it.
                dagger.internal.Provider notificationSettings = dagger.internal.DoubleCheck.provider(new NotificationSettingsProvider(app.sessionProvider, activity.messageProvider, activity.navigationProvider, injector.fragmentHandle, screen, app.preferencesProvider));
                injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new ScreenProvider(app.commonProvider, app.sessionProvider, notificationSettings, injector.fragmentHandle, activity.navigationProvider, app.preferencesProvider, injector.fragmentProvider, app.settingsProvider));
                factory = injector;
                break;
            }
            case 26: {
                PlansAndSubscriptionFragment fragment = (PlansAndSubscriptionFragment) componentCallbacks;
                fragment.getClass();
                MultiFragmentInjector injector = new MultiFragmentInjector(5);
                // The fragment handle is assigned without a local. StorageFactory reads it back
                // from the field.
                injector.fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                HomeActivityInjector activity = this.activityComponent;
                // Both of these come from app.actions.PlanAdapterFactory (plan and membership adapters), through different
                // constructors. The fragment provider and plans are separate providers.
                injector.fragmentProvider = dagger.internal.DoubleCheck.provider(new app.actions.PlanAdapterFactory(app.configProvider, app.commonProvider, app.planFactory, activity.navigationProvider, app.userProvider, 5));
                // Differs from the line above by taking applicationInstance instead of
                // configProvider and by having no trailing integer.
                dagger.internal.Provider plans = dagger.internal.DoubleCheck.provider(new app.actions.PlanAdapterFactory(app.applicationInstance, app.commonProvider, app.planFactory, activity.navigationProvider, app.userProvider));
                // StorageFactory consumes both adapter providers, so they must be assigned first.
                injector.dependencyProvider = dagger.internal.DoubleCheck.provider(new StorageFactory(injector.fragmentHandle, app.commonProvider, injector.fragmentProvider, plans, activity.navigationProvider, app.preferencesProvider, activity.messageProvider, app.cameraStreamProvider, app.userProvider, 2));
                factory = injector;
                break;
            }
            case 27: {
                ProfileAboutFragment fragment = (ProfileAboutFragment) componentCallbacks;
                fragment.getClass();
                MiscMembersInjector injector = new MiscMembersInjector(3);
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                dagger.internal.Provider navigation = this.activityComponent.navigationProvider;
                // As in case 14, one navigation provider is passed twice, in the sixth and eighth
                // positions.
                injector.provider = dagger.internal.DoubleCheck.provider(new FragmentProvider(fragmentInstance, app.commonProvider, app.apiProvider, app.appInfoFactory, app.apiInfoProvider, navigation, app.configProvider, navigation, app.trackerProvider));
                factory = injector;
                break;
            }
            case 28: {
                ProfileGeneralInformationsFragment fragment = (ProfileGeneralInformationsFragment) componentCallbacks;
                fragment.getClass();
                // Each field on this injector is assigned before a later constructor reads it
                // back, and fragmentHandle and presenterProvider are cast on the way out. The
                // order of the assignments below must be kept.
                GeneralInformationsInjector injector = new GeneralInformationsInjector();
                dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                injector.fragmentHandle = fragmentInstance;
                AppComponent app = this.appComponent;
                HomeActivityInjector activity = this.activityComponent;
                // profileFactory depends only on component providers and the fragment. It is
                // consumed by the ProfileFragmentFactory on the next line, whose result is in turn
                // consumed by the second ProfileDependencyProvider.
                dagger.internal.Provider profileFactory = dagger.internal.DoubleCheck.provider(new ProfileDependencyProvider(app.sessionProvider, activity.messageProvider, activity.navigationProvider, fragmentInstance, 5));
                dagger.internal.Provider dependencies = dagger.internal.DoubleCheck.provider(new ProfileFragmentFactory(app.sessionProvider, app.commonProvider, activity.navigationProvider, profileFactory, injector.fragmentHandle, activity.messageProvider, app.profileRepositoryProvider, app.loginProvider, app.userProvider));
                injector.presenterProvider = dependencies;
                // A second ProfileDependencyProvider built with 4 and a different argument list
                // from the one above. It takes the dependencies provider just assigned to
                // presenterProvider.
                dagger.internal.Provider profileProvider = dagger.internal.DoubleCheck.provider(new ProfileDependencyProvider(app.sessionProvider, injector.fragmentHandle, dependencies, app.loginProvider, 4));
                injector.territoryHelperProvider = profileProvider;
                // Built last because it reads presenterProvider and the territory provider. Both
                // are the same memoized objects held in locals above.
                injector.countryHelperProvider = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider(injector.fragmentHandle, injector.presenterProvider, app.sessionProvider, app.profileRepositoryProvider, profileProvider, 2));
                factory = injector;
                break;
            }
            default: {
                // Reached for any caseIndex outside 0 to 28. For example, 29 or -1 both cast the
                // argument to ProfileLoginAndSecurityFragment.
                ProfileLoginAndSecurityFragment fragment = (ProfileLoginAndSecurityFragment) componentCallbacks;
                fragment.getClass();
                ProfileFragmentInjector injector = new ProfileFragmentInjector(0);
                // Here the field named provider holds the fragment's InstanceFactory. It is read
                // twice below, by the fragment service and by the account screen provider.
                injector.provider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
                AppComponent app = this.appComponent;
                // ServiceFactory with 22, the same argument used in cases 5 and 6, memoized once
                // for this injector.
                dagger.internal.Provider service = dagger.internal.DoubleCheck.provider(new ServiceFactory(app.commonProvider, 22));
                // Binds the fragment and the service above into one memoized provider, which the
                // account ScreenProvider takes as one of its inputs.
                dagger.internal.Provider fragmentService = dagger.internal.DoubleCheck.provider(new app.weather.ProviderFactory(injector.provider, service, 25));
                HomeActivityInjector activity = this.activityComponent;
                injector.dependency = dagger.internal.DoubleCheck.provider(new app.account.ScreenProvider(injector.provider, activity.dialogProvider, app.commonProvider, activity.navigationProvider, app.sessionProvider, app.profileRepositoryProvider, app.loginProvider, app.analyticsProvider, app.configProvider, fragmentService, app.userProvider, app.authProvider));
                factory = injector;
            }
        }
        // Every branch, including default, assigns factory a newly constructed object, so the
        // local is definitely assigned and the return value is non-null.
        return factory;
    }
}
