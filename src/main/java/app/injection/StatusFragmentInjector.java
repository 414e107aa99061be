/*
 * Builds, for each fragment, the dependency graph of either the camera status screen (kind 0) or
 * the level 2 plan screen (kind 1), and fills the fragment on inject. Each constructor combines
 * app-wide providers with repositories already held by a HomeActivityInjector, so that injector's
 * fields must be set before this one is constructed. The root provider is memoized with
 * DoubleCheck, so the controller or presenter graph is built on the first get in inject and reused
 * after that.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.cameralist.controller2.CameraStatusFragmentController;
import app.cameralist.controller2.CameraStatusControllerProvider;
import app.locale.StringProvider;
import app.onboarding.createaccount.CreateAccountProvider;
import app.dranenex.level2.DraneNexLevel2Presenter;
import app.weather.ViewModelFactory;
import app.zalmevex.ZalmeVexRepository;
import connectivity.ServiceFactory;

import dalritor.applink.cameralist.status.CameraStatusFragment;
import dalritor.applink.dranenex.level2.DraneNexLevel2Fragment;

/** Injects the camera status screen or the level 2 transmission plan screen; {@code kind} selects which. */
public final class StatusFragmentInjector
        implements app.callbacks2.ComponentCallbacksRegistrar
{
    /**
     * Only ever 0 or 1, set by the matching constructor, so inject's default branch handles only
     * the plan fragment.
     */
    public final int kind;
    public final AppComponent component;
    public final dagger.internal.InstanceFactory fragmentHandle;
    /**
     * Root of this fragment's graph: the camera status controller for kind 0, the plan presenter
     * for kind 1.
     */
    public final dagger.internal.Provider injectorProvider;

    public StatusFragmentInjector(AppComponent appcomponent, HomeActivityInjector homeactivityinjector, CameraStatusFragment camerastatusfragment)
    {
        kind = 0;
        component = appcomponent;
        fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(camerastatusfragment);
        dagger.internal.Provider settingsProvider = appcomponent.userSettingsProvider;
        // accountRepository and inviteProvider reach the controller twice, once directly and once
        // through the memoized ServiceFactory.
        injectorProvider = dagger.internal.DoubleCheck.provider(new CameraStatusControllerProvider(fragmentHandle, settingsProvider, homeactivityinjector.preferenceStore, appcomponent.shareProvider, appcomponent.timeProvider, appcomponent.routerHolder, homeactivityinjector.mapRepository, homeactivityinjector.streamingSource, dagger.internal.DoubleCheck.provider(new ServiceFactory(settingsProvider, appcomponent.inviteProvider, homeactivityinjector.accountRepository, 3)), appcomponent.cameraStreamProvider, homeactivityinjector.messageCenterFactory, appcomponent.inviteProvider, appcomponent.notifyProvider, homeactivityinjector.accountRepository, appcomponent.snapshotProvider, homeactivityinjector.deferredRepositories, homeactivityinjector.forecastRepository, appcomponent.accountProvider));
    }

    public StatusFragmentInjector(AppComponent appcomponent, HomeActivityInjector homeactivityinjector, DraneNexLevel2Fragment transmissionplanlevel2fragment)
    {
        kind = 1;
        component = appcomponent;
        fragmentHandle = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(transmissionplanlevel2fragment);
        // Here the ServiceFactory and ServiceProvider are constructed directly as arguments. On
        // the kind 0 path the ServiceFactory is first passed through dagger.internal.DoubleCheck.b.
        injectorProvider = dagger.internal.DoubleCheck.provider(new CreateAccountProvider(homeactivityinjector.applicationContext, fragmentHandle, dagger.internal.DoubleCheck.provider(new ViewModelFactory(appcomponent.sessionStore, appcomponent.routerHolder, new ServiceFactory(homeactivityinjector.accountRepository, appcomponent.notificationProvider, appcomponent.userSettingsProvider, 7), appcomponent.timeProvider, appcomponent.idGenerator, appcomponent.mapProvider, appcomponent.userSettingsProvider, new app.di.ServiceProvider(appcomponent.notificationProvider, appcomponent.accountProvider, appcomponent.gsonProvider, 11))), homeactivityinjector.accountRepository, appcomponent.cameraStreamProvider, homeactivityinjector.preferenceStore, appcomponent.pushProvider, appcomponent.userSettingsProvider, appcomponent.tokenProvider, 1));
    }

    @Override
    public final void inject(ComponentCallbacks fragment)
    {
        // A fragment that does not match the constructor's kind fails here with
        // ClassCastException.
        switch(kind)
        {
        case 0:
            CameraStatusFragment camerastatusfragment = (CameraStatusFragment)fragment;
            // This get builds the status controller graph on first use, before the fragment's
            // string and snapshot fields are set.
            CameraStatusFragmentController camerastatuscontroller = (CameraStatusFragmentController)injectorProvider.get();
            camerastatusfragment.getClass();
            camerastatusfragment.stringProvider = (StringProvider)component.userSettingsProvider.get();
            // The repository comes straight from snapshotProvider, outside the memoized controller
            // graph.
            camerastatusfragment.zalmeVexRepository = (ZalmeVexRepository)component.snapshotProvider.get();
            break;

        default:
            DraneNexLevel2Fragment transmissionplanlevel2fragment = (DraneNexLevel2Fragment)fragment;
            DraneNexLevel2Presenter presenter = (DraneNexLevel2Presenter)injectorProvider.get();
            transmissionplanlevel2fragment.getClass();
            // The plan fragment's injector field receives the StringProvider from
            // userSettingsProvider, the same source the status screen uses for its stringProvider.
            transmissionplanlevel2fragment.injector = (StringProvider)component.userSettingsProvider.get();
            break;
        }
    }
}
