package app.injection;

import R8.a_2;
import R8.b_2;
import R8.d_2;
import R8.e_2;

import android.content.ComponentCallbacks;

import app.account2.InteractorFactory;
import app.binding.BindingFactory;
import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.settings.FragmentProviders;
import app.common.CommonProvider;
import app.di.ProviderWrapperB;
import app.di.providers.DependencyProvider;
import app.factory2.ProfileScreenProvider;
import app.factory2.ScreenProvider;
import app.fragments.FragmentModelProvider;
import app.injection2.FragmentDependencyProvider;
import app.injection2.ProfileDependencyProvider;
import app.land.LandParcel;
import app.login.LoginProvider;
import app.messaging.client.GroupMemberListResult;
import app.messaging.client.LayerState;
import app.messaging.client.RetrofitBuilder;
import app.profile.modification2.LoaderFactory;
import app.provider.SelectionFactory;
import app.providers.ProviderFactory;
import app.providerwrapper.ProviderWrapperT;
import app.referral.ReferralProviderFactory;
import app.scan.ScanDependencyFactory;
import app.weather.CompositeFactory;

import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;
import dalritor.applink.profile.ProfileMenuFragment;
import dalritor.applink.profile.address.ProfileModificationAddressFragment;
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment;
import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment;
import dalritor.applink.profile.language.ProfileModificationLanguageFragment;
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment;
import dalritor.applink.profile.modification.ProfileModificationFragment;
import dalritor.applink.profile.name.ProfileModificationNameFragment;
import dalritor.applink.profile.password.ProfileModificationPasswordFragment;
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment;
import dalritor.applink.profile.preferenceaccount.ProfilePreferencesFragment;
import dalritor.applink.referral.ReferralConfirmationFragment;
import dalritor.applink.referral.ReferralFragment;
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment;
import dalritor.applink.soldavik.SoldaVikFragment;
import dalritor.applink.streaming.StreamingPlayerFragment;
import dalritor.applink.support.SupportFragment;
import dalritor.applink.dranenex.DraneNexFragment;
import dalritor.applink.dranenex.level2.DraneNexLevel2Fragment;
import dalritor.applink.weather.WeatherFragment;

/**
 * Builds the ComponentCallbacksRegistrar for one fragment type, chosen by variant. Each branch
 * assembles providers from fields of both appComponent and fragmentComponent, so neither may be
 * null when createCallbacks runs.
 */
public final class FragmentInjectorFactory implements ComponentCallbacksFactory {
    // Selects which fragment type this factory builds an injector for.
    public final int variant;
    public final AppComponent appComponent;
    /**
     * The HomeActivityInjector whose accountRepository, preferenceStore and similar fields feed
     * the per-fragment providers alongside the fields of appComponent.
     */
    public final HomeActivityInjector fragmentComponent;

    /**
     * The int is stored unchecked. Values 0 to 19 map to specific fragments, and any other value,
     * negative ones included, falls to the DeviceScanFragment branch.
     */
    public FragmentInjectorFactory(AppComponent appComponent, HomeActivityInjector homeActivityInjector, int i) {
        this.variant = i;
        this.appComponent = appComponent;
        this.fragmentComponent = homeActivityInjector;
    }

    /**
     * componentCallbacks must be the fragment class that matches variant, or the cast in the
     * branch throws ClassCastException. Every call returns a new registrar, and no field of this
     * factory is written.
     */
    @Override // app.callbacks2.ComponentCallbacksFactory
    public final ComponentCallbacksRegistrar createCallbacks(ComponentCallbacks componentCallbacks) {
        switch (this.variant) {
            case 0:
                ProfileMenuFragment profileMenuFragment = (ProfileMenuFragment) componentCallbacks;
                // getClass() throws NullPointerException for a null fragment before any wiring
                // starts. Every branch below repeats this check.
                profileMenuFragment.getClass();
                AdminAdvancedMembersInjector adminAdvancedMembersInjector = new AdminAdvancedMembersInjector(3);
                d_2 fragment$$Injector = d_2.a(profileMenuFragment);
                AppComponent appComponent = this.appComponent;
                e_2 provider = appComponent.userSettingsProvider;
                HomeActivityInjector homeActivityInjector = this.fragmentComponent;
                e_2 provider2 = homeActivityInjector.supportController;
                e_2 provider3 = homeActivityInjector.accountRepository;
                a_2 contextProvider = appComponent.routerHolder;
                e_2 provider4 = appComponent.mapProvider;
                e_2 provider5 = appComponent.accountProvider;
                e_2 provider6 = appComponent.alarmProvider;
                // Constructor arguments are positional, so reordering them changes which source
                // feeds which parameter of ScreenProvider.
                adminAdvancedMembersInjector.provider = b_2.b(new ScreenProvider(fragment$$Injector, provider, provider2, provider3, contextProvider, provider4, provider5, provider6));
                return adminAdvancedMembersInjector;
            case 1:
                ProfileModificationAddressFragment profileModificationAddressFragment = (ProfileModificationAddressFragment) componentCallbacks;
                profileModificationAddressFragment.getClass();
                // The fields of retrofitBuilder are filled in dependency order: fragmentProvider
                // first, then screenProvider, then dependencyProvider. Later providers read the
                // earlier fields back.
                RetrofitBuilder retrofitBuilder = new RetrofitBuilder(5, false);
                d_2 fragment$$Injector2 = d_2.a(profileModificationAddressFragment);
                retrofitBuilder.fragmentProvider = fragment$$Injector2;
                a_2 contextProvider2 = this.appComponent.routerHolder;
                HomeActivityInjector homeActivityInjector2 = this.fragmentComponent;
                e_2 dependencyProvider = b_2.b(new ProfileDependencyProvider(contextProvider2, homeActivityInjector2.preferenceStore, fragment$$Injector2, homeActivityInjector2.accountRepository, 0));
                AppComponent appComponent2 = this.appComponent;
                // This ScreenProvider takes the dependencyProvider built just above, so it cannot
                // be created before that line.
                e_2 provider7 = b_2.b(new ScreenProvider(appComponent2.routerHolder, appComponent2.userSettingsProvider, homeActivityInjector2.accountRepository, dependencyProvider, (d_2) retrofitBuilder.fragmentProvider, homeActivityInjector2.preferenceStore, appComponent2.tipProvider, appComponent2.scheduleProvider));
                retrofitBuilder.screenProvider = provider7;
                AppComponent appComponent3 = this.appComponent;
                e_2 provider8 = b_2.b(new ProfileDependencyProvider(appComponent3.routerHolder, (d_2) retrofitBuilder.fragmentProvider, provider7, appComponent3.scheduleProvider, 1));
                retrofitBuilder.dependencyProvider = provider8;
                // Reads fragmentProvider and screenProvider back from retrofitBuilder, so both
                // assignments above must come before this line.
                retrofitBuilder.fragmentDependencyProvider = b_2.b(new FragmentDependencyProvider((d_2) retrofitBuilder.fragmentProvider, (e_2) retrofitBuilder.screenProvider, appComponent3.routerHolder, appComponent3.tipProvider, provider8, 0));
                return retrofitBuilder;
            case 2:
                ProfileModificationCommunicationsFragment profileModificationCommunicationsFragment = (ProfileModificationCommunicationsFragment) componentCallbacks;
                profileModificationCommunicationsFragment.getClass();
                AdminGeneralMembersInjector adminGeneralMembersInjector = new AdminGeneralMembersInjector(3);
                d_2 fragment$$Injector3 = d_2.a(profileModificationCommunicationsFragment);
                AppComponent appComponent4 = this.appComponent;
                a_2 provider9 = appComponent4.routerHolder;
                e_2 provider10 = appComponent4.userSettingsProvider;
                HomeActivityInjector homeActivityInjector3 = this.fragmentComponent;
                adminGeneralMembersInjector.provider = b_2.b(new FragmentDependencyProvider(provider9, provider10, homeActivityInjector3.accountRepository, fragment$$Injector3, homeActivityInjector3.preferenceStore));
                return adminGeneralMembersInjector;
            case 3:
                ProfileModificationDateTimeFragment profileModificationDateTimeFragment = (ProfileModificationDateTimeFragment) componentCallbacks;
                profileModificationDateTimeFragment.getClass();
                return new LayerState(this.appComponent, this.fragmentComponent, profileModificationDateTimeFragment);
            case 4:
                ProfileModificationFragment profileModificationFragment = (ProfileModificationFragment) componentCallbacks;
                profileModificationFragment.getClass();
                // Variant 0 makes FragmentMembersInjector treat the callbacks as a
                // ProfileModificationFragment and cast fragmentProvider.get() to
                // ProfileModificationPresenter. The FragmentProviders assigned below must
                // therefore yield that type.
                FragmentMembersInjector fragmentMembersInjector = new FragmentMembersInjector(0);
                fragmentMembersInjector.fragmentInstance = d_2.a(profileModificationFragment);
                e_2 provider11 = b_2.b(new ProviderFactory(this.appComponent.userSettingsProvider, 22));
                // provider12 needs both the fragment instance and provider11, and it is passed
                // last into FragmentProviders, so both must exist first.
                e_2 provider12 = b_2.b(new CompositeFactory(fragmentMembersInjector.fragmentInstance, provider11, 26));
                AppComponent appComponent5 = this.appComponent;
                d_2 instanceFactory = fragmentMembersInjector.fragmentInstance;
                HomeActivityInjector homeActivityInjector4 = this.fragmentComponent;
                fragmentMembersInjector.fragmentProvider = b_2.b(new FragmentProviders(instanceFactory, homeActivityInjector4.messageCenterFactory, appComponent5.userSettingsProvider, homeActivityInjector4.accountRepository, appComponent5.routerHolder, appComponent5.tipProvider, appComponent5.scheduleProvider, appComponent5.loginProvider, appComponent5.sessionStore, provider12));
                return fragmentMembersInjector;
            case 5:
                ProfileModificationLanguageFragment profileModificationLanguageFragment = (ProfileModificationLanguageFragment) componentCallbacks;
                profileModificationLanguageFragment.getClass();
                ProfileFragmentInjector2 profileFragmentInjector2 = new ProfileFragmentInjector2(1);
                d_2 fragment$$Injector4 = d_2.a(profileModificationLanguageFragment);
                profileFragmentInjector2.fragmentHolder = fragment$$Injector4;
                AppComponent appComponent6 = this.appComponent;
                a_2 contextProvider3 = appComponent6.routerHolder;
                HomeActivityInjector homeActivityInjector5 = this.fragmentComponent;
                e_2 provider13 = b_2.b(new SelectionFactory(contextProvider3, homeActivityInjector5.preferenceStore, fragment$$Injector4, homeActivityInjector5.accountRepository, homeActivityInjector5.supportController, homeActivityInjector5.applicationContext, appComponent6.sessionStore));
                a_2 provider14 = appComponent6.routerHolder;
                e_2 provider15 = appComponent6.userSettingsProvider;
                e_2 provider16 = homeActivityInjector5.accountRepository;
                // Reads the holder back from the injector. It is the same object as
                // fragment$$Injector4 assigned above.
                d_2 fragment$$Injector5 = profileFragmentInjector2.fragmentHolder;
                profileFragmentInjector2.provider = b_2.b(new FragmentDependencyProvider(provider14, provider15, provider16, provider13, fragment$$Injector5, 3));
                return profileFragmentInjector2;
            case 6:
                ProfileModificationMeasurementUnitFragment profileModificationMeasurementUnitFragment = (ProfileModificationMeasurementUnitFragment) componentCallbacks;
                profileModificationMeasurementUnitFragment.getClass();
                FragmentInjector3 fragmentInjector3 = new FragmentInjector3(1);
                d_2 fragment$$Injector6 = d_2.a(profileModificationMeasurementUnitFragment);
                fragmentInjector3.context = fragment$$Injector6;
                AppComponent appComponent7 = this.appComponent;
                a_2 contextProvider4 = appComponent7.routerHolder;
                HomeActivityInjector homeActivityInjector6 = this.fragmentComponent;
                e_2 provider17 = homeActivityInjector6.preferenceStore;
                e_2 provider18 = appComponent7.userSettingsProvider;
                e_2 provider19 = appComponent7.cameraStreamProvider;
                e_2 provider20 = appComponent7.downloadProvider;
                e_2 provider21 = homeActivityInjector6.accountRepository;
                e_2 provider22 = b_2.b(new ProfileScreenProvider(contextProvider4, provider17, provider18, provider19, provider20, fragment$$Injector6, provider21));
                AppComponent appComponent8 = this.appComponent;
                a_2 provider23 = appComponent8.routerHolder;
                e_2 provider24 = appComponent8.userSettingsProvider;
                e_2 provider25 = homeActivityInjector6.accountRepository;
                // Reads back the same object as fragment$$Injector6 stored in context above.
                d_2 fragment$$Injector7 = fragmentInjector3.context;
                fragmentInjector3.fragmentProvider = b_2.b(new FragmentDependencyProvider(provider23, provider24, provider25, provider22, fragment$$Injector7, 4));
                return fragmentInjector3;
            case 7:
                ProfileModificationNameFragment profileModificationNameFragment = (ProfileModificationNameFragment) componentCallbacks;
                profileModificationNameFragment.getClass();
                FragmentInjector fragmentInjector = new FragmentInjector(1);
                d_2 fragment$$Injector8 = d_2.a(profileModificationNameFragment);
                fragmentInjector.provider = fragment$$Injector8;
                AppComponent appComponent9 = this.appComponent;
                a_2 contextProvider5 = appComponent9.routerHolder;
                HomeActivityInjector homeActivityInjector7 = this.fragmentComponent;
                e_2 dependencyProvider2 = b_2.b(new ProfileDependencyProvider(contextProvider5, homeActivityInjector7.preferenceStore, homeActivityInjector7.accountRepository, fragment$$Injector8, 6));
                AppComponent appComponent10 = this.appComponent;
                a_2 provider26 = appComponent10.routerHolder;
                e_2 provider27 = appComponent10.userSettingsProvider;
                e_2 provider28 = homeActivityInjector7.accountRepository;
                d_2 instanceFactory2 = fragmentInjector.provider;
                fragmentInjector.dependency = b_2.b(new FragmentDependencyProvider(provider26, provider27, provider28, dependencyProvider2, instanceFactory2, 5));
                return fragmentInjector;
            case 8:
                ProfileModificationPasswordFragment profileModificationPasswordFragment = (ProfileModificationPasswordFragment) componentCallbacks;
                profileModificationPasswordFragment.getClass();
                ProfileFragmentInjector profileFragmentInjector = new ProfileFragmentInjector(1);
                d_2 fragment$$Injector9 = d_2.a(profileModificationPasswordFragment);
                profileFragmentInjector.provider = fragment$$Injector9;
                AppComponent appComponent11 = this.appComponent;
                a_2 contextProvider6 = appComponent11.routerHolder;
                HomeActivityInjector homeActivityInjector8 = this.fragmentComponent;
                e_2 dependencyProvider3 = b_2.b(new ProfileDependencyProvider(fragment$$Injector9, contextProvider6, homeActivityInjector8.preferenceStore, homeActivityInjector8.accountRepository));
                AppComponent appComponent12 = this.appComponent;
                a_2 provider29 = appComponent12.routerHolder;
                e_2 provider30 = appComponent12.userSettingsProvider;
                e_2 provider31 = homeActivityInjector8.accountRepository;
                d_2 instanceFactory3 = profileFragmentInjector.provider;
                profileFragmentInjector.dependency = b_2.b(new FragmentDependencyProvider(provider29, provider30, provider31, dependencyProvider3, instanceFactory3, 6));
                return profileFragmentInjector;
            case 9:
                ProfileModificationPhoneNumberFragment profileModificationPhoneNumberFragment = (ProfileModificationPhoneNumberFragment) componentCallbacks;
                profileModificationPhoneNumberFragment.getClass();
                // Variant 1 (any non-zero value) makes FragmentMembersInjector treat the callbacks
                // as a ProfileModificationPhoneNumberFragment and cast fragmentProvider.get() to
                // ProfileModificationPhoneNumberController. The ProfileScreenProvider assigned
                // below must therefore yield that type.
                FragmentMembersInjector fragmentMembersInjector2 = new FragmentMembersInjector(1);
                fragmentMembersInjector2.fragmentInstance = d_2.a(profileModificationPhoneNumberFragment);
                AppComponent appComponent13 = this.appComponent;
                a_2 contextProvider7 = appComponent13.routerHolder;
                HomeActivityInjector homeActivityInjector9 = this.fragmentComponent;
                e_2 dependencyProvider4 = b_2.b(new ProfileDependencyProvider(contextProvider7, homeActivityInjector9.preferenceStore, fragmentMembersInjector2.fragmentInstance, homeActivityInjector9.accountRepository, 8));
                AppComponent appComponent14 = this.appComponent;
                e_2 provider32 = b_2.b(new ProfileScreenProvider(appComponent14.routerHolder, appComponent14.userSettingsProvider, homeActivityInjector9.accountRepository, dependencyProvider4, fragmentMembersInjector2.fragmentInstance, homeActivityInjector9.preferenceStore, appComponent14.tipProvider));
                fragmentMembersInjector2.fragmentProvider = provider32;
                return fragmentMembersInjector2;
            case 10:
                ProfilePreferencesFragment profilePreferencesFragment = (ProfilePreferencesFragment) componentCallbacks;
                profilePreferencesFragment.getClass();
                ProfileFragmentInjector2 profileFragmentInjector22 = new ProfileFragmentInjector2(2);
                profileFragmentInjector22.fragmentHolder = d_2.a(profilePreferencesFragment);
                AppComponent appComponent17 = this.appComponent;
                e_2 provider33 = appComponent17.userSettingsProvider;
                // This is the same construction as in variant 4, but it is built anew here, so the
                // two branches share nothing through it.
                e_2 provider34 = b_2.b(new ProviderFactory(provider33, 22));
                d_2 fragmentSession = profileFragmentInjector22.fragmentHolder;
                e_2 provider35 = b_2.b(new LoaderFactory(fragmentSession, provider34, 0));
                d_2 fragment$$Injector10 = profileFragmentInjector22.fragmentHolder;
                HomeActivityInjector homeActivityInjector10 = this.fragmentComponent;
                e_2 provider36 = homeActivityInjector10.messageCenterFactory;
                e_2 provider37 = appComponent17.userSettingsProvider;
                e_2 provider38 = homeActivityInjector10.accountRepository;
                a_2 contextProvider8 = appComponent17.routerHolder;
                e_2 provider39 = appComponent17.tipProvider;
                e_2 provider40 = appComponent17.scheduleProvider;
                LoginProvider provider41 = appComponent17.loginProvider;
                e_2 provider42 = appComponent17.sessionStore;
                e_2 provider43 = appComponent17.tokenProvider;
                e_2 provider44 = appComponent17.gatewayProvider;
                e_2 provider45 = appComponent17.alertsProvider;
                e_2 provider46 = appComponent17.accountProvider;
                profileFragmentInjector22.provider = b_2.b(new FragmentModelProvider(fragment$$Injector10, provider36, provider37, provider38, contextProvider8, provider39, provider40, provider41, provider42, provider35, provider43, provider44, provider45, provider46));
                return profileFragmentInjector22;
            case 11:
                ReferralConfirmationFragment referralConfirmationFragment = (ReferralConfirmationFragment) componentCallbacks;
                referralConfirmationFragment.getClass();
                FragmentMembersInjector2 confirmationInjector = new FragmentMembersInjector2(3);
                d_2 fragment$$Injector11 = d_2.a(referralConfirmationFragment);
                AppComponent appComponent18 = this.appComponent;
                e_2 provider47 = appComponent18.userSettingsProvider;
                e_2 provider48 = this.fragmentComponent.accountRepository;
                confirmationInjector.provider = b_2.b(new InteractorFactory(fragment$$Injector11, provider47, provider48, 9));
                return confirmationInjector;
            case 12:
                ReferralFragment referralFragment = (ReferralFragment) componentCallbacks;
                referralFragment.getClass();
                ComponentMembersInjector componentMembersInjector = new ComponentMembersInjector(4);
                d_2 fragment$$Injector12 = d_2.a(referralFragment);
                AppComponent appComponent19 = this.appComponent;
                e_2 provider49 = appComponent19.eventProvider;
                e_2 provider50 = appComponent19.tokenProvider;
                HomeActivityInjector homeActivityInjector11 = this.fragmentComponent;
                ProviderWrapperB dependencyProvider5 = new ProviderWrapperB(provider49, provider50, 18);
                e_2 provider51 = b_2.b(new ReferralProviderFactory(fragment$$Injector12, appComponent19.userSettingsProvider, dependencyProvider5, homeActivityInjector11.preferenceStore, homeActivityInjector11.accountRepository, homeActivityInjector11.cameraSettingsStore));
                componentMembersInjector.fragmentProvider = provider51;
                return componentMembersInjector;
            case 13:
                ZalmeVexManageFragment zalmeVexManageFragment = (ZalmeVexManageFragment) componentCallbacks;
                zalmeVexManageFragment.getClass();
                return new FragmentMembersInjector3(this.appComponent, this.fragmentComponent, zalmeVexManageFragment);
            case 14:
                SoldaVikFragment soldaVikFragment = (SoldaVikFragment) componentCallbacks;
                soldaVikFragment.getClass();
                FragmentInjector3 fragmentInjector32 = new FragmentInjector3(2);
                fragmentInjector32.context = d_2.a(soldaVikFragment);
                AppComponent appComponent21 = this.appComponent;
                e_2 fragmentPreferences = appComponent21.sessionStore;
                e_2 provider53 = appComponent21.idGenerator;
                a_2 contextProvider9 = appComponent21.routerHolder;
                ProviderWrapperB provider54 = appComponent21.timeProvider;
                e_2 provider55 = appComponent21.userSettingsProvider;
                HomeActivityInjector homeActivityInjector12 = this.fragmentComponent;
                e_2 provider56 = homeActivityInjector12.accountRepository;
                e_2 provider57 = appComponent21.alarmProvider;
                e_2 provider58 = appComponent21.accountProvider;
                CommonProvider provider59 = appComponent21.gsonProvider;
                e_2 provider60 = appComponent21.notificationProvider;
                e_2 provider61 = b_2.b(new FragmentProviders(fragmentPreferences, provider53, contextProvider9, provider54, provider55, provider56, provider57, provider58, provider59, provider60));
                AppComponent appComponent22 = this.appComponent;
                e_2 serviceProvider = appComponent22.userSettingsProvider;
                e_2 sessionValidator = appComponent22.sessionStore;
                // serviceProvider and sessionValidator each feed both this wrapper and the
                // FragmentModelProvider below.
                ProviderWrapperB dependencyProvider6 = new ProviderWrapperB(serviceProvider, sessionValidator, 29);
                d_2 fragment2 = homeActivityInjector12.applicationContext;
                d_2 context2 = fragmentInjector32.context;
                e_2 audioManager = appComponent22.measureProvider;
                e_2 mediaController = appComponent22.mapProvider;
                e_2 messageCenterFactory = homeActivityInjector12.preferenceStore;
                e_2 eventListener = appComponent22.contactsProvider;
                e_2 context3 = homeActivityInjector12.accountRepository;
                e_2 route = appComponent22.pushProvider;
                e_2 dependencyProvider7 = appComponent22.tokenProvider;
                e_2 dependencyProvider8 = appComponent22.accountProvider;
                // Arguments are matched by position. Trace each one by the component field it was
                // read from above rather than by its local name.
                fragmentInjector32.fragmentProvider = b_2.b(new FragmentModelProvider(fragment2, context2, audioManager, serviceProvider, provider61, mediaController, messageCenterFactory, eventListener, context3, route, dependencyProvider7, sessionValidator, dependencyProvider6, dependencyProvider8));
                return fragmentInjector32;
            case 15:
                ((StreamingPlayerFragment) componentCallbacks).getClass();
                // This branch and branch 16 build their registrar from the two components only. No
                // fragment reference is passed.
                return new GroupMemberListResult(8, this.appComponent, this.fragmentComponent);
            case 16:
                ((SupportFragment) componentCallbacks).getClass();
                return new FragmentInjector2(this.appComponent, this.fragmentComponent);
            case 17:
                DraneNexFragment draneNexFragment = (DraneNexFragment) componentCallbacks;
                draneNexFragment.getClass();
                return new LandParcel(this.appComponent, this.fragmentComponent, draneNexFragment);
            case 18:
                DraneNexLevel2Fragment draneNexLevel2Fragment = (DraneNexLevel2Fragment) componentCallbacks;
                draneNexLevel2Fragment.getClass();
                return new StatusFragmentInjector(this.appComponent, this.fragmentComponent, draneNexLevel2Fragment);
            case 19:
                WeatherFragment weatherFragment = (WeatherFragment) componentCallbacks;
                weatherFragment.getClass();
                return new FragmentInjector2(this.appComponent, this.fragmentComponent, weatherFragment);
            default:
                // This is the fallback for every variant outside 0 to 19, so an unexpected variant
                // requires a DeviceScanFragment here.
                DeviceScanFragment deviceScanFragment = (DeviceScanFragment) componentCallbacks;
                deviceScanFragment.getClass();
                LandParcel landParcel = new LandParcel(2);
                landParcel.fragmentProvider = d_2.a(deviceScanFragment);
                e_2 dispatcherProvider = this.appComponent.dataStoreProvider;
                landParcel.serviceFactory = new ProviderFactory(dispatcherProvider, 17);
                // This a_2 is created empty and passed into the DependencyProvider below. It is
                // completed by a_2.a at the end of the branch with a BindingFactory that itself
                // needs loaderService, and loaderService is built downstream of that same
                // DependencyProvider. Creating it first is what lets this circular chain be
                // assembled.
                landParcel.contextProvider = new a_2();
                AppComponent appComponent23 = this.appComponent;
                e_2 networkModuleProvider = appComponent23.videoProvider;
                e_2 coroutineScopeProvider = appComponent23.cameraStreamProvider;
                HomeActivityInjector homeActivityInjector13 = this.fragmentComponent;
                e_2 alarmManager = b_2.b(new ScanDependencyFactory(networkModuleProvider, coroutineScopeProvider, homeActivityInjector13.preferenceStore, appComponent23.deviceStateProvider, homeActivityInjector13.accountRepository, 0));
                d_2 fragment3 = (d_2) landParcel.fragmentProvider;
                ProviderFactory previewView = (ProviderFactory) landParcel.serviceFactory;
                a_2 client = (a_2) landParcel.contextProvider;
                e_2 dependencyProvider9 = b_2.b(new DependencyProvider(fragment3, previewView, client, alarmManager, 6));
                landParcel.dependencyProvider = dependencyProvider9;
                // Both serviceProvider and the factory built below derive from dependencyProvider9
                // and are then combined by ProviderWrapperT. dependencyProvider must therefore be
                // stored before these reads.
                landParcel.serviceProvider = b_2.b(new ProviderFactory(dependencyProvider9, 24));
                e_2 screen = (e_2) landParcel.dependencyProvider;
                e_2 commonService = b_2.b(new ProviderFactory(screen, 25));
                e_2 service = (e_2) landParcel.serviceProvider;
                e_2 profileScreenService = b_2.b(new ProviderWrapperT(service, commonService, 0));
                d_2 fragmentSession2 = (d_2) landParcel.fragmentProvider;
                e_2 loaderService = b_2.b(new LoaderFactory(fragmentSession2, profileScreenService, 6));
                landParcel.loaderProvider = loaderService;
                a_2 contextProvider10 = (a_2) landParcel.contextProvider;
                d_2 fragment$$Injector13 = (d_2) landParcel.fragmentProvider;
                AppComponent appComponent24 = this.appComponent;
                e_2 audioManager2 = appComponent24.userSettingsProvider;
                e_2 mediaController2 = this.fragmentComponent.accountRepository;
                // Completes the a_2 created empty above. This call must come after loaderService
                // exists and before landParcel is returned.
                a_2.a(contextProvider10, b_2.b(new BindingFactory(fragment$$Injector13, audioManager2, loaderService, mediaController2, 8)));
                return landParcel;
        }
    }
}
