/*
 * Wires members for three fragments, each through its own constructor. Each constructor records
 * the fragment it serves in $$index and builds two cached providers, delegate and mp, from the
 * parent and activity components' providers. unregisterCallbacks later casts the fragment back to
 * the type that index names and assigns objects from those providers to the fragment's fields. The
 * two providers swap roles by fragment: for the message center, delegate yields the view model and
 * mp the DialogController. For the other two fragments, mp yields the view model and delegate the
 * DialogController.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.account.ScreenProvider;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.settings.FragmentProviders;
import app.cameralist.controller.CameraListRepository;
import app.di.ProviderWrapperB;
import app.flow.ZalmeVexManageViewModel;
import app.lines.network.ServiceFactory;
import app.locale.StringProvider;
import app.messagecenter2.MessageCenterViewModel;
import app.provider.ZalmeVexManageViewModelProvider;
import app.scope.EditGuestViewModel;
import app.zalmevex.ZalmeVexRepository;
import app.ui.lambdas.DialogController;
import factories.ProviderFactory;

import dalritor.applink.feature_message_center.MessageCenterFragment;
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment;
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment;

public final class FragmentMembersInjector3 implements ComponentCallbacksRegistrar {
  /**
   * The three constructors set only 0, 1 or 2: 0 for EditGuestFragment, 1 for
   * MessageCenterFragment and 2 for ZalmeVexManageFragment.
   */
  public final int $$index;
  /**
   * Kept so unregisterCallbacks can read providers and call createClientConfig after construction.
   */
  public final AppComponent $$parentComponent;

  /**
   * Both providers are wrapped by DoubleCheck.provider, so the first get builds the object and
   * every later get on this injector returns that same object.
   */
  public final dagger.internal.Provider delegate;

  public final dagger.internal.Provider mp;

  public FragmentMembersInjector3(
      AppComponent parentComponent,
      final HomeActivityInjector activityComponent,
      MessageCenterFragment instance) {
    this.$$index = 1;
    this.$$parentComponent = parentComponent;

    // Wraps the fragment itself as a provider so FragmentProviders can take it as a dependency.
    final dagger.internal.InstanceFactory arg0Factory = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(instance);

    final ProviderWrapperB arg1Factory = parentComponent.timeProvider;

    // Built around timeProvider without DoubleCheck, so this wrapper is not cached here.
    final ProviderFactory arg2Factory = new ProviderFactory(arg1Factory, 3);

    final dagger.internal.Provider arg3Factory = parentComponent.userSettingsProvider;

    final dagger.internal.Provider arg4Factory = parentComponent.tokenProvider;

    final dagger.internal.Provider arg5Factory = activityComponent.referralRepository;

    final dagger.internal.Provider arg6Factory = parentComponent.batteryProvider;

    final dagger.internal.Provider arg7Factory = activityComponent.accountRepository;

    final dagger.internal.Provider arg8Factory = parentComponent.cameraStreamProvider;

    final dagger.internal.Provider arg9Factory = parentComponent.sessionStore;

    // activityComponent.accountRepository fills two of the ten parameter slots, and the fragment
    // holder goes fourth. The order must match FragmentProviders' constructor.
    this.delegate = dagger.internal.DoubleCheck.provider(new FragmentProviders(
         arg3Factory,
         arg4Factory,
         arg5Factory,
         arg0Factory,
         arg6Factory,
         arg7Factory,
         arg8Factory,
         arg2Factory,
         arg7Factory,
         arg9Factory));

    final dagger.internal.Provider arg10Factory = parentComponent.userSettingsProvider;

    // This ServiceFactory with 8 is the object the MessageCenterFragment branch casts to
    // DialogController.
    this.mp = dagger.internal.DoubleCheck.provider(new ServiceFactory(
         arg10Factory,
         8));
  }

  public FragmentMembersInjector3(
      AppComponent parentComponent,
      final HomeActivityInjector activityComponent,
      EditGuestFragment instance) {
    this.$$index = 0;
    this.$$parentComponent = parentComponent;

    final dagger.internal.Provider arg0Factory = parentComponent.userSettingsProvider;

    // Assigned before mp because ScreenProvider below takes delegate. Reading a final field before
    // its assignment would not compile, so this order is required.
    this.delegate = dagger.internal.DoubleCheck.provider(new ServiceFactory(
         arg0Factory,
         8));

    final dagger.internal.InstanceFactory arg1Factory = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(instance);

    final dagger.internal.Provider arg2Factory = parentComponent.snapshotProvider;

    final dagger.internal.Provider arg3Factory = parentComponent.cameraStreamProvider;

    final dagger.internal.Provider arg4Factory = parentComponent.userSettingsProvider;

    final dagger.internal.Provider arg5Factory = activityComponent.accountRepository;

    final dagger.internal.DelegateFactory arg6Factory = parentComponent.routerHolder;

    final dagger.internal.Provider arg7Factory = parentComponent.sessionStore;

    final dagger.internal.Provider arg8Factory = parentComponent.tokenProvider;

    final dagger.internal.Provider arg9Factory = activityComponent.referralRepository;

    final ProviderWrapperB arg10Factory = parentComponent.timeProvider;

    // accountRepository (arg5Factory) is passed twice, and delegate goes in fourth. The view
    // model's factory therefore receives the same cached provider whose object is assigned to the
    // fragment's cameraEvents.
    this.mp = dagger.internal.DoubleCheck.provider(new ScreenProvider(
         arg2Factory,
         arg3Factory,
         arg4Factory,
         delegate,
         arg5Factory,
         arg6Factory,
         arg7Factory,
         arg8Factory,
         arg9Factory,
         arg1Factory,
         arg5Factory,
         arg10Factory));
  }

  public FragmentMembersInjector3(
      AppComponent parentComponent,
      final HomeActivityInjector activityComponent,
      ZalmeVexManageFragment instance) {
    this.$$index = 2;
    this.$$parentComponent = parentComponent;

    final dagger.internal.Provider arg0Factory = parentComponent.userSettingsProvider;

    // As in the EditGuestFragment constructor, delegate must be assigned first because the
    // provider built for mp takes it.
    this.delegate = dagger.internal.DoubleCheck.provider(new ServiceFactory(
         arg0Factory,
         8));

    final dagger.internal.InstanceFactory arg1Factory = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(instance);

    final dagger.internal.Provider arg2Factory = parentComponent.snapshotProvider;

    final dagger.internal.Provider arg3Factory = activityComponent.accountRepository;

    final dagger.internal.Provider arg4Factory = parentComponent.userSettingsProvider;

    final dagger.internal.Provider arg5Factory = parentComponent.tokenProvider;

    final dagger.internal.Provider arg6Factory = activityComponent.referralRepository;

    final dagger.internal.Provider arg7Factory = parentComponent.mapProvider;

    final dagger.internal.DelegateFactory arg8Factory = parentComponent.routerHolder;

    final dagger.internal.Provider arg9Factory = parentComponent.alarmProvider;

    // accountRepository (arg3Factory) fills the second and third slots, and delegate goes fifth.
    // The view model's factory therefore receives the same cached provider whose object lands in
    // zalmeVexEvents.
    this.mp = dagger.internal.DoubleCheck.provider(new ZalmeVexManageViewModelProvider(
         arg2Factory,
         arg3Factory,
         arg3Factory,
         arg4Factory,
         delegate,
         arg5Factory,
         arg6Factory,
         arg1Factory,
         arg7Factory,
         arg8Factory,
         arg9Factory));
  }

  @Override
  public void unregisterCallbacks(ComponentCallbacks componentCallbacks) {
    // The switch relies on $$index matching the argument. Passing a fragment of a different type
    // than the constructor received throws ClassCastException.
    switch ($$index) {
      case 0: {
        EditGuestFragment instance = (EditGuestFragment) componentCallbacks;
        AppComponent parentComponent = $$parentComponent;

        // Each branch first calls get on userSettingsProvider and casts the result to
        // StringProvider. A provider yielding another type fails here, before any field is
        // assigned.
        final StringProvider arg11Injection = (StringProvider) parentComponent.userSettingsProvider.get();

        instance.editGuestViewModel = (EditGuestViewModel) mp.get();

        instance.zalmeVexRepository = (ZalmeVexRepository) parentComponent.snapshotProvider.get();

        instance.cameraEvents = (DialogController) delegate.get();

        // guestRepository comes from a method call on the parent component rather than from a
        // provider field, so that method runs again on every call to unregisterCallbacks.
        instance.guestRepository = parentComponent.createClientConfig();

        return;
      }
      case 1: {
        MessageCenterFragment instance = (MessageCenterFragment) componentCallbacks;
        AppComponent parentComponent = $$parentComponent;

        final StringProvider arg11Injection = (StringProvider) parentComponent.userSettingsProvider.get();

        instance.messageCenterViewModel = (MessageCenterViewModel) delegate.get();

        // In this branch mp holds the ServiceFactory object, so it is cast to DialogController,
        // the reverse of the other two branches.
        final DialogController arg12Injection_0 = (DialogController) mp.get();

        final CameraListRepository arg12Injection_1 = (CameraListRepository) parentComponent.cameraStreamProvider.get();

        return;
      }
      // Reached for index 2, the only other value the constructors set.
      default: {
        ZalmeVexManageFragment instance = (ZalmeVexManageFragment) componentCallbacks;

        final StringProvider arg11Injection = (StringProvider) $$parentComponent.userSettingsProvider.get();

        instance.zalmeVexManageViewModel = (ZalmeVexManageViewModel) mp.get();

        instance.zalmeVexEvents = (DialogController) delegate.get();

        return;
      }
    }
  }
}
