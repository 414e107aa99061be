/*
 * Holds the dependency graph for one onboarding activity and injects that activity. The
 * constructor wraps the activity as a provider and builds activity-scoped providers over it and
 * over the app component's shared ones, each wrapped by DoubleCheck so it yields one instance for
 * the life of this component. unregisterCallbacks then gives the activity a class-keyed injector
 * map covering the app's activities, its messaging service and ten onboarding fragments, and sets
 * the activity's onboarding director. The fragment entries are ScopedProviders that read this
 * component only when asked, so every fragment shares the same activity-scoped instances.
 */
package app.injection;

import android.content.ComponentCallbacks;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.injection2.ProfileDependencyProvider;
import app.injector.DispatchingInjector;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.lines.network.ServiceFactory;
import app.login.Defaults;
import app.map.MapBuilder;
import app.map.MapFactory;
import app.map.StateFlowHolder;
import app.profile.modification2.LoaderFactory;
import app.weather.ProviderFactory;
import onboarding.OnboardingDirector;
import app.base.BaseActivity;
import app.camera.banner.TooltipHelper;
import app.locale.StringProvider;

import dalritor.applink.app.admin.AdminActivity;
import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.app.logout.LogoutActivity;
import dalritor.applink.app.splash.SplashActivity;
import dalritor.applink.autologin.AutoLoginScanActivity;
import dalritor.applink.base.killswitch.HardKillSwitchActivity;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.createaccount.CreateAccountExplanationActivity;
import dalritor.applink.groups.CreateGroupActivity;
import dalritor.applink.groups.GroupMemberActivity;
import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.groups.MyGroupsActivity;
import dalritor.applink.login.LoginActivity;
import dalritor.applink.login.LoginFragment;
import dalritor.applink.notification.AppLinkFirebaseMessagingService;
import dalritor.applink.onboarding.OnboardingActivity;
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment;
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment;
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment;
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;
import dalritor.applink.scan.CameraPermissionFragment;
import dalritor.applink.welcome.WelcomeActivity;

public final class OnboardingComponent implements ComponentCallbacksRegistrar
{
    public final AppComponent component;
    /**
     * Refers to this same instance; ScopedProvider passes it to FragmentInjectorFactory2 as the
     * parent, so fragment injectors reach this component's providers.
     */
    public final OnboardingComponent selfRef;
    /**
     * Each ScopedProvider holds this component and an index that ScopedProvider.get maps to a
     * FragmentInjectorFactory2 index; deviceScanProvider, the last, uses 0.
     */
    public final ScopedProvider createAccountProvider;
    public final ScopedProvider loginProvider;
    public final ScopedProvider selectDeviceProvider;
    public final ScopedProvider deviceIdentificationProvider;
    public final ScopedProvider registrationOutcomeProvider;
    public final ScopedProvider jtMigrationProvider;
    public final ScopedProvider activationReferralProvider;
    public final ScopedProvider webProvider;
    public final ScopedProvider cameraPermissionProvider;
    public final ScopedProvider deviceScanProvider;

    /**
     * The activity passed to the constructor, held as a provider that returns that same instance.
     */
    public final InstanceFactory activityContext;
    /**
     * Shared with selectionProvider and passed into the director's factory, so one instance serves
     * both.
     */
    public final dagger.internal.Provider dataProvider;
    /**
     * Its value is cast to OnboardingDirector in unregisterCallbacks; flowStateProvider is this
     * same provider object.
     */
    public final dagger.internal.Provider cacheProvider;
    public final dagger.internal.Provider helperProvider;
    public final dagger.internal.Provider emptyProvider;
    public final dagger.internal.Provider settingsProvider;
    public final dagger.internal.Provider notificationProvider;
    /** The activity, under the name the fragments' injectors (FragmentInjectorFactory2) read. */
    public final InstanceFactory activityHandle;
    /** The onboarding director (the flow's navigator, presenter view and permission controller). */
    public final dagger.internal.Provider flowStateProvider;
    /** The activity's loading overlay. */
    public final dagger.internal.Provider selectionProvider;
    /** The referral screen's tooltip helper over the activity. */
    public final dagger.internal.Provider referralProvider;

    public OnboardingComponent(final AppComponent component, OnboardingActivity onboardingActivity)
    {
        // selfRef and component are set before the ScopedProviders are built, but those providers
        // read both only inside get, so building them first causes no problem.
        this.selfRef = this;
        this.component = component;
        this.createAccountProvider = new ScopedProvider(this, 1);
        this.loginProvider = new ScopedProvider(this, 2);
        this.selectDeviceProvider = new ScopedProvider(this, 3);
        this.deviceIdentificationProvider = new ScopedProvider(this, 4);
        this.registrationOutcomeProvider = new ScopedProvider(this, 5);
        this.jtMigrationProvider = new ScopedProvider(this, 6);
        this.activationReferralProvider = new ScopedProvider(this, 7);
        this.webProvider = new ScopedProvider(this, 8);
        this.cameraPermissionProvider = new ScopedProvider(this, 9);
        this.deviceScanProvider = new ScopedProvider(this, 0);
        // Every activity-scoped provider below takes this provider, so it has to be assigned
        // before any of them.
        this.activityContext = (InstanceFactory) InstanceFactory.create(onboardingActivity);
        final ServiceFactory serviceFactory = new ServiceFactory(activityContext, 20);
        // Must be assigned before cacheProvider, because that provider's factory takes it;
        // swapping the two would pass null into ProfileDependencyProvider.
        this.dataProvider = DoubleCheck.provider(serviceFactory);
        final ProfileDependencyProvider dependencyProvider = new ProfileDependencyProvider(this.activityContext, component.networkModuleProvider, component.routerHolder, this.dataProvider);
        this.cacheProvider = DoubleCheck.provider(dependencyProvider);
        final ProviderFactory providerFactory = new ProviderFactory(this.activityContext, component.sessionStore, 15);
        this.helperProvider = DoubleCheck.provider(providerFactory);
        this.emptyProvider = DoubleCheck.provider(Defaults.DEFAULT_LIMITER);
        final app.welcome.ProviderFactory settingsFactory = new app.welcome.ProviderFactory(this.activityContext, 26);
        this.settingsProvider = DoubleCheck.provider(settingsFactory);
        final LoaderFactory loaderFactory = new LoaderFactory(this.activityContext, component.userSettingsProvider, 5);
        this.notificationProvider = DoubleCheck.provider(loaderFactory);
        // The next three fields are aliases rather than new providers, so either name returns the
        // same scoped instance; for example, flowStateProvider.get() and the director set in
        // unregisterCallbacks are one object.
        this.activityHandle = this.activityContext;
        this.flowStateProvider = this.cacheProvider;
        this.selectionProvider = this.dataProvider;
        // The lambda reads the activity and the user settings only on the first get, and
        // DoubleCheck keeps that single TooltipHelper for every later call.
        this.referralProvider = DoubleCheck.provider((dagger.internal.Provider) () -> new TooltipHelper(
                (BaseActivity) this.activityContext.get(), (StringProvider) component.userSettingsProvider.get()));
    }

    // Builds the class-to-injector map for the activity's injector and sets its dependencies.
    @Override
    public final void unregisterCallbacks(ComponentCallbacks activity)
    {
        // Throws ClassCastException unless the argument is an OnboardingActivity.
        final OnboardingActivity onboardingActivity = (OnboardingActivity) activity;
        // The 25 matches the entries below: 15 injectors from the app component plus 10 fragment
        // providers from this component.
        final MapBuilder builder = MapFactory.builder(25);
        final AppComponent c = this.component;
        builder.put(SplashActivity.class, c.splashActivityInjector);
        builder.put(AppLinkFirebaseMessagingService.class, c.messagingServiceInjector);
        builder.put(HardKillSwitchActivity.class, c.hardKillSwitchInjector);
        builder.put(LoginActivity.class, c.loginActivityInjector);
        builder.put(LogoutActivity.class, c.logoutActivityInjector);
        builder.put(HomeActivity.class, c.homeActivityInjector);
        builder.put(AdminActivity.class, c.adminActivityInjector);
        builder.put(MyGroupsActivity.class, c.myGroupsActivityInjector);
        builder.put(CreateGroupActivity.class, c.createGroupActivityInjector);
        builder.put(GroupSettingActivity.class, c.groupSettingActivityInjector);
        builder.put(GroupMemberActivity.class, c.groupMemberActivityInjector);
        builder.put(WelcomeActivity.class, c.welcomeActivityInjector);
        builder.put(CreateAccountExplanationActivity.class, c.createAccountExplanationInjector);
        builder.put(OnboardingActivity.class, c.onboardingActivityInjector);
        builder.put(AutoLoginScanActivity.class, c.autoLoginScanInjector);
        // Fragment entries use this component's ScopedProviders, so each lookup creates a fresh
        // FragmentInjectorFactory2 bound to this component.
        builder.put(CreateAccountFragment.class, this.createAccountProvider);
        builder.put(LoginFragment.class, this.loginProvider);
        builder.put(SelectDeviceFragment.class, this.selectDeviceProvider);
        builder.put(DeviceIdentificationFragment.class, this.deviceIdentificationProvider);
        builder.put(DeviceRegistrationOutcomeFragment.class, this.registrationOutcomeProvider);
        builder.put(JtMigrationInErrorAndApocalypseReachedFragment.class, this.jtMigrationProvider);
        builder.put(DeviceActivationReferralFragment.class, this.activationReferralProvider);
        builder.put(BaseWebFragment.class, this.webProvider);
        builder.put(CameraPermissionFragment.class, this.cameraPermissionProvider);
        builder.put(DeviceScanFragment.class, this.deviceScanProvider);

        final StateFlowHolder flowHolder = builder.build();
        // A new map and a new injector are built on each call, so calling again replaces the
        // activity's injector.
        onboardingActivity.androidInjector = new DispatchingInjector(flowHolder);
        final dagger.internal.Provider viewModelProvider = this.cacheProvider;
        // Because cacheProvider is wrapped by DoubleCheck, this director is the same instance that
        // every later read of cacheProvider or flowStateProvider returns.
        onboardingActivity.onboardingDirector = (OnboardingDirector) viewModelProvider.get();
    }
}
