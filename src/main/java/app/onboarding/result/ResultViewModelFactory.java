/*
 * Serves two unrelated screens with one class. The public constructor chosen fixes the migration
 * flag and decides what each of the six positional providers holds, and get() casts them back to
 * match. For example, second is the director on the registration path but the account repository
 * on the migration path. Nothing is resolved until get() runs.
 */
package app.onboarding.result;

import app.account.AccountRepository;
import app.actions.LandeNexRepository;
import app.api.provider.ServerEndpointService;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.locale.StringProvider;
import app.navigation.NavigationCallback;
import app.onboarding.outcome.DeviceRegistrationOutcomeController;
import app.onboarding.outcome.MigrationErrorPresenter;
import app.outcome.OutcomeUseCase;
import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment;
import onboarding.PresenterView;
import subscription.storage.StorageSubscriptionsRepository;

/**
 * Builds the controller of one of the onboarding's two last screens from the fragment and six
 * bindings; the constructor called says which: the registration outcome's
 * DeviceRegistrationOutcomeController, or the migration error's MigrationErrorPresenter. Each get()
 * builds a new one.
 */
public final class ResultViewModelFactory implements dagger.internal.Factory<Object> {
    /**
     * It is set only through the private constructor and picks the branch in get(), which decides
     * how first to sixth are read.
     */
    public final boolean migration;
    public final dagger.internal.InstanceFactory fragment;
    /**
     * These are generic slots whose meaning depends on migration; the public constructors'
     * parameter names give each case.
     */
    public final dagger.internal.Provider first;
    public final dagger.internal.Provider second;
    public final dagger.internal.Provider third;
    public final dagger.internal.Provider fourth;
    public final dagger.internal.Provider fifth;
    public final dagger.internal.Provider sixth;

    /** The registration outcome: strings, director, plans' repository, flags, storage plans, plan dialog. */
    public ResultViewModelFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings,
            dagger.internal.Provider presenterView, dagger.internal.Provider planRepository, dagger.internal.Provider launchDarkly,
            dagger.internal.Provider subscriptions, dagger.internal.InstanceFactory outcome) {
        // The plan dialog source is an instance factory stored in the sixth slot, and get() reads
        // only its dialogFactory field.
        this(false, fragment, strings, presenterView, planRepository, launchDarkly, subscriptions, outcome);
    }

    /** The migration error: strings, account, server address, preferences, director, external browser. */
    public ResultViewModelFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings,
            dagger.internal.DelegateFactory accountRepository, dagger.internal.Provider serverEndpoint,
            dagger.internal.Provider preferences, dagger.internal.Provider presenterView, dagger.internal.Provider browser) {
        // The account arrives as a DelegateFactory and is stored in the second slot.
        this(true, fragment, strings, accountRepository, serverEndpoint, preferences, presenterView, browser);
    }

    /**
     * It is private, so the flag can only be set together with a matching argument layout.
     */
    private ResultViewModelFactory(boolean migration, dagger.internal.InstanceFactory fragment, dagger.internal.Provider first,
            dagger.internal.Provider second, dagger.internal.Provider third, dagger.internal.Provider fourth,
            dagger.internal.Provider fifth, dagger.internal.Provider sixth) {
        this.migration = migration;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public Object get() {
        // On the migration path the fragment is cast to the migration error fragment, so the
        // factory must have been made by the matching constructor.
        if (migration) {
            return new MigrationErrorPresenter(
                    (JtMigrationInErrorAndApocalypseReachedFragment) fragment.get(),
                    (StringProvider) first.get(),
                    (AccountRepository) second.get(),
                    (ServerEndpointService) third.get(),
                    (PreferenceService) fourth.get(),
                    (PresenterView) fifth.get(),
                    (NavigationCallback) sixth.get());
        }
        // On the registration path the sixth value is cast to OutcomeUseCase and only its
        // dialogFactory is passed on, so a null from that provider throws here.
        return new DeviceRegistrationOutcomeController(
                (DeviceRegistrationOutcomeFragment) fragment.get(),
                (StringProvider) first.get(),
                (PresenterView) second.get(),
                (LandeNexRepository) third.get(),
                (LaunchDarklyServiceImpl) fourth.get(),
                (StorageSubscriptionsRepository) fifth.get(),
                ((OutcomeUseCase) sixth.get()).dialogFactory);
    }
}
