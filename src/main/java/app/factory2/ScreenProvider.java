/*
 * Dagger factory that builds one of four screen objects, chosen by a variant fixed at
 * construction: group setting dependencies, a profile menu controller, an address modification
 * controller, or a notification settings controller. The four constructors each take eight
 * arguments and are told apart only by where the InstanceFactory and DelegateFactory fall, and
 * each maps its arguments onto the slot fields in its own way. get() reads all eight slots in
 * every branch, casts each value to the type its branch expects and passes them to a new object.
 * fourthProvider always holds the DelegateFactory, and every branch casts its value to
 * AccountRepository.
 */
package app.factory2;

import app.account.AccountRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.exitreason.ApplicationNavigationDirector;
import app.group.GroupSettingSaveHelper;
import app.group.GroupSettingViewModel;
import app.insiders.FreeInsidersClubTrialHelper;
import app.injection2.AddressModificationController;
import app.injection2.AddressModificationPresenter;
import app.locale.StringProvider;
import app.maps.repository.MapGroupRepository;
import app.profile.base.NavigationDelegate;
import app.profile.base.ProfileMenuController;
import app.profile.helper.Router;
import app.applink.prefs.LaunchDarklyServiceImpl;
import subscription.storage.StorageSubscriptionsRepository;
import connectivity.ConnectivityState;
import country.CountryRepository;
import territory2.TerritoryRepository;
import notificationsettings2.NotificationSettingHelper;
import notificationsettings2.NotificationSettingsPresenter;
import notificationsettings2.NotificationSpeciesContainerHelper;
import notificationsettings.NotificationSettingsController;

import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.notification.settings.NotificationSettingsFragment;
import dalritor.applink.profile.ProfileMenuFragment;
import dalritor.applink.profile.address.ProfileModificationAddressFragment;

public final class ScreenProvider implements dagger.internal.Factory {
    
    /**
     * The constructors set 0 to 3, and get() sends 3, like any value other than 0 to 2, to the
     * notification settings branch.
     */
    public final int variant;

    /**
     * Gives the screen host: the GroupSettingActivity, ProfileMenuFragment, address fragment, or
     * notification settings fragment, by variant.
     */
    public final dagger.internal.InstanceFactory activityProvider;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;
    /**
     * Its name does not match its read order: variant 2 reads it first and variant 0 reads it
     * seventh.
     */
    public final dagger.internal.DelegateFactory fourthProvider;
    public final dagger.internal.Provider fifthProvider;
    public final dagger.internal.Provider sixthProvider;
    public final dagger.internal.Provider seventhProvider;

    /**
     * The overloads differ only in where dagger.internal.InstanceFactory and dagger.internal.DelegateFactory sit, so the argument order picks the
     * variant. Here provider5 goes to fifthProvider and provider7 to fourthProvider.
     */
    public ScreenProvider(dagger.internal.InstanceFactory provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.DelegateFactory provider7, dagger.internal.Provider provider8) {
        super();
        this.variant = 0;
        this.activityProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        // The DelegateFactory is seventh in this list, and that is what sets this overload apart
        // from variant 1, where it is fifth.
        this.fourthProvider = provider7;
        this.seventhProvider = provider8;
    }

    /**
     * Variant 3: dagger.internal.DelegateFactory comes second and dagger.internal.InstanceFactory fourth.
     */
    public ScreenProvider(dagger.internal.Provider provider, dagger.internal.DelegateFactory provider2, dagger.internal.Provider provider3, dagger.internal.InstanceFactory provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8) {
        super();
        // This is the only overload with a plain Provider first, so its first argument goes to
        // firstProvider and its third to secondProvider.
        this.variant = 3;
        this.firstProvider = provider;
        this.fourthProvider = provider2;
        this.secondProvider = provider3;
        // The fourth argument, the InstanceFactory, becomes activityProvider, and the fifth shifts
        // into thirdProvider.
        this.activityProvider = provider4;
        this.thirdProvider = provider5;
        this.fifthProvider = provider6;
        this.sixthProvider = provider7;
        this.seventhProvider = provider8;
    }

    /**
     * Variant 1: dagger.internal.InstanceFactory comes first and dagger.internal.DelegateFactory fifth, with every provider in slot order.
     */
    public ScreenProvider(dagger.internal.InstanceFactory provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.DelegateFactory provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8) {
        super();
        this.variant = 1;
        this.activityProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.fourthProvider = provider5;
        this.fifthProvider = provider6;
        this.sixthProvider = provider7;
        this.seventhProvider = provider8;
    }

    /**
     * Variant 2: dagger.internal.DelegateFactory comes first and dagger.internal.InstanceFactory fifth.
     */
    public ScreenProvider(dagger.internal.DelegateFactory provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.InstanceFactory provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8) {
        super();
        this.variant = 2;
        // The leading DelegateFactory fills fourthProvider, so arguments two to four move into
        // firstProvider, secondProvider and thirdProvider.
        this.fourthProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.activityProvider = provider5;
        this.fifthProvider = provider6;
        this.sixthProvider = provider7;
        this.seventhProvider = provider8;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 0: {
                // Variant 0 reads the account from fourthProvider as the seventh read and passes
                // it seventh to GroupSettingDependencies.
                GroupSettingActivity activity = (GroupSettingActivity) activityProvider.get();
                GroupSettingViewModel viewModel = (GroupSettingViewModel) firstProvider.get();
                MapGroupRepository group = (MapGroupRepository) secondProvider.get();
                LoadingOverlayHelper overlay = (LoadingOverlayHelper) thirdProvider.get();
                GroupSettingSaveHelper save = (GroupSettingSaveHelper) fifthProvider.get();
                ConnectivityState state = (ConnectivityState) sixthProvider.get();
                AccountRepository account = (AccountRepository) fourthProvider.get();
                ApplicationNavigationDirector navigation = (ApplicationNavigationDirector) seventhProvider.get();
                return new GroupSettingDependencies(activity, viewModel, group, overlay, save, state, account, navigation);
            }
            case 1: {
                // Variant 1 reads every slot in order, from the fragment through the trial helper,
                // and passes them in the same order.
                ProfileMenuFragment fragment = (ProfileMenuFragment) activityProvider.get();
                StringProvider strings = (StringProvider) firstProvider.get();
                Router router = (Router) secondProvider.get();
                NavigationDelegate delegate = (NavigationDelegate) thirdProvider.get();
                AccountRepository account = (AccountRepository) fourthProvider.get();
                StorageSubscriptionsRepository storageSub = (StorageSubscriptionsRepository) fifthProvider.get();
                LaunchDarklyServiceImpl launch = (LaunchDarklyServiceImpl) sixthProvider.get();
                FreeInsidersClubTrialHelper trial = (FreeInsidersClubTrialHelper) seventhProvider.get();
                return new ProfileMenuController(fragment, strings, router, delegate, account, storageSub, launch, trial);
            }
            case 2: {
                // Variant 2 reads the account first and passes the fragment fifth, after the
                // presenter.
                AccountRepository account = (AccountRepository) fourthProvider.get();
                StringProvider strings = (StringProvider) firstProvider.get();
                NavigationDelegate delegate = (NavigationDelegate) secondProvider.get();
                AddressModificationPresenter presenter = (AddressModificationPresenter) thirdProvider.get();
                ProfileModificationAddressFragment fragment = (ProfileModificationAddressFragment) activityProvider.get();
                LoadingOverlayHelper overlay = (LoadingOverlayHelper) fifthProvider.get();
                CountryRepository country = (CountryRepository) sixthProvider.get();
                TerritoryRepository territory = (TerritoryRepository) seventhProvider.get();
                return new AddressModificationController(account, strings, delegate, presenter, fragment, overlay, country, territory);
            }
            default: {
                // Variant 3: secondProvider gives the presenter here, whereas in variant 1 it
                // gives a Router.
                StringProvider strings = (StringProvider) firstProvider.get();
                AccountRepository account = (AccountRepository) fourthProvider.get();
                NotificationSettingsPresenter presenter = (NotificationSettingsPresenter) secondProvider.get();
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) activityProvider.get();
                NavigationDelegate delegate = (NavigationDelegate) thirdProvider.get();
                StorageSubscriptionsRepository storageSub = (StorageSubscriptionsRepository) fifthProvider.get();
                NotificationSpeciesContainerHelper species = (NotificationSpeciesContainerHelper) sixthProvider.get();
                // A new NotificationSettingHelper is created on each call instead of being
                // injected, and it goes eighth to the controller.
                NotificationSettingHelper setting = new NotificationSettingHelper();
                FreeInsidersClubTrialHelper trial = (FreeInsidersClubTrialHelper) seventhProvider.get();
                return new NotificationSettingsController(strings, account, presenter, fragment, delegate, storageSub, species, setting, trial);
            }
        }
    }
}
