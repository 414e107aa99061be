/*
 * Assembles the guests screen's view model from eleven bound providers and the application's IO
 * dispatcher. The constructor only stores the providers, and nothing is resolved until get().
 * get() asks each provider for its value in turn, casts it to the view model's parameter type, and
 * passes the dispatcher in sixth place, between the dialog controller and the connectivity state.
 * The factory itself keeps no state that changes between calls.
 */
package app.provider;

import app.account.AccountRepository;
import app.camera.banner.ConnectionBannerPresenter;
import app.di.providers.AppProviderFactory;
import app.flow.ZalmeVexManageViewModel;
import app.insiders.FreeInsidersClubTrialHelper;
import app.locale.StringProvider;
import app.navigation.ZalmeVexNavigationDelegate;
import app.profile.base.NavigationDelegate;
import app.ui.lambdas.DialogController;
import app.zalmevex.ZalmeVexRepository;

import connectivity.ConnectivityState;

import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment;

import subscription.storage.StorageSubscriptionsRepository;

/**
 * Builds the guests screen's view model (ZalmeVexManageViewModel) for FragmentMembersInjector3, from the
 * providers it hands over in the view model's own parameter order; the IO dispatcher is the application's.
 * A new view model on every get().
 */
public final class ZalmeVexManageViewModelProvider implements dagger.internal.Factory {
  public final dagger.internal.Provider repositoryProvider;
  public final dagger.internal.Provider profileNavigationProvider;
  public final dagger.internal.Provider guestNavigationProvider;
  public final dagger.internal.Provider stringProviderProvider;
  public final dagger.internal.Provider dialogProvider;
  public final dagger.internal.Provider connectivityProvider;
  public final dagger.internal.Provider bannerProvider;
  /**
   * The only field typed as an InstanceFactory: it hands out the fragment instance it was built
   * with rather than creating a value.
   */
  public final dagger.internal.InstanceFactory fragmentProvider;
  public final dagger.internal.Provider storageSubscriptionsProvider;
  public final dagger.internal.Provider accountProvider;
  public final dagger.internal.Provider trialHelperProvider;

  /**
   * Parameters follow the view model's argument order with the dispatcher left out, so a new view
   * model dependency has to be added here, to the fields and to get(), all at the same position.
   */
  public ZalmeVexManageViewModelProvider(dagger.internal.Provider repositoryProvider, dagger.internal.Provider profileNavigationProvider,
      dagger.internal.Provider guestNavigationProvider, dagger.internal.Provider stringProviderProvider, dagger.internal.Provider dialogProvider,
      dagger.internal.Provider connectivityProvider, dagger.internal.Provider bannerProvider, dagger.internal.InstanceFactory fragmentProvider,
      dagger.internal.Provider storageSubscriptionsProvider, dagger.internal.Provider accountProvider, dagger.internal.Provider trialHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileNavigationProvider = profileNavigationProvider;
    this.guestNavigationProvider = guestNavigationProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.dialogProvider = dialogProvider;
    this.connectivityProvider = connectivityProvider;
    this.bannerProvider = bannerProvider;
    this.fragmentProvider = fragmentProvider;
    this.storageSubscriptionsProvider = storageSubscriptionsProvider;
    this.accountProvider = accountProvider;
    this.trialHelperProvider = trialHelperProvider;
  }

  @Override
  public final Object get() {
    // Each provider's get() runs once per call, in argument order; a binding whose value is not of
    // the cast type throws ClassCastException before the view model is built.
    return new ZalmeVexManageViewModel(
        (ZalmeVexRepository) repositoryProvider.get(),
        (NavigationDelegate) profileNavigationProvider.get(),
        (ZalmeVexNavigationDelegate) guestNavigationProvider.get(),
        (StringProvider) stringProviderProvider.get(),
        (DialogController) dialogProvider.get(),
        AppProviderFactory.ioDispatcher(),
        (ConnectivityState) connectivityProvider.get(),
        (ConnectionBannerPresenter) bannerProvider.get(),
        (ZalmeVexManageFragment) fragmentProvider.get(),
        (StorageSubscriptionsRepository) storageSubscriptionsProvider.get(),
        (AccountRepository) accountProvider.get(),
        (FreeInsidersClubTrialHelper) trialHelperProvider.get());
  }
}
