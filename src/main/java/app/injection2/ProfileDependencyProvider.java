/*
 * Builds one of ten objects for Dagger, picked by index. A constructor sets four provider fields.
 * get() switches on index, asks each needed provider for a value, casts it and passes it on, and
 * creates a ProfilePhoneHelper directly for indexes 5 and 8. The meaning of secondProvider and
 * thirdProvider shifts between indexes, so an index only works with the providers wired for it.
 * Several results are types that FragmentDependencyProvider takes as inputs, such as the address
 * presenter, the territory helper and the name and password save helpers.
 */
package app.injection2;

import dagger.internal.Factory;
import app.account.AccountRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.choreo.Level2FragmentChoreographer;
import app.choreo.RootFragmentChoreographer;
import app.exitreason.ApplicationNavigationDirector;
import app.home.SaveHeaderBehavior;
import app.home.choreographer.FragmentRouter;
import app.locale.StringProvider;
import app.profile.base.NavigationDelegate;
import app.profile.generalinfo.ProfileAddressTerritoryHelper;
import app.profile.generalinfo.ProfileGeneralInfoPresenter;
import app.profile.generalinfo.ProfileModificationController;
import app.profile.helper.ProfilePhoneHelper;
import app.profile.name.ProfileNameSaveHelper;
import app.profile.password.ProfileModificationPasswordSaveHelper;
import profile.phonenumber.ProfileModificationPhoneNumberSaveHelper;
import territory2.TerritoryRepository;
import onboarding.OnboardingDirector;

import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.onboarding.OnboardingActivity;
import dalritor.applink.profile.address.ProfileModificationAddressFragment;
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment;
import dalritor.applink.profile.name.ProfileModificationNameFragment;
import dalritor.applink.profile.password.ProfileModificationPasswordFragment;
import dalritor.applink.profile.phonenumber.ProfileModificationPhoneNumberFragment;

public final class ProfileDependencyProvider implements dagger.internal.Provider {

    // Selects which dependency get() builds.
    public final int index;

    /**
     * This is the only Factory-typed field, and it supplies the AccountRepository in every branch.
     * Its type position, together with the InstanceFactory's, is what separates the constructor
     * overloads.
     */
    public final Factory firstProvider;

    /**
     * Holds one fixed instance: a profile fragment for most indexes, a HomeActivity for 2 and 3
     * and an OnboardingActivity for the default branch.
     */
    public final dagger.internal.InstanceFactory fragmentProvider;

    /**
     * Yields a LoadingOverlayHelper for 0 and 5 to 8, a controller, choreographer or presenter for
     * 1 to 4, and an ApplicationNavigationDirector otherwise.
     */
    public final dagger.internal.Provider secondProvider;

    /**
     * Mostly yields a NavigationDelegate, but a TerritoryRepository for 1 and 4, a StringProvider
     * for 2 and 3 and a LoadingOverlayHelper in the default branch.
     */
    public final dagger.internal.Provider thirdProvider;


    /**
     * The four constructors that take an index differ only in the order of parameter types. Two
     * dagger.internal.Provider arguments can be swapped without a compile error, which would make get()
     * cast the wrong value.
     */
    public ProfileDependencyProvider(Factory firstProvider,
                                     dagger.internal.InstanceFactory fragmentProvider,
                                     dagger.internal.Provider secondProvider,
                                     dagger.internal.Provider thirdProvider,
                                     int index) {
        // Stores each argument as given with no checks. Every case calls all four providers, so a
        // null provider fails at the first get() call.
        this.index = index;
        this.firstProvider = firstProvider;
        this.fragmentProvider = fragmentProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Has the same fields as the previous constructor. Only the slot of the InstanceFactory moves,
     * here to second place.
     */
    public ProfileDependencyProvider(Factory firstProvider,
                                     dagger.internal.Provider secondProvider,
                                     dagger.internal.InstanceFactory fragmentProvider,
                                     dagger.internal.Provider thirdProvider,
                                     int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fragmentProvider = fragmentProvider;
        this.thirdProvider = thirdProvider;
    }

    public ProfileDependencyProvider(Factory firstProvider,
                                     dagger.internal.Provider secondProvider,
                                     dagger.internal.Provider thirdProvider,
                                     dagger.internal.InstanceFactory fragmentProvider,
                                     int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public ProfileDependencyProvider(dagger.internal.InstanceFactory fragmentProvider,
                                     dagger.internal.Provider secondProvider,
                                     dagger.internal.Provider thirdProvider,
                                     Factory firstProvider,
                                     int index) {
        this.index = index;
        this.fragmentProvider = fragmentProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.firstProvider = firstProvider;
    }

    /**
     * Fixes index at 9, which no case names, so get() reaches the default branch and builds an
     * OnboardingDirector. The InstanceFactory must hold an OnboardingActivity and thirdProvider a
     * LoadingOverlayHelper.
     */
    public ProfileDependencyProvider(dagger.internal.InstanceFactory fragmentProvider,
                                     dagger.internal.Provider secondProvider,
                                     Factory firstProvider,
                                     dagger.internal.Provider thirdProvider) {
        this.index = 9;
        this.fragmentProvider = fragmentProvider;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Fixes index at 7 and builds a ProfileModificationPasswordSaveHelper. It is told apart from
     * the previous constructor only by where the Factory sits.
     */
    public ProfileDependencyProvider(dagger.internal.InstanceFactory fragmentProvider,
                                     Factory firstProvider,
                                     dagger.internal.Provider secondProvider,
                                     dagger.internal.Provider thirdProvider) {
        this.index = 7;
        this.fragmentProvider = fragmentProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Each case fetches its inputs in the order its constructor takes them. A provider of the
        // wrong type fails here with ClassCastException, and indexes outside 0 to 8 take the
        // default branch.
        switch (this.index) {
            case 0:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.secondProvider.get();
                    ProfileModificationAddressFragment fragment = (ProfileModificationAddressFragment) this.fragmentProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    return new AddressModificationPresenter(accountRepository, loadingOverlayHelper, fragment, navigationDelegate);
                }
            case 1:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    ProfileModificationAddressFragment fragment = (ProfileModificationAddressFragment) this.fragmentProvider.get();
                    // Index 1 takes an AddressModificationController, whose loaded flag
                    // ErrorStateCollector reads and sets. The presenter built here is the type
                    // that FragmentDependencyProvider's index 0 reads from its fourthProvider.
                    AddressModificationController controller = (AddressModificationController) this.secondProvider.get();
                    TerritoryRepository territoryRepository = (TerritoryRepository) this.thirdProvider.get();
                    return new ProfileModificationAddressPresenter(accountRepository, fragment, controller, territoryRepository);
                }
            // Indexes 2 and 3 take the same argument shape and differ only in the choreographer
            // type cast from secondProvider and in the object built. Swapping their providers
            // compiles but fails at that cast.
            case 2:
                {
                    HomeActivity activity = (HomeActivity) this.fragmentProvider.get();
                    Level2FragmentChoreographer choreographer = (Level2FragmentChoreographer) this.secondProvider.get();
                    StringProvider stringProvider = (StringProvider) this.thirdProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    return new FragmentRouter(activity, choreographer, stringProvider, accountRepository);
                }
            case 3:
                {
                    HomeActivity activity = (HomeActivity) this.fragmentProvider.get();
                    RootFragmentChoreographer choreographer = (RootFragmentChoreographer) this.secondProvider.get();
                    StringProvider stringProvider = (StringProvider) this.thirdProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    return new SaveHeaderBehavior(activity, choreographer, stringProvider, accountRepository);
                }
            case 4:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    ProfileGeneralInformationsFragment fragment = (ProfileGeneralInformationsFragment) this.fragmentProvider.get();
                    ProfileGeneralInfoPresenter presenter = (ProfileGeneralInfoPresenter) this.secondProvider.get();
                    TerritoryRepository territoryRepository = (TerritoryRepository) this.thirdProvider.get();
                    // This is the type that FragmentDependencyProvider's index 2 receives from its
                    // fourthProvider.
                    return new ProfileAddressTerritoryHelper(accountRepository, fragment, presenter, territoryRepository);
                }
            case 5:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    ProfileGeneralInformationsFragment fragment = (ProfileGeneralInformationsFragment) this.fragmentProvider.get();
                    // A fresh ProfilePhoneHelper is created on every get() instead of coming from
                    // a provider. Index 8 does the same, so objects built here never share one
                    // through this class.
                    ProfilePhoneHelper phoneHelper = new ProfilePhoneHelper();
                    return new ProfileModificationController(accountRepository, loadingOverlayHelper, navigationDelegate, fragment, phoneHelper);
                }
            case 6:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    ProfileModificationNameFragment fragment = (ProfileModificationNameFragment) this.fragmentProvider.get();
                    // ProfileNameSaveHelper is the save-helper type that
                    // FragmentDependencyProvider's index 5 takes from its fourthProvider. Index 7
                    // here plays the same role for its index 6.
                    return new ProfileNameSaveHelper(accountRepository, loadingOverlayHelper, navigationDelegate, fragment);
                }
            case 7:
                {
                    ProfileModificationPasswordFragment fragment = (ProfileModificationPasswordFragment) this.fragmentProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    // Of the three save helpers built here, this is the only one whose constructor
                    // takes the fragment first.
                    return new ProfileModificationPasswordSaveHelper(fragment, accountRepository, loadingOverlayHelper, navigationDelegate);
                }
            case 8:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.secondProvider.get();
                    ProfileModificationPhoneNumberFragment fragment = (ProfileModificationPhoneNumberFragment) this.fragmentProvider.get();
                    ProfilePhoneHelper phoneHelper = new ProfilePhoneHelper();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    return new ProfileModificationPhoneNumberSaveHelper(accountRepository, loadingOverlayHelper, fragment, phoneHelper, navigationDelegate);
                }
            default:
                {
                    OnboardingActivity activity = (OnboardingActivity) this.fragmentProvider.get();
                    ApplicationNavigationDirector navigationDirector = (ApplicationNavigationDirector) this.secondProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.thirdProvider.get();
                    // In this branch alone, the LoadingOverlayHelper comes from thirdProvider
                    // instead of secondProvider.
                    return new OnboardingDirector(activity, navigationDirector, accountRepository, loadingOverlayHelper);
                }
        }
    }
}
