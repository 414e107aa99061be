/*
 * Builds, for one fragment type fixed by an int chosen at construction, the registrar object that
 * holds that fragment's dependency providers. createCallbacks casts the incoming
 * ComponentCallbacks to the expected fragment class and wraps the fragment in an InstanceFactory.
 * It then combines that fragment with application-level providers from AppComponent and
 * activity-level providers from HomeActivityInjector into factories, most of them memoised through
 * DoubleCheck.provider. Several branches store partial results on the registrar's fields and read
 * them back to build later factories, so the order of assignments inside a branch matters.
 * Branches 3, 13, 15, 16, 17, 18 and 19 instead pass the components to another registrar's
 * constructor, and any value outside 0–19 falls to the DeviceScanFragment branch.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.account2.InteractorFactory;
import app.binding.BindingFactory;
import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.settings.FragmentProviders;
import app.di.ProviderWrapperB;
import app.di.providers.DependencyProvider;
import app.factory2.ProfileScreenProvider;
import app.factory2.ScreenProvider;
import app.fragments.FragmentModelProvider;
import app.injection2.FragmentDependencyProvider;
import app.injection2.ProfileDependencyProvider;
import app.land.LandParcel;
import app.messaging.client.GroupMemberListResult;
import app.messaging.client.LayerState;
import app.messaging.client.RetrofitBuilder;
import app.profile.modification2.LoaderFactory;
import app.provider.SelectionFactory;
import app.providers.ProviderFactory;
import app.di.ProviderWrapperT;
import app.referral.ReferralProviderFactory;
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
 * One instance serves one fragment type, and the same two component objects are shared by every
 * registrar it creates, so their providers are the common upstream of all branches.
 */
public final class FragmentInjectorFactory implements ComponentCallbacksFactory {
    // Selects which fragment type this factory builds an injector for.
    public final int variant;
    /**
     * Application-level source of providers such as userSettingsProvider, routerHolder,
     * tipProvider and sessionStore; being final, it is never replaced after construction.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level source, read here for accountRepository, preferenceStore, supportController,
     * messageCenterFactory, applicationContext and cameraSettingsStore; delegating branches pass
     * it on whole.
     */
    public final HomeActivityInjector fragmentComponent;

    /**
     * i is stored without a range check. Values 0–19 pick the named branches of createCallbacks,
     * and every other value, negative ones included, selects the default DeviceScanFragment
     * branch.
     */
    public FragmentInjectorFactory(AppComponent appComponent, HomeActivityInjector homeActivityInjector, int i) {
        this.variant = i;
        this.appComponent = appComponent;
        this.fragmentComponent = homeActivityInjector;
    }

    /**
     * Each call returns a fresh registrar with fresh DoubleCheck wrappers, so objects built
     * through them are shared within that registrar but not between two calls, even for the same
     * fragment. A fragment of the wrong class for the variant throws ClassCastException at the
     * cast.
     */
    @Override // app.callbacks2.ComponentCallbacksFactory
    public final ComponentCallbacksRegistrar createCallbacks(ComponentCallbacks componentCallbacks) {
        switch (this.variant) {
            case 0:
                // The cast comes first, so a mismatched fragment fails before any wiring. The
                // getClass() value is discarded, but the call throws NullPointerException for a
                // null fragment, so null never reaches InstanceFactory.create.
                ProfileMenuFragment profileMenuFragment = (ProfileMenuFragment) componentCallbacks;
                profileMenuFragment.getClass();
                AdminAdvancedMembersInjector adminAdvancedMembersInjector = new AdminAdvancedMembersInjector(3);
                // InstanceFactory turns the fragment object into a provider so it can sit beside
                // the other providers in factory constructors; each get() on it returns this same
                // fragment.
                dagger.internal.InstanceFactory fragment$$Injector = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileMenuFragment);
                AppComponent appComponent = this.appComponent;
                // The locals below alias component fields in the order ScreenProvider expects:
                // fragment, user settings, support controller, account repository, router holder,
                // then map, account and alarm providers.
                dagger.internal.Provider provider = appComponent.userSettingsProvider;
                HomeActivityInjector homeActivityInjector = this.fragmentComponent;
                dagger.internal.Provider provider2 = homeActivityInjector.supportController;
                dagger.internal.Provider provider3 = homeActivityInjector.accountRepository;
                dagger.internal.DelegateFactory contextProvider = appComponent.routerHolder;
                dagger.internal.Provider provider4 = appComponent.mapProvider;
                dagger.internal.Provider provider5 = appComponent.accountProvider;
                dagger.internal.Provider provider6 = appComponent.alarmProvider;
                // DoubleCheck.provider defers building the screen object until the first get() and
                // then returns the cached instance, so every later lookup through this registrar
                // sees one object.
                adminAdvancedMembersInjector.provider = dagger.internal.DoubleCheck.provider(new ScreenProvider(fragment$$Injector, provider, provider2, provider3, contextProvider, provider4, provider5, provider6));
                return adminAdvancedMembersInjector;
            case 1:
                ProfileModificationAddressFragment profileModificationAddressFragment = (ProfileModificationAddressFragment) componentCallbacks;
                profileModificationAddressFragment.getClass();
                // The fields of this AddressFragmentInjector are filled one by one, and some are
                // read back with casts, so each must be assigned before the step that reads it.
                AddressFragmentInjector retrofitBuilder = new AddressFragmentInjector();
                dagger.internal.InstanceFactory fragment$$Injector2 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationAddressFragment);
                retrofitBuilder.fragmentProvider = fragment$$Injector2;
                dagger.internal.DelegateFactory contextProvider2 = this.appComponent.routerHolder;
                HomeActivityInjector homeActivityInjector2 = this.fragmentComponent;
                // First ProfileDependencyProvider (trailing 0), built from router holder,
                // preference store, fragment and account repository. Its memoised result feeds the
                // ScreenProvider below, so it must exist first.
                dagger.internal.Provider dependencyProvider = dagger.internal.DoubleCheck.provider(new ProfileDependencyProvider(contextProvider2, homeActivityInjector2.preferenceStore, fragment$$Injector2, homeActivityInjector2.accountRepository, 0));
                AppComponent appComponent2 = this.appComponent;
                // The fragment is read back from retrofitBuilder.fragmentProvider, set just above.
                // appComponent2 is the same this.appComponent object, while homeActivityInjector2
                // still supplies accountRepository and preferenceStore.
                dagger.internal.Provider provider7 = dagger.internal.DoubleCheck.provider(new ScreenProvider(appComponent2.routerHolder, appComponent2.userSettingsProvider, homeActivityInjector2.accountRepository, dependencyProvider, (dagger.internal.InstanceFactory) retrofitBuilder.fragmentProvider, homeActivityInjector2.preferenceStore, appComponent2.tipProvider, appComponent2.scheduleProvider));
                retrofitBuilder.screenProvider = provider7;
                AppComponent appComponent3 = this.appComponent;
                // The second ProfileDependencyProvider (trailing 1) consumes the screen provider
                // provider7. That makes the chain dependencyProvider → provider7 → provider8 →
                // fragmentDependencyProvider, each built after what it consumes.
                dagger.internal.Provider provider8 = dagger.internal.DoubleCheck.provider(new ProfileDependencyProvider(appComponent3.routerHolder, (dagger.internal.InstanceFactory) retrofitBuilder.fragmentProvider, provider7, appComponent3.scheduleProvider, 1));
                retrofitBuilder.dependencyProvider = provider8;
                // FragmentDependencyProvider (trailing 0) combines the fragment, the screen
                // provider read back from retrofitBuilder.screenProvider, router holder, tips and
                // provider8.
                retrofitBuilder.fragmentDependencyProvider = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider((dagger.internal.InstanceFactory) retrofitBuilder.fragmentProvider, (dagger.internal.Provider) retrofitBuilder.screenProvider, appComponent3.routerHolder, appComponent3.tipProvider, provider8, 0));
                return retrofitBuilder;
            case 2:
                ProfileModificationCommunicationsFragment profileModificationCommunicationsFragment = (ProfileModificationCommunicationsFragment) componentCallbacks;
                profileModificationCommunicationsFragment.getClass();
                // This branch sets only the provider field of the AdminGeneralMembersInjector.
                AdminGeneralMembersInjector adminGeneralMembersInjector = new AdminGeneralMembersInjector(3);
                dagger.internal.InstanceFactory fragment$$Injector3 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationCommunicationsFragment);
                AppComponent appComponent4 = this.appComponent;
                dagger.internal.DelegateFactory provider9 = appComponent4.routerHolder;
                dagger.internal.Provider provider10 = appComponent4.userSettingsProvider;
                HomeActivityInjector homeActivityInjector3 = this.fragmentComponent;
                // This FragmentDependencyProvider constructor takes five providers and no trailing
                // int, unlike the calls in branches 1, 5, 6, 7 and 8, which end in 0, 3, 4, 5 and
                // 6.
                adminGeneralMembersInjector.provider = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider(provider9, provider10, homeActivityInjector3.accountRepository, fragment$$Injector3, homeActivityInjector3.preferenceStore));
                return adminGeneralMembersInjector;
            case 3:
                ProfileModificationDateTimeFragment profileModificationDateTimeFragment = (ProfileModificationDateTimeFragment) componentCallbacks;
                profileModificationDateTimeFragment.getClass();
                // All wiring for the date-time fragment happens inside LayerState's constructor.
                // It receives both components and the fragment itself rather than an
                // InstanceFactory.
                return new LayerState(this.appComponent, this.fragmentComponent, profileModificationDateTimeFragment);
            case 4:
                ProfileModificationFragment profileModificationFragment = (ProfileModificationFragment) componentCallbacks;
                profileModificationFragment.getClass();
                // Variant 0 makes FragmentMembersInjector.unregisterCallbacks treat the fragment
                // as ProfileModificationFragment and cast fragmentProvider's object to
                // ProfileModificationPresenter.
                FragmentMembersInjector fragmentMembersInjector = new FragmentMembersInjector(0);
                fragmentMembersInjector.fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationFragment);
                // provider11 and provider12 form a chain private to this branch. ProviderFactory
                // (22) over user settings feeds CompositeFactory (26) with the fragment, and
                // provider12 becomes the last of the ten FragmentProviders arguments.
                dagger.internal.Provider provider11 = dagger.internal.DoubleCheck.provider(new ProviderFactory(this.appComponent.userSettingsProvider, 22));
                dagger.internal.Provider provider12 = dagger.internal.DoubleCheck.provider(new CompositeFactory(fragmentMembersInjector.fragmentInstance, provider11, 26));
                AppComponent appComponent5 = this.appComponent;
                dagger.internal.InstanceFactory instanceFactory = fragmentMembersInjector.fragmentInstance;
                HomeActivityInjector homeActivityInjector4 = this.fragmentComponent;
                // fragmentInstance is read back into instanceFactory before this call. The
                // FragmentProviders result is the object that unregisterCallbacks later fetches
                // with get().
                fragmentMembersInjector.fragmentProvider = dagger.internal.DoubleCheck.provider(new FragmentProviders(instanceFactory, homeActivityInjector4.messageCenterFactory, appComponent5.userSettingsProvider, homeActivityInjector4.accountRepository, appComponent5.routerHolder, appComponent5.tipProvider, appComponent5.scheduleProvider, appComponent5.analyticsProvider, appComponent5.sessionStore, provider12));
                return fragmentMembersInjector;
            case 5:
                ProfileModificationLanguageFragment profileModificationLanguageFragment = (ProfileModificationLanguageFragment) componentCallbacks;
                profileModificationLanguageFragment.getClass();
                // ProfileFragmentInjector2 keeps the fragment in fragmentHolder, which the second
                // factory below reads back.
                ProfileFragmentInjector2 profileFragmentInjector2 = new ProfileFragmentInjector2(1);
                dagger.internal.InstanceFactory fragment$$Injector4 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationLanguageFragment);
                profileFragmentInjector2.fragmentHolder = fragment$$Injector4;
                AppComponent appComponent6 = this.appComponent;
                dagger.internal.DelegateFactory contextProvider3 = appComponent6.routerHolder;
                HomeActivityInjector homeActivityInjector5 = this.fragmentComponent;
                // LanguageSaveHelperProvider takes seven inputs, among them the activity's
                // applicationContext and the app's sessionStore. Its memoised result is the fourth
                // argument of the FragmentDependencyProvider (trailing 3) below.
                dagger.internal.Provider provider13 = dagger.internal.DoubleCheck.provider(new LanguageSaveHelperProvider(contextProvider3, homeActivityInjector5.preferenceStore, fragment$$Injector4, homeActivityInjector5.accountRepository, homeActivityInjector5.supportController, homeActivityInjector5.applicationContext, appComponent6.sessionStore));
                dagger.internal.DelegateFactory provider14 = appComponent6.routerHolder;
                dagger.internal.Provider provider15 = appComponent6.userSettingsProvider;
                dagger.internal.Provider provider16 = homeActivityInjector5.accountRepository;
                dagger.internal.InstanceFactory fragment$$Injector5 = profileFragmentInjector2.fragmentHolder;
                profileFragmentInjector2.provider = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider(provider14, provider15, provider16, provider13, fragment$$Injector5, 3));
                return profileFragmentInjector2;
            case 6:
                ProfileModificationMeasurementUnitFragment profileModificationMeasurementUnitFragment = (ProfileModificationMeasurementUnitFragment) componentCallbacks;
                profileModificationMeasurementUnitFragment.getClass();
                // In FragmentInjector3 the field named context holds the fragment InstanceFactory;
                // it is set here, before it is read back further down.
                FragmentInjector3 fragmentInjector3 = new FragmentInjector3(1);
                dagger.internal.InstanceFactory fragment$$Injector6 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationMeasurementUnitFragment);
                fragmentInjector3.context = fragment$$Injector6;
                AppComponent appComponent7 = this.appComponent;
                dagger.internal.DelegateFactory contextProvider4 = appComponent7.routerHolder;
                HomeActivityInjector homeActivityInjector6 = this.fragmentComponent;
                dagger.internal.Provider provider17 = homeActivityInjector6.preferenceStore;
                dagger.internal.Provider provider18 = appComponent7.userSettingsProvider;
                dagger.internal.Provider provider19 = appComponent7.cameraStreamProvider;
                dagger.internal.Provider provider20 = appComponent7.downloadProvider;
                dagger.internal.Provider provider21 = homeActivityInjector6.accountRepository;
                // This ProfileScreenProvider takes seven inputs, with cameraStreamProvider and
                // downloadProvider from AppComponent and the fragment sixth. Its result feeds
                // FragmentDependencyProvider (trailing 4).
                dagger.internal.Provider provider22 = dagger.internal.DoubleCheck.provider(new ProfileScreenProvider(contextProvider4, provider17, provider18, provider19, provider20, fragment$$Injector6, provider21));
                AppComponent appComponent8 = this.appComponent;
                dagger.internal.DelegateFactory provider23 = appComponent8.routerHolder;
                dagger.internal.Provider provider24 = appComponent8.userSettingsProvider;
                dagger.internal.Provider provider25 = homeActivityInjector6.accountRepository;
                dagger.internal.InstanceFactory fragment$$Injector7 = fragmentInjector3.context;
                fragmentInjector3.fragmentProvider = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider(provider23, provider24, provider25, provider22, fragment$$Injector7, 4));
                return fragmentInjector3;
            case 7:
                ProfileModificationNameFragment profileModificationNameFragment = (ProfileModificationNameFragment) componentCallbacks;
                profileModificationNameFragment.getClass();
                // FragmentInjector stores the fragment in its provider field and the finished
                // product in its dependency field.
                FragmentInjector fragmentInjector = new FragmentInjector(1);
                dagger.internal.InstanceFactory fragment$$Injector8 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationNameFragment);
                fragmentInjector.provider = fragment$$Injector8;
                AppComponent appComponent9 = this.appComponent;
                dagger.internal.DelegateFactory contextProvider5 = appComponent9.routerHolder;
                HomeActivityInjector homeActivityInjector7 = this.fragmentComponent;
                // ProfileDependencyProvider (trailing 6) receives accountRepository before the
                // fragment, the reverse of the order used in branches 1 and 9. Arguments must
                // match each constructor's own order.
                dagger.internal.Provider dependencyProvider2 = dagger.internal.DoubleCheck.provider(new ProfileDependencyProvider(contextProvider5, homeActivityInjector7.preferenceStore, homeActivityInjector7.accountRepository, fragment$$Injector8, 6));
                AppComponent appComponent10 = this.appComponent;
                dagger.internal.DelegateFactory provider26 = appComponent10.routerHolder;
                dagger.internal.Provider provider27 = appComponent10.userSettingsProvider;
                dagger.internal.Provider provider28 = homeActivityInjector7.accountRepository;
                dagger.internal.InstanceFactory instanceFactory2 = fragmentInjector.provider;
                fragmentInjector.dependency = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider(provider26, provider27, provider28, dependencyProvider2, instanceFactory2, 5));
                return fragmentInjector;
            case 8:
                ProfileModificationPasswordFragment profileModificationPasswordFragment = (ProfileModificationPasswordFragment) componentCallbacks;
                profileModificationPasswordFragment.getClass();
                ProfileFragmentInjector profileFragmentInjector = new ProfileFragmentInjector(1);
                dagger.internal.InstanceFactory fragment$$Injector9 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationPasswordFragment);
                profileFragmentInjector.provider = fragment$$Injector9;
                AppComponent appComponent11 = this.appComponent;
                dagger.internal.DelegateFactory contextProvider6 = appComponent11.routerHolder;
                HomeActivityInjector homeActivityInjector8 = this.fragmentComponent;
                // This ProfileDependencyProvider overload takes four arguments, with the fragment
                // first and no trailing int.
                dagger.internal.Provider dependencyProvider3 = dagger.internal.DoubleCheck.provider(new ProfileDependencyProvider(fragment$$Injector9, contextProvider6, homeActivityInjector8.preferenceStore, homeActivityInjector8.accountRepository));
                AppComponent appComponent12 = this.appComponent;
                dagger.internal.DelegateFactory provider29 = appComponent12.routerHolder;
                dagger.internal.Provider provider30 = appComponent12.userSettingsProvider;
                dagger.internal.Provider provider31 = homeActivityInjector8.accountRepository;
                dagger.internal.InstanceFactory instanceFactory3 = profileFragmentInjector.provider;
                // FragmentDependencyProvider with trailing 6 ends this branch's chain, reading the
                // fragment back from profileFragmentInjector.provider.
                profileFragmentInjector.dependency = dagger.internal.DoubleCheck.provider(new FragmentDependencyProvider(provider29, provider30, provider31, dependencyProvider3, instanceFactory3, 6));
                return profileFragmentInjector;
            case 9:
                ProfileModificationPhoneNumberFragment profileModificationPhoneNumberFragment = (ProfileModificationPhoneNumberFragment) componentCallbacks;
                profileModificationPhoneNumberFragment.getClass();
                // Variant 1 lands in the default arm of
                // FragmentMembersInjector.unregisterCallbacks. That arm expects a
                // ProfileModificationPhoneNumberFragment and a
                // ProfileModificationPhoneNumberController from fragmentProvider.
                FragmentMembersInjector fragmentMembersInjector2 = new FragmentMembersInjector(1);
                fragmentMembersInjector2.fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profileModificationPhoneNumberFragment);
                AppComponent appComponent13 = this.appComponent;
                dagger.internal.DelegateFactory contextProvider7 = appComponent13.routerHolder;
                HomeActivityInjector homeActivityInjector9 = this.fragmentComponent;
                // ProfileDependencyProvider (trailing 8) feeds ProfileScreenProvider, whose result
                // becomes fragmentProvider. The fragment goes in through
                // fragmentMembersInjector2.fragmentInstance, so that field is set first.
                dagger.internal.Provider dependencyProvider4 = dagger.internal.DoubleCheck.provider(new ProfileDependencyProvider(contextProvider7, homeActivityInjector9.preferenceStore, fragmentMembersInjector2.fragmentInstance, homeActivityInjector9.accountRepository, 8));
                AppComponent appComponent14 = this.appComponent;
                dagger.internal.Provider provider32 = dagger.internal.DoubleCheck.provider(new ProfileScreenProvider(appComponent14.routerHolder, appComponent14.userSettingsProvider, homeActivityInjector9.accountRepository, dependencyProvider4, fragmentMembersInjector2.fragmentInstance, homeActivityInjector9.preferenceStore, appComponent14.tipProvider));
                fragmentMembersInjector2.fragmentProvider = provider32;
                return fragmentMembersInjector2;
            case 10:
                ProfilePreferencesFragment profilePreferencesFragment = (ProfilePreferencesFragment) componentCallbacks;
                profilePreferencesFragment.getClass();
                // Variant 2 of ProfileFragmentInjector2, against variant 1 in the language branch.
                ProfileFragmentInjector2 profileFragmentInjector22 = new ProfileFragmentInjector2(2);
                profileFragmentInjector22.fragmentHolder = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(profilePreferencesFragment);
                AppComponent appComponent17 = this.appComponent;
                dagger.internal.Provider provider33 = appComponent17.userSettingsProvider;
                // This ProviderFactory (22) is a separate instance from the one in branch 4, and
                // each is wrapped in its own DoubleCheck, so the two are cached independently.
                dagger.internal.Provider provider34 = dagger.internal.DoubleCheck.provider(new ProviderFactory(provider33, 22));
                dagger.internal.InstanceFactory fragmentSession = profileFragmentInjector22.fragmentHolder;
                // LoaderFactory (0) combines the fragment with provider34, and its result is the
                // tenth FragmentModelProvider argument.
                dagger.internal.Provider provider35 = dagger.internal.DoubleCheck.provider(new LoaderFactory(fragmentSession, provider34, 0));
                dagger.internal.InstanceFactory fragment$$Injector10 = profileFragmentInjector22.fragmentHolder;
                HomeActivityInjector homeActivityInjector10 = this.fragmentComponent;
                dagger.internal.Provider provider36 = homeActivityInjector10.messageCenterFactory;
                dagger.internal.Provider provider37 = appComponent17.userSettingsProvider;
                dagger.internal.Provider provider38 = homeActivityInjector10.accountRepository;
                dagger.internal.DelegateFactory contextProvider8 = appComponent17.routerHolder;
                dagger.internal.Provider provider39 = appComponent17.tipProvider;
                dagger.internal.Provider provider40 = appComponent17.scheduleProvider;
                // analyticsProvider is typed as app.customtags.ProviderFactory, a different class
                // from the imported app.providers.ProviderFactory used elsewhere in this method.
                app.customtags.ProviderFactory provider41 = appComponent17.analyticsProvider;
                dagger.internal.Provider provider42 = appComponent17.sessionStore;
                dagger.internal.Provider provider43 = appComponent17.tokenProvider;
                dagger.internal.Provider provider44 = appComponent17.gatewayProvider;
                dagger.internal.Provider provider45 = appComponent17.alertsProvider;
                dagger.internal.Provider provider46 = appComponent17.accountProvider;
                // FragmentModelProvider takes fourteen arguments here with the fragment first.
                // Branch 14 calls the same class with another argument set, starting with
                // applicationContext.
                profileFragmentInjector22.provider = dagger.internal.DoubleCheck.provider(new FragmentModelProvider(fragment$$Injector10, provider36, provider37, provider38, contextProvider8, provider39, provider40, provider41, provider42, provider35, provider43, provider44, provider45, provider46));
                return profileFragmentInjector22;
            case 11:
                ReferralConfirmationFragment referralConfirmationFragment = (ReferralConfirmationFragment) componentCallbacks;
                referralConfirmationFragment.getClass();
                // FragmentMembersInjector2 variant 3; WebScanInjectorFactory uses variant 0 of the
                // same class for the camera-permission fragment.
                FragmentMembersInjector2 confirmationInjector = new FragmentMembersInjector2(3);
                dagger.internal.InstanceFactory fragment$$Injector11 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(referralConfirmationFragment);
                AppComponent appComponent18 = this.appComponent;
                dagger.internal.Provider provider47 = appComponent18.userSettingsProvider;
                dagger.internal.Provider provider48 = this.fragmentComponent.accountRepository;
                // InteractorFactory (trailing 9) takes only the fragment, user settings and
                // account repository.
                confirmationInjector.provider = dagger.internal.DoubleCheck.provider(new InteractorFactory(fragment$$Injector11, provider47, provider48, 9));
                return confirmationInjector;
            case 12:
                ReferralFragment referralFragment = (ReferralFragment) componentCallbacks;
                referralFragment.getClass();
                ComponentMembersInjector componentMembersInjector = new ComponentMembersInjector(4);
                dagger.internal.InstanceFactory fragment$$Injector12 = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(referralFragment);
                AppComponent appComponent19 = this.appComponent;
                dagger.internal.Provider provider49 = appComponent19.eventProvider;
                dagger.internal.Provider provider50 = appComponent19.tokenProvider;
                HomeActivityInjector homeActivityInjector11 = this.fragmentComponent;
                // ProviderWrapperB pairs eventProvider and tokenProvider (18) and is handed to
                // ReferralProviderFactory without a DoubleCheck. This code therefore adds no
                // caching to it; only the outer referral provider is memoised.
                ProviderWrapperB dependencyProvider5 = new ProviderWrapperB(provider49, provider50, 18);
                // cameraSettingsStore is read from the activity component in this branch alone.
                dagger.internal.Provider provider51 = dagger.internal.DoubleCheck.provider(new ReferralProviderFactory(fragment$$Injector12, appComponent19.userSettingsProvider, dependencyProvider5, homeActivityInjector11.preferenceStore, homeActivityInjector11.accountRepository, homeActivityInjector11.cameraSettingsStore));
                componentMembersInjector.provider = provider51;
                return componentMembersInjector;
            case 13:
                ZalmeVexManageFragment zalmeVexManageFragment = (ZalmeVexManageFragment) componentCallbacks;
                zalmeVexManageFragment.getClass();
                // FragmentMembersInjector3's constructor does the wiring from both components and
                // the fragment.
                return new FragmentMembersInjector3(this.appComponent, this.fragmentComponent, zalmeVexManageFragment);
            case 14:
                SoldaVikFragment soldaVikFragment = (SoldaVikFragment) componentCallbacks;
                soldaVikFragment.getClass();
                FragmentInjector3 fragmentInjector32 = new FragmentInjector3(2);
                // The fragment InstanceFactory goes into fragmentInjector32.context and is read
                // back as context2 for FragmentModelProvider.
                fragmentInjector32.context = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(soldaVikFragment);
                AppComponent appComponent21 = this.appComponent;
                dagger.internal.Provider fragmentPreferences = appComponent21.sessionStore;
                dagger.internal.Provider provider53 = appComponent21.idGenerator;
                dagger.internal.DelegateFactory contextProvider9 = appComponent21.routerHolder;
                ProviderWrapperB provider54 = appComponent21.timeProvider;
                dagger.internal.Provider provider55 = appComponent21.userSettingsProvider;
                HomeActivityInjector homeActivityInjector12 = this.fragmentComponent;
                dagger.internal.Provider provider56 = homeActivityInjector12.accountRepository;
                dagger.internal.Provider provider57 = appComponent21.alarmProvider;
                dagger.internal.Provider provider58 = appComponent21.accountProvider;
                app.welcome.ProviderFactory provider59 = appComponent21.gsonProvider;
                dagger.internal.Provider provider60 = appComponent21.notificationProvider;
                // provider61 is a FragmentProviders built from ten app and activity providers
                // without the fragment, a different argument set from the ten-argument call in
                // branch 4.
                dagger.internal.Provider provider61 = dagger.internal.DoubleCheck.provider(new FragmentProviders(fragmentPreferences, provider53, contextProvider9, provider54, provider55, provider56, provider57, provider58, provider59, provider60));
                AppComponent appComponent22 = this.appComponent;
                dagger.internal.Provider serviceProvider = appComponent22.userSettingsProvider;
                dagger.internal.Provider sessionValidator = appComponent22.sessionStore;
                // ProviderWrapperB (29) combines user settings and session store. Both also go
                // into FragmentModelProvider on their own, so the model receives each directly and
                // through the wrapper.
                ProviderWrapperB dependencyProvider6 = new ProviderWrapperB(serviceProvider, sessionValidator, 29);
                dagger.internal.InstanceFactory fragment2 = homeActivityInjector12.applicationContext;
                dagger.internal.InstanceFactory context2 = fragmentInjector32.context;
                dagger.internal.Provider audioManager = appComponent22.measureProvider;
                dagger.internal.Provider mediaController = appComponent22.mapProvider;
                dagger.internal.Provider messageCenterFactory = homeActivityInjector12.preferenceStore;
                dagger.internal.Provider eventListener = appComponent22.contactsProvider;
                dagger.internal.Provider context3 = homeActivityInjector12.accountRepository;
                dagger.internal.Provider route = appComponent22.pushProvider;
                dagger.internal.Provider dependencyProvider7 = appComponent22.tokenProvider;
                dagger.internal.Provider dependencyProvider8 = appComponent22.accountProvider;
                // Argument order: applicationContext, fragment, measure, user settings,
                // provider61, map, preference store, contacts, account repository, push, token,
                // session store, dependencyProvider6, account provider.
                fragmentInjector32.fragmentProvider = dagger.internal.DoubleCheck.provider(new FragmentModelProvider(fragment2, context2, audioManager, serviceProvider, provider61, mediaController, messageCenterFactory, eventListener, context3, route, dependencyProvider7, sessionValidator, dependencyProvider6, dependencyProvider8));
                return fragmentInjector32;
            case 15:
                ((StreamingPlayerFragment) componentCallbacks).getClass();
                // The cast and getClass() check type and null. The fragment is not passed on:
                // GroupMemberListResult is built from the constant 8 and the two components.
                return new GroupMemberListResult(8, this.appComponent, this.fragmentComponent);
            case 16:
                ((SupportFragment) componentCallbacks).getClass();
                // FragmentInjector2 is built here from the two components alone, while branch 19
                // uses its three-argument constructor with the weather fragment.
                return new FragmentInjector2(this.appComponent, this.fragmentComponent);
            case 17:
                DraneNexFragment draneNexFragment = (DraneNexFragment) componentCallbacks;
                draneNexFragment.getClass();
                // LandParcel's three-argument constructor does the wiring here; the default branch
                // instead uses LandParcel(int) and fills the fields itself.
                return new LandParcel(this.appComponent, this.fragmentComponent, draneNexFragment);
            case 18:
                DraneNexLevel2Fragment draneNexLevel2Fragment = (DraneNexLevel2Fragment) componentCallbacks;
                draneNexLevel2Fragment.getClass();
                // StatusFragmentInjector receives both components and the second-level fragment
                // and does its own wiring.
                return new StatusFragmentInjector(this.appComponent, this.fragmentComponent, draneNexLevel2Fragment);
            case 19:
                WeatherFragment weatherFragment = (WeatherFragment) componentCallbacks;
                weatherFragment.getClass();
                return new FragmentInjector2(this.appComponent, this.fragmentComponent, weatherFragment);
            default:
                // Reached for every variant not matched above, so the argument must then be a
                // DeviceScanFragment.
                DeviceScanFragment deviceScanFragment = (DeviceScanFragment) componentCallbacks;
                deviceScanFragment.getClass();
                // Fields are filled in dependency order, and several are read back through casts,
                // which succeed because each field holds the object just stored in it.
                LandParcel landParcel = new LandParcel(2);
                landParcel.fragmentProvider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(deviceScanFragment);
                dagger.internal.Provider dispatcherProvider = this.appComponent.dataStoreProvider;
                // serviceFactory is not wrapped in DoubleCheck, so this code gives it no caching,
                // and DependencyProvider receives it raw.
                landParcel.serviceFactory = new ProviderFactory(dispatcherProvider, 17);
                // This dagger.internal.DelegateFactory is created empty and passed into the DependencyProvider below. It is
                // completed by dagger.internal.DelegateFactory.a at the end of the branch with a BindingFactory that itself
                // needs loaderService, and loaderService is built downstream of that same
                // DependencyProvider. Creating it first is what lets this circular chain be
                // assembled.
                landParcel.contextProvider = new dagger.internal.DelegateFactory();
                AppComponent appComponent23 = this.appComponent;
                dagger.internal.Provider networkModuleProvider = appComponent23.videoProvider;
                dagger.internal.Provider coroutineScopeProvider = appComponent23.cameraStreamProvider;
                HomeActivityInjector homeActivityInjector13 = this.fragmentComponent;
                // This is the app.onboarding.flow ScreenProvider, not the imported app.factory2
                // class. It is built over video, camera stream, preference store, device state and
                // account repository.
                dagger.internal.Provider alarmManager = dagger.internal.DoubleCheck.provider(new app.onboarding.flow.ScreenProvider(networkModuleProvider, coroutineScopeProvider, homeActivityInjector13.preferenceStore, appComponent23.deviceStateProvider, homeActivityInjector13.accountRepository, 0));
                dagger.internal.InstanceFactory fragment3 = (dagger.internal.InstanceFactory) landParcel.fragmentProvider;
                ProviderFactory previewView = (ProviderFactory) landParcel.serviceFactory;
                dagger.internal.DelegateFactory client = (dagger.internal.DelegateFactory) landParcel.contextProvider;
                // DependencyProvider receives the still-empty DelegateFactory. DoubleCheck defers
                // construction to the first get(), and Dagger's DelegateFactory throws
                // IllegalStateException if get() is called before setDelegate.
                dagger.internal.Provider dependencyProvider9 = dagger.internal.DoubleCheck.provider(new DependencyProvider(fragment3, previewView, client, alarmManager, 6));
                landParcel.dependencyProvider = dependencyProvider9;
                // ProviderFactory 24 and 25 both derive from dependencyProvider9 and are joined by
                // ProviderWrapperT (0). The same 24/25/ProviderWrapperT/LoaderFactory(6) pattern
                // appears in WebScanInjectorFactory's scan branch.
                landParcel.serviceProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(dependencyProvider9, 24));
                dagger.internal.Provider screen = (dagger.internal.Provider) landParcel.dependencyProvider;
                dagger.internal.Provider commonService = dagger.internal.DoubleCheck.provider(new ProviderFactory(screen, 25));
                dagger.internal.Provider service = (dagger.internal.Provider) landParcel.serviceProvider;
                dagger.internal.Provider profileScreenService = dagger.internal.DoubleCheck.provider(new ProviderWrapperT(service, commonService, 0));
                dagger.internal.InstanceFactory fragmentSession2 = (dagger.internal.InstanceFactory) landParcel.fragmentProvider;
                // loaderService is stored on landParcel and also passed to the BindingFactory that
                // completes the delegate, which closes the cycle back to DependencyProvider.
                dagger.internal.Provider loaderService = dagger.internal.DoubleCheck.provider(new LoaderFactory(fragmentSession2, profileScreenService, 6));
                landParcel.loaderProvider = loaderService;
                dagger.internal.DelegateFactory contextProvider10 = (dagger.internal.DelegateFactory) landParcel.contextProvider;
                dagger.internal.InstanceFactory fragment$$Injector13 = (dagger.internal.InstanceFactory) landParcel.fragmentProvider;
                AppComponent appComponent24 = this.appComponent;
                dagger.internal.Provider audioManager2 = appComponent24.userSettingsProvider;
                dagger.internal.Provider mediaController2 = this.fragmentComponent.accountRepository;
                // Completes the dagger.internal.DelegateFactory created empty above. This call must come after loaderService
                // exists and before landParcel is returned.
                dagger.internal.DelegateFactory.setDelegate(contextProvider10, dagger.internal.DoubleCheck.provider(new BindingFactory(fragment$$Injector13, audioManager2, loaderService, mediaController2, 8)));
                return landParcel;
        }
    }
}
