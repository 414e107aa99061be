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

/**
 * One get() serves four screens. The constructor called sets variant, and variant alone decides
 * which dependency set is built.
 */
public final class ScreenProvider implements R8.c_2 {
    
    /**
     * Set only by the constructors: 0 group settings, 1 profile menu, 2 address modification, 3
     * notification settings, which get() reaches through default.
     */
    public final int variant;

    public final R8.d_2 activityProvider;
    public final R8.e_2 firstProvider;
    public final R8.e_2 secondProvider;
    public final R8.e_2 thirdProvider;
    public final R8.a_2 fourthProvider;
    public final R8.e_2 fifthProvider;
    public final R8.e_2 sixthProvider;
    public final R8.e_2 seventhProvider;

    /**
     * The overloads differ only in where R8.d_2 and R8.a_2 sit, so the argument order picks the
     * variant. Here provider5 goes to fifthProvider and provider7 to fourthProvider.
     */
    public ScreenProvider(R8.d_2 provider, R8.e_2 provider2, R8.e_2 provider3, R8.e_2 provider4, R8.e_2 provider5, R8.e_2 provider6, R8.a_2 provider7, R8.e_2 provider8) {
        super();
        this.variant = 0;
        this.activityProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.fourthProvider = provider7;
        this.seventhProvider = provider8;
    }

    /**
     * Variant 3: R8.a_2 comes second and R8.d_2 fourth.
     */
    public ScreenProvider(R8.e_2 provider, R8.a_2 provider2, R8.e_2 provider3, R8.d_2 provider4, R8.e_2 provider5, R8.e_2 provider6, R8.e_2 provider7, R8.e_2 provider8) {
        super();
        this.variant = 3;
        this.firstProvider = provider;
        this.fourthProvider = provider2;
        this.secondProvider = provider3;
        this.activityProvider = provider4;
        this.thirdProvider = provider5;
        this.fifthProvider = provider6;
        this.sixthProvider = provider7;
        this.seventhProvider = provider8;
    }

    /**
     * Variant 1: R8.d_2 comes first and R8.a_2 fifth, with every provider in slot order.
     */
    public ScreenProvider(R8.d_2 provider, R8.e_2 provider2, R8.e_2 provider3, R8.e_2 provider4, R8.a_2 provider5, R8.e_2 provider6, R8.e_2 provider7, R8.e_2 provider8) {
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
     * Variant 2: R8.a_2 comes first and R8.d_2 fifth.
     */
    public ScreenProvider(R8.a_2 provider, R8.e_2 provider2, R8.e_2 provider3, R8.e_2 provider4, R8.d_2 provider5, R8.e_2 provider6, R8.e_2 provider7, R8.e_2 provider8) {
        super();
        this.variant = 2;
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
                // The screen object comes from field a of activityProvider, not from a get() call.
                GroupSettingActivity activity = (GroupSettingActivity) activityProvider.a;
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
                ProfileMenuFragment fragment = (ProfileMenuFragment) activityProvider.a;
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
                AccountRepository account = (AccountRepository) fourthProvider.get();
                StringProvider strings = (StringProvider) firstProvider.get();
                NavigationDelegate delegate = (NavigationDelegate) secondProvider.get();
                AddressModificationPresenter presenter = (AddressModificationPresenter) thirdProvider.get();
                ProfileModificationAddressFragment fragment = (ProfileModificationAddressFragment) activityProvider.a;
                LoadingOverlayHelper overlay = (LoadingOverlayHelper) fifthProvider.get();
                CountryRepository country = (CountryRepository) sixthProvider.get();
                TerritoryRepository territory = (TerritoryRepository) seventhProvider.get();
                return new AddressModificationController(account, strings, delegate, presenter, fragment, overlay, country, territory);
            }
            // Only variant 3 reaches this branch, since no constructor sets any other value.
            default: {
                StringProvider strings = (StringProvider) firstProvider.get();
                AccountRepository account = (AccountRepository) fourthProvider.get();
                NotificationSettingsPresenter presenter = (NotificationSettingsPresenter) secondProvider.get();
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) activityProvider.a;
                NavigationDelegate delegate = (NavigationDelegate) thirdProvider.get();
                StorageSubscriptionsRepository storageSub = (StorageSubscriptionsRepository) fifthProvider.get();
                NotificationSpeciesContainerHelper species = (NotificationSpeciesContainerHelper) sixthProvider.get();
                // Built here rather than taken from a provider, so each controller gets its own
                // helper.
                NotificationSettingHelper setting = new NotificationSettingHelper();
                FreeInsidersClubTrialHelper trial = (FreeInsidersClubTrialHelper) seventhProvider.get();
                return new NotificationSettingsController(strings, account, presenter, fragment, delegate, storageSub, species, setting, trial);
            }
        }
    }
}
