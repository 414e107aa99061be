/*
 * Dagger factory that builds one of four profile-area objects, with the choice fixed by the
 * constructor that ran. The constructors are told apart by where their InstanceFactory and
 * DelegateFactory arguments sit, and each stores a variant from 0 to 3 and spreads its seven
 * arguments over the slot fields. get() reads the slots in an order set by the variant, casts each
 * value and builds a new object: group member dependencies, a measurement unit save helper, a
 * phone number controller or a notification species helper. Two of the branches also create helper
 * objects directly instead of reading them from providers.
 */
package app.factory2;

import app.account.AccountRepository;
import app.applink.prefs.ImageLoaderHelper;
import app.cameralist.controller.CameraListRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.camerasettings.data.CameraSettingsRepository;
import app.exitreason.ApplicationNavigationDirector;
import app.group.GroupMemberResultHelper;
import app.group.GroupMemberViewModel;
import app.insiders.FreeInsidersClubTrialHelper;
import app.locale.StringProvider;
import app.maps.repository.MapGroupRepository;
import app.profile.base.NavigationDelegate;
import app.profile.helper.ProfilePhoneHelper;
import profile.phonenumber.ProfileModificationPhoneNumberController;
import filters.repository.FiltersRepository;
import notificationsettings2.NotificationSettingHelper;
import notificationsettings2.NotificationSpeciesContainerHelper;
import subscription.storage.StorageSubscriptionsRepository;
import country.CountryRepository;
import applink.AppLinkHelpers;
import profile.measurementunit.ProfileModificationMeasurementUnitSaveHelper;
import profile.phonenumber.ProfileModificationPhoneNumberSaveHelper;

import dalritor.applink.groups.GroupMemberActivity;
import dalritor.applink.notification.settings.NotificationSettingsFragment;
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment;
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment;

public final class ProfileScreenProvider implements dagger.internal.Factory {
    
    /**
     * Each constructor sets 0, 1, 2 or 3, and get() sends 3, like any value other than 0 to 2, to
     * the notification branch.
     */
    public final int variant;

    /**
     * In every branch of get() its value is cast to AccountRepository.
     */
    public final dagger.internal.DelegateFactory firstProvider;
    /**
     * Gives the screen host by variant: the GroupMemberActivity, the measurement unit fragment,
     * the phone number fragment, or the notification settings fragment.
     */
    public final dagger.internal.InstanceFactory activityProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fourthProvider;
    /**
     * There is no fifthProvider field, so sixthProvider and seventhProvider are the last two
     * slots.
     */
    public final dagger.internal.Provider sixthProvider;
    public final dagger.internal.Provider seventhProvider;

    /**
     * Variant 0: dagger.internal.InstanceFactory comes first and dagger.internal.DelegateFactory fifth.
     */
    public ProfileScreenProvider(dagger.internal.InstanceFactory factory, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
        super();
        this.variant = 0;
        this.activityProvider = factory;
        this.secondProvider = provider;
        this.thirdProvider = provider2;
        this.fourthProvider = provider3;
        // The DelegateFactory, fifth in this signature, is stored in firstProvider; the arguments
        // after it fill sixthProvider and seventhProvider.
        this.firstProvider = contextProvider;
        this.sixthProvider = provider4;
        this.seventhProvider = provider5;
    }

    /**
     * Variant 1: dagger.internal.DelegateFactory comes first and dagger.internal.InstanceFactory sixth.
     */
    public ProfileScreenProvider(dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.InstanceFactory factory, dagger.internal.Provider provider5) {
        super();
        this.variant = 1;
        this.firstProvider = contextProvider;
        this.secondProvider = provider;
        this.thirdProvider = provider2;
        this.fourthProvider = provider3;
        this.sixthProvider = provider4;
        // The InstanceFactory, sixth in this list, lands in activityProvider, while the fifth
        // argument goes to sixthProvider.
        this.activityProvider = factory;
        this.seventhProvider = provider5;
    }

    /**
     * Variant 2: dagger.internal.DelegateFactory comes first and dagger.internal.InstanceFactory fifth.
     */
    public ProfileScreenProvider(dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.InstanceFactory factory, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
        super();
        this.variant = 2;
        this.firstProvider = contextProvider;
        this.secondProvider = provider;
        this.thirdProvider = provider2;
        this.fourthProvider = provider3;
        // The fifth argument, the InstanceFactory, goes to activityProvider, and provider4 and
        // provider5 fill sixthProvider and seventhProvider.
        this.activityProvider = factory;
        this.sixthProvider = provider4;
        this.seventhProvider = provider5;
    }

    /**
     * Variant 3: dagger.internal.InstanceFactory comes first and dagger.internal.DelegateFactory second.
     */
    public ProfileScreenProvider(dagger.internal.InstanceFactory factory, dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5) {
        super();
        this.variant = 3;
        // With both factories first, the other five providers fill secondProvider, thirdProvider,
        // fourthProvider, sixthProvider and seventhProvider in that order.
        this.activityProvider = factory;
        this.firstProvider = contextProvider;
        this.secondProvider = provider;
        this.thirdProvider = provider2;
        this.fourthProvider = provider3;
        this.sixthProvider = provider4;
        this.seventhProvider = provider5;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 0: {
                // Variant 0 reads the activity first and the DelegateFactory fifth, which matches
                // the argument positions in its constructor.
                GroupMemberActivity activity = (GroupMemberActivity) activityProvider.get();
                GroupMemberViewModel viewModel = (GroupMemberViewModel) secondProvider.get();
                GroupMemberResultHelper resultHelper = (GroupMemberResultHelper) thirdProvider.get();
                MapGroupRepository repository = (MapGroupRepository) fourthProvider.get();
                AccountRepository account = (AccountRepository) firstProvider.get();
                LoadingOverlayHelper overlay = (LoadingOverlayHelper) sixthProvider.get();
                ApplicationNavigationDirector navigation = (ApplicationNavigationDirector) seventhProvider.get();
                return new GroupMemberDependencies(activity, viewModel, resultHelper, repository, account, overlay, navigation);
            }
            case 1: {
                // Variant 1: secondProvider gives the overlay helper here, while in variant 2 the
                // same slot gives strings.
                AccountRepository account = (AccountRepository) firstProvider.get();
                LoadingOverlayHelper overlay = (LoadingOverlayHelper) secondProvider.get();
                StringProvider strings = (StringProvider) thirdProvider.get();
                CameraListRepository repository = (CameraListRepository) fourthProvider.get();
                CameraSettingsRepository settings = (CameraSettingsRepository) sixthProvider.get();
                // activityProvider is read sixth here and its fragment goes sixth to the save
                // helper.
                ProfileModificationMeasurementUnitFragment fragment = (ProfileModificationMeasurementUnitFragment) activityProvider.get();
                NavigationDelegate delegate = (NavigationDelegate) seventhProvider.get();
                return new ProfileModificationMeasurementUnitSaveHelper(account, overlay, strings, repository, settings, fragment, delegate);
            }
            case 2: {
                AccountRepository account = (AccountRepository) firstProvider.get();
                StringProvider strings = (StringProvider) secondProvider.get();
                NavigationDelegate delegate = (NavigationDelegate) thirdProvider.get();
                ProfileModificationPhoneNumberSaveHelper save = (ProfileModificationPhoneNumberSaveHelper) fourthProvider.get();
                ProfileModificationPhoneNumberFragment fragment = (ProfileModificationPhoneNumberFragment) activityProvider.get();
                LoadingOverlayHelper overlay = (LoadingOverlayHelper) sixthProvider.get();
                // A new ProfilePhoneHelper is created on every call instead of being taken from a
                // provider.
                ProfilePhoneHelper phoneHelper = new ProfilePhoneHelper();
                // A new AppLinkHelpers is built on each call with the fixed argument 3.
                AppLinkHelpers appLinkHelpers = new AppLinkHelpers(3);
                CountryRepository country = (CountryRepository) seventhProvider.get();
                return new ProfileModificationPhoneNumberController(account, strings, delegate, save, fragment, overlay, phoneHelper, appLinkHelpers, country);
            }
            default: {
                // Variant 3 reads the fragment first and builds a new NotificationSettingHelper
                // before reading the other slots.
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) activityProvider.get();
                NotificationSettingHelper settingHelper = new NotificationSettingHelper();
                AccountRepository account = (AccountRepository) firstProvider.get();
                ImageLoaderHelper imageHelper = (ImageLoaderHelper) secondProvider.get();
                StringProvider strings = (StringProvider) thirdProvider.get();
                StorageSubscriptionsRepository storageSub = (StorageSubscriptionsRepository) fourthProvider.get();
                // The last two slots give the filters repository and the trial helper, which go
                // last to the helper.
                FiltersRepository filters = (FiltersRepository) sixthProvider.get();
                FreeInsidersClubTrialHelper trial = (FreeInsidersClubTrialHelper) seventhProvider.get();
                return new NotificationSpeciesContainerHelper(fragment, settingHelper, account, imageHelper, strings, storageSub, filters, trial);
            }
        }
    }
}
