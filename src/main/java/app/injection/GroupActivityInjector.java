/*
 * Injects the four group activities, with one constructor per activity type. Each constructor
 * records a kind from 0 to 3 and builds that activity's provider graph right away. The three
 * provider fields groupSource, memberSource and settingsSource hold different objects for each
 * kind, so inject must read them under the same kind that built them. Providers are wrapped in
 * DoubleCheck, so objects are created on the first get in inject and reused for this injector.
 */
package app.injection;

import android.content.ComponentCallbacks;

import admin.CompositeProviderFactory;
import app.customtags.ProviderFactory;
import app.factory2.CreateGroupDependencies;
import app.factory2.GroupMemberDependencies;
import app.factory2.GroupSettingDependencies;
import app.factory2.MapScreenProvider;
import app.factory2.MyGroupsController;
import app.factory2.ProfileScreenProvider;
import app.factory2.ScreenProvider;
import app.factory2.SettingScreenProvider;
import app.group.GroupCreateViewModel;
import app.group.GroupEditViewModel;
import app.group.GroupInstances;
import app.group.GroupMemberViewModel;
import app.group.GroupSettingViewModel;
import app.lines.network.SingleSourceFactory;
import app.locale.StringProvider;
import app.welcome.SessionProvider;

import dalritor.applink.groups.CreateGroupActivity;
import dalritor.applink.groups.GroupMemberActivity;
import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.groups.MyGroupsActivity;

/** Injects the group screens; {@code kind} selects the activity type. */
public final class GroupActivityInjector
        implements app.callbacks2.ComponentCallbacksRegistrar
{
    /**
     * Set only by the constructors to 0, 1, 2 or 3, so the default branch in inject always means
     * GroupSettingActivity.
     */
    public final int kind;
    public final AppComponent component;
    /**
     * The activity wrapped as a provider so the factories can depend on it.
     */
    public final dagger.internal.InstanceFactory activityHandle;
    /**
     * Kinds 0 and 1 build a ProviderFactory over user settings that yields the create or list view
     * model; kind 2 uses the GroupInstances member instance; kind 3 uses the GroupInstances shared
     * instance as the settings view model.
     */
    public final dagger.internal.Provider groupSource;
    /**
     * Kind 0 holds the create-group controller and kind 1 the MapScreenProvider controller; in
     * kinds 2 and 3 it is a SingleSourceFactory over the activity that the screen providers
     * consume.
     */
    public final dagger.internal.Provider memberSource;
    /**
     * Kinds 0 and 1 hold the GroupInstances shared instance; kind 2 holds member dependencies from
     * ProfileScreenProvider and kind 3 setting dependencies from SettingScreenProvider.
     */
    public final dagger.internal.Provider settingsSource;


    public GroupActivityInjector(AppComponent appcomponent, CreateGroupActivity creategroupactivity)
    {
        kind = 0;
        component = appcomponent;
        activityHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(creategroupactivity);
        dagger.internal.Provider settingsProvider = appcomponent.userSettingsProvider;
        // groupSource has to be assigned before memberSource because the member factory below
        // takes it as input, and Java rejects reading a blank final field before assignment.
        groupSource = dagger.internal.DoubleCheck.provider(new ProviderFactory(settingsProvider, 7));
        dagger.internal.Provider activitySource = dagger.internal.DoubleCheck.provider(new SingleSourceFactory(activityHandle, 20));
        dagger.internal.Provider groupSettingsProvider = appcomponent.userSettingsProvider;
        // The inner CompositeProviderFactory is memoized on its own and nested in the outer one,
        // so the create-group controller shares a single instance of it.
        memberSource = dagger.internal.DoubleCheck.provider(new CompositeProviderFactory(activityHandle, groupSource, dagger.internal.DoubleCheck.provider(new CompositeProviderFactory(activityHandle, groupSettingsProvider, activitySource, appcomponent.trailProvider, 3)), appcomponent.tokenProvider, 1));
        settingsSource = dagger.internal.DoubleCheck.provider(GroupInstances.getSharedInstance);
    }

    public GroupActivityInjector(AppComponent appcomponent, MyGroupsActivity mygroupsactivity)
    {
        kind = 1;
        component = appcomponent;
        activityHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(mygroupsactivity);
        dagger.internal.Provider settingsProvider = appcomponent.userSettingsProvider;
        groupSource = dagger.internal.DoubleCheck.provider(new ProviderFactory(settingsProvider, 8));
        // The activity-backed SingleSourceFactory is wrapped inline, so it exists only inside this
        // controller graph and is not kept in a field.
        memberSource = dagger.internal.DoubleCheck.provider(new MapScreenProvider(activityHandle, appcomponent.mapProvider, groupSource, appcomponent.networkModuleProvider, appcomponent.trailProvider, dagger.internal.DoubleCheck.provider(new SingleSourceFactory(activityHandle, 20)), appcomponent.tokenProvider, appcomponent.sessionStore, 0));
        settingsSource = dagger.internal.DoubleCheck.provider(GroupInstances.getSharedInstance);
    }

    public GroupActivityInjector(AppComponent appcomponent, GroupMemberActivity groupmemberactivity)
    {
        kind = 2;
        component = appcomponent;
        activityHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(groupmemberactivity);
        groupSource = dagger.internal.DoubleCheck.provider(GroupInstances.getMemberInstance);
        memberSource = dagger.internal.DoubleCheck.provider(new SingleSourceFactory(activityHandle, 20));
        dagger.internal.Provider settingsProvider = appcomponent.userSettingsProvider;
        // memberSource goes in twice, directly and through the inner CompositeProviderFactory, so
        // both paths reach the same memoized activity source.
        settingsSource = dagger.internal.DoubleCheck.provider(new ProfileScreenProvider(activityHandle, groupSource, dagger.internal.DoubleCheck.provider(new CompositeProviderFactory(activityHandle, settingsProvider, memberSource, appcomponent.trailProvider, 2)), appcomponent.trailProvider, appcomponent.routerHolder, memberSource, appcomponent.networkModuleProvider));
    }

    public GroupActivityInjector(AppComponent appcomponent, GroupSettingActivity groupsettingactivity)
    {
        kind = 3;
        component = appcomponent;
        groupSource = dagger.internal.DoubleCheck.provider(GroupInstances.getSharedInstance);
        activityHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(groupsettingactivity);
        dagger.internal.Provider settingsProvider = appcomponent.userSettingsProvider;
        memberSource = dagger.internal.DoubleCheck.provider(new SingleSourceFactory(activityHandle, 20));
        // SessionProvider is built from this kind's groupSource and memberSource, so it and
        // SettingScreenProvider share those memoized instances.
        settingsSource = dagger.internal.DoubleCheck.provider(new SettingScreenProvider(activityHandle, groupSource, appcomponent.trailProvider, memberSource, dagger.internal.DoubleCheck.provider(new SessionProvider(activityHandle, settingsProvider, memberSource, appcomponent.trailProvider, groupSource, 1)), appcomponent.tokenProvider, appcomponent.routerHolder, appcomponent.networkModuleProvider));
    }

    @Override
    public final void inject(ComponentCallbacks baseactivity)
    {
        final CreateGroupActivity creategroupactivity;
        final GroupSettingViewModel settingviewmodel;
        final MyGroupsActivity mygroupsactivity;
        final GroupSettingViewModel settingviewmodel2;
        final GroupMemberActivity groupmemberactivity;
        final GroupSettingActivity groupsettingactivity;
        // Each case casts to the activity type of its constructor, so passing any other activity
        // raises ClassCastException; the first get on each memoized provider builds its graph.
        switch(kind)
        {
        case 0:
            creategroupactivity = (CreateGroupActivity)baseactivity;
            creategroupactivity.androidInjector = component.createActivityInjector();
            creategroupactivity.createGroupFragmentController = (CreateGroupDependencies)memberSource.get();
            creategroupactivity.createGroupViewModel = (GroupCreateViewModel)groupSource.get();
            settingviewmodel = (GroupSettingViewModel)settingsSource.get();
            // userSettingsProvider is the source of the StringProvider here, and the same provider
            // also feeds the factories built in the constructors.
            creategroupactivity.stringProvider = (StringProvider)component.userSettingsProvider.get();
            break;

        case 1:
            mygroupsactivity = (MyGroupsActivity)baseactivity;
            mygroupsactivity.androidInjector = component.createActivityInjector();
            mygroupsactivity.groupListActivityController = (MyGroupsController)memberSource.get();
            mygroupsactivity.groupListViewModel = (GroupEditViewModel)groupSource.get();
            settingviewmodel2 = (GroupSettingViewModel)settingsSource.get();
            mygroupsactivity.stringProvider = (StringProvider)component.userSettingsProvider.get();
            break;

        case 2:
            groupmemberactivity = (GroupMemberActivity)baseactivity;
            groupmemberactivity.androidInjector = component.createActivityInjector();
            groupmemberactivity.stringProvider = (StringProvider)component.userSettingsProvider.get();
            // For kind 2 the controller is read from settingsSource and the view model from
            // groupSource.
            groupmemberactivity.memberActivityController = (GroupMemberDependencies)settingsSource.get();
            groupmemberactivity.memberViewModel = (GroupMemberViewModel)groupSource.get();
            // A new e-mail validator is created on every call to l, so injecting again replaces
            // memberPreferences.
            groupmemberactivity.memberNavigator = component.createClientConfig();
            groupmemberactivity.memberPreferences = new validation.EmailValidator();
            break;

        default:
            groupsettingactivity = (GroupSettingActivity)baseactivity;
            groupsettingactivity.androidInjector = component.createActivityInjector();
            // For kind 3 the view model again comes from groupSource, which holds the shared
            // GroupInstances instance, and the controller from settingsSource.
            groupsettingactivity.groupSettingViewModel = (GroupSettingViewModel)groupSource.get();
            groupsettingactivity.groupSettingActivityController = (GroupSettingDependencies)settingsSource.get();
            groupsettingactivity.stringProvider = (StringProvider)component.userSettingsProvider.get();
            break;
        }
    }
}
