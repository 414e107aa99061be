/*
 * Maps a caseId, fixed at construction, to the registrar for one Android component, such as an
 * admin screen, the messaging service, login, logout, onboarding, splash, group, home or welcome
 * screens. createCallbacks casts the incoming instance to the type its case expects. It then takes
 * one of two routes: it hands the instance and the AppComponent to a dedicated injector class, or
 * it builds a members injector whose provider wraps a factory bound to that instance. Every branch
 * creates new objects on each call, and only the AppComponent providers are shared. The welcome
 * branch is the largest and fills a WelcomeActivityInjector field by field, chaining providers
 * that feed one another.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksFactory;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.di.android.AndroidInjector;
import app.di.providers.DependencyProvider;
import app.lines.network.ServiceFactory;
import app.ui.compat.DelegatingHolder;
import app.welcome.ProviderFactory;
import app.welcome.ViewControllerFactory;
import app.welcome.WelcomeFactory;
import animation.ComponentBundle;
import dalritor.applink.app.admin.AdminActivity;
import dalritor.applink.app.admin.AdminAdFragment;
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment;
import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.app.logout.LogoutActivity;
import dalritor.applink.app.splash.SplashActivity;
import dalritor.applink.autologin.AutoLoginScanActivity;
import dalritor.applink.base.killswitch.HardKillSwitchActivity;
import dalritor.applink.createaccount.CreateAccountExplanationActivity;
import dalritor.applink.groups.CreateGroupActivity;
import dalritor.applink.groups.GroupMemberActivity;
import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.groups.MyGroupsActivity;
import dalritor.applink.login.LoginActivity;
import dalritor.applink.notification.AppLinkFirebaseMessagingService;
import dalritor.applink.onboarding.OnboardingActivity;
import dalritor.applink.welcome.WelcomeActivity;

public final class ComponentInjectorFactory implements ComponentCallbacksFactory {
    public final int caseId;
    /**
     * Holds the shared providers that every branch below passes into the injector or factory it
     * builds.
     */
    public final AppComponent component;

    public ComponentInjectorFactory(AppComponent component, int caseId) {
        this.caseId = caseId;
        this.component = component;
    }

    /**
     * The SwitchInjector argument is ignored and kind becomes caseId. This lets
     * ComponentProviderFactory build this class with the same three arguments it passes to
     * AdminInjectorFactory, using kinds 1 and 6.
     */
    public ComponentInjectorFactory(AppComponent appComponent, SwitchInjector switchInjector, int kind) {
        this(appComponent, kind);
    }

    @Override
    public final ComponentCallbacksRegistrar createCallbacks(ComponentCallbacks instance) {
        // Any caseId outside 0 to 15 falls to the default branch and expects a WelcomeActivity. If
        // the caseId does not match the instance's actual class, the cast throws
        // ClassCastException.
        switch (caseId) {
            case 0: {
                // SwitchInjector receives the component and the activity, and the same class
                // serves case 3 for the scan activity.
                AdminActivity admin = (AdminActivity) instance;
                return new SwitchInjector(component, admin);
            }
            case 1: {
                AdminAdFragment adminAdFragment = (AdminAdFragment) instance;
                // Kind 0 selects MiscMembersInjector's AdminAdFragment branch, which resolves an
                // AdminAdController from the provider set below.
                MiscMembersInjector members = new MiscMembersInjector(0);
                // The provider is built on every call and bound to this fragment through
                // dagger.internal.InstanceFactory.create, so each registrar gets its own instance-bound provider.
                members.provider = dagger.internal.DoubleCheck.provider(
                        new app.weather.ProviderFactory((dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(adminAdFragment),
                                component.sessionStore, 2));
                return members;
            }
            case 2: {
                // The service is cast but not passed on, because the DelegatingHolder is built
                // from the component alone, so the cast only checks the instance type.
                AppLinkFirebaseMessagingService service =
                        (AppLinkFirebaseMessagingService) instance;
                return new DelegatingHolder(component);
            }
            case 3: {
                AutoLoginScanActivity scan = (AutoLoginScanActivity) instance;
                return new SwitchInjector(component, scan);
            }
            case 4: {
                CreateAccountExplanationActivity createAccount =
                        (CreateAccountExplanationActivity) instance;
                // Kind 1 makes ComponentMembersInjector store provider.get() into the activity's
                // createAccountActivityController field.
                ComponentMembersInjector createAccountMembers =
                        new ComponentMembersInjector(1);
                createAccountMembers.provider = dagger.internal.DoubleCheck.provider(
                        new app.weather.ProviderFactory((dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(createAccount),
                                component.userSettingsProvider, 20));
                return createAccountMembers;
            }
            case 5: {
                CreateGroupActivity createGroup = (CreateGroupActivity) instance;
                // Cases 5, 7, 8 and 9 all return a GroupActivityInjector and differ only in the
                // activity passed in.
                return new GroupActivityInjector(component, createGroup);
            }
            case 6: {
                FeatureFlagsFragment featureFlags = (FeatureFlagsFragment) instance;
                return new FeatureFlagsFragmentInjector(component, featureFlags);
            }
            case 7: {
                MyGroupsActivity myGroups = (MyGroupsActivity) instance;
                return new GroupActivityInjector(component, myGroups);
            }
            case 8: {
                GroupMemberActivity groupMember = (GroupMemberActivity) instance;
                return new GroupActivityInjector(component, groupMember);
            }
            case 9: {
                GroupSettingActivity groupSetting = (GroupSettingActivity) instance;
                return new GroupActivityInjector(component, groupSetting);
            }
            case 10: {
                HardKillSwitchActivity hardKill = (HardKillSwitchActivity) instance;
                return new HardKillSwitchActivityInjector(component, hardKill);
            }
            case 11: {
                HomeActivity homeActivity = (HomeActivity) instance;
                return new HomeActivityInjector(component, homeActivity);
            }
            case 12: {
                LoginActivity login = (LoginActivity) instance;
                return new ComponentBundle(component, login);
            }
            case 13: {
                LogoutActivity logout = (LogoutActivity) instance;
                // Kind 2 matches MiscMembersInjector's LogoutActivity branch, which resolves a
                // LogoutActivityController from this provider.
                MiscMembersInjector logoutMembers = new MiscMembersInjector(2);
                logoutMembers.provider = dagger.internal.DoubleCheck.provider(
                        new DependencyProvider((dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(logout),
                                component.context,
                                component.routerHolder,
                                component.authRepositoryProvider, 1));
                return logoutMembers;
            }
            case 14: {
                OnboardingActivity onboarding = (OnboardingActivity) instance;
                return new OnboardingComponent(component, onboarding);
            }
            case 15: {
                SplashActivity splash = (SplashActivity) instance;
                // The splash activity is cast but not forwarded, so the injector is built from the
                // component and a fixed 9 alone.
                return new AndroidInjector(component, 9);
            }
            default: {
                WelcomeActivity welcome = (WelcomeActivity) instance;
                // Kind 0 is passed to the constructor, and the fields below are then set directly
                // on the new instance.
                WelcomeActivityInjector welcomeInjector = new WelcomeActivityInjector(0);
                welcomeInjector.self = welcomeInjector;
                welcomeInjector.identifier = component;
                welcomeInjector.generator = welcome;
                // startedAt wraps the activity and is the dagger.internal.InstanceFactory input to every welcome
                // provider below. It must be assigned before any of them.
                welcomeInjector.startedAt = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(welcome);
                // duration, crashed, app and user are wrapped in DoubleCheck, so each yields one
                // cached instance per injector. signal, signalType and frames are stored as plain
                // factories with no caching added here.
                welcomeInjector.duration = dagger.internal.DoubleCheck.provider(
                        new ProviderFactory((dagger.internal.InstanceFactory) welcomeInjector.startedAt, 2));
                welcomeInjector.signal = new ServiceFactory(component.userSettingsProvider, 10);
                welcomeInjector.signalType =
                        new ProviderFactory((dagger.internal.InstanceFactory) welcomeInjector.startedAt, 1);
                welcomeInjector.crashed = dagger.internal.DoubleCheck.provider(
                        new ViewControllerFactory((dagger.internal.InstanceFactory) welcomeInjector.startedAt,
                                component.userSettingsProvider,
                                component.networkModuleProvider,
                                component.sessionStore,
                                component.notificationProvider, 0));
                welcomeInjector.frames = new ServiceFactory(component.userSettingsProvider, 21);
                // app takes duration, signal, signalType, crashed and frames as inputs, so those
                // fields must be assigned before this line. Otherwise WelcomeFactory would receive
                // null for them.
                welcomeInjector.app =
                        dagger.internal.DoubleCheck.provider(new WelcomeFactory(
                                (dagger.internal.InstanceFactory) welcomeInjector.startedAt,
                                component.userSettingsProvider,
                                (dagger.internal.Provider) welcomeInjector.duration,
                                component.logProvider,
                                (ServiceFactory) welcomeInjector.signal,
                                (ProviderFactory) welcomeInjector.signalType,
                                (dagger.internal.Provider) welcomeInjector.crashed,
                                (ServiceFactory) welcomeInjector.frames,
                                component.tokenProvider,
                                dagger.internal.DoubleCheck.provider(
                                        new connectivity.ServiceFactory(
                                                component.userSettingsProvider,
                                                dagger.internal.DoubleCheck.provider(
                                                        new ProviderFactory((dagger.internal.InstanceFactory) welcomeInjector.startedAt, 0)),
                                                component.tokenProvider, 4)),
                                component.accountProvider,
                                component.gsonProvider,
                                component.notificationProvider));
                // user depends only on startedAt and the session store, so its position among the
                // providers does not matter for its inputs.
                welcomeInjector.user =
                        dagger.internal.DoubleCheck.provider(
                                new app.weather.ProviderFactory((dagger.internal.InstanceFactory) welcomeInjector.startedAt,
                                        component.sessionStore, 15));
                // generatorType is created last, once every other field of welcomeInjector has
                // been assigned, and it receives the injector itself.
                welcomeInjector.generatorType = new IndexedProvider2(welcomeInjector, 2);
                return welcomeInjector;
            }
        }
    }
}
