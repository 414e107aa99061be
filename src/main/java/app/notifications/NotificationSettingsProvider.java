package app.notifications;

import app.account.AccountRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.profile.base.NavigationDelegate;
import dalritor.applink.notification.settings.NotificationSettingsFragment;
import notificationsettings2.NotificationSettingHelper;
import notificationsettings2.NotificationSettingsPresenter;
import notificationsettings2.NotificationSpeciesContainerHelper;
import subscription.storage.StorageSubscriptionsRepository;

/**
 * Builds the notification settings screen's presenter (FragmentFactory2 case 25) from the account, the
 * loading overlay, the navigation, the fragment, the species list's helper and the storage plans, in the
 * order the caller gives them; the setting helper is made for each presenter. Each get() builds a new one.
 */
public final class NotificationSettingsProvider implements dagger.internal.Factory<Object> {
    public final dagger.internal.Provider account;
    public final dagger.internal.Provider loadingOverlay;
    public final dagger.internal.Provider navigation;
    public final dagger.internal.InstanceFactory fragment;
    public final dagger.internal.Provider species;
    public final dagger.internal.Provider storagePlans;

    public NotificationSettingsProvider(dagger.internal.Provider account, dagger.internal.Provider loadingOverlay,
            dagger.internal.Provider navigation, dagger.internal.InstanceFactory fragment, dagger.internal.Provider species,
            dagger.internal.Provider storagePlans) {
        this.account = account;
        this.loadingOverlay = loadingOverlay;
        this.navigation = navigation;
        this.fragment = fragment;
        this.species = species;
        this.storagePlans = storagePlans;
    }

    @Override
    public Object get() {
        return new NotificationSettingsPresenter((AccountRepository) account.get(), (LoadingOverlayHelper) loadingOverlay.get(),
                (NavigationDelegate) navigation.get(), new NotificationSettingHelper(),
                (NotificationSettingsFragment) fragment.get(), (NotificationSpeciesContainerHelper) species.get(),
                (StorageSubscriptionsRepository) storagePlans.get());
    }
}
