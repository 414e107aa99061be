package app.messaging.client;

import android.content.ComponentCallbacks;

import app.account.AccountRepository;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.cameralist.controller.CameraListRepository;
import app.deleteaccount.DeleteAccountRepository;
import app.deleteaccount.ProfileNavigationController;
import app.injection.AppComponent;
import app.injection.HomeActivityInjector;
import app.locale.StringProvider;
import app.profile.base.NavigationDelegate;

import dalritor.applink.profile.deleteaccount.DeleteAccountFragment;
import dalritor.applink.streaming.StreamingPlayerFragment;

import home.HomeActivityDirector;

import streaming.CameraStreamingRepository;
import streaming.StreamingViewModel;

/**
 * An injector of the home screen's fragments that take only the application's and the home screen's
 * bindings: the delete-account screen (FragmentFactory2 case 12; its navigation over the home director and
 * its repository over the account) and, with kind 8, the live stream player (FragmentInjectorFactory case
 * 15; its view model over the stream and camera list repositories, strings, the home director, the camera
 * list).
 */
public final class GroupMemberListResult implements ComponentCallbacksRegistrar {
    /** 8: the live stream player; any other value: the delete-account screen. */
    public final int kind;
    public final AppComponent appComponent;
    public final HomeActivityInjector activityComponent;

    public GroupMemberListResult(AppComponent appComponent, HomeActivityInjector activityComponent) {
        this(0, appComponent, activityComponent);
    }

    public GroupMemberListResult(int kind, AppComponent appComponent, HomeActivityInjector activityComponent) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        AppComponent app = appComponent;
        HomeActivityInjector home = activityComponent;
        if (kind == 8) {
            StreamingPlayerFragment fragment = (StreamingPlayerFragment) instance;
            CameraListRepository cameras = (CameraListRepository) app.cameraStreamProvider.get();
            fragment.streamingViewModel = new StreamingViewModel((CameraStreamingRepository) app.surveyProvider.get(), cameras);
            fragment.viewModelFactory = (StringProvider) app.stringProviderProvider.get();
            fragment.navigationController = (HomeActivityDirector) home.accountRepository.get();
            fragment.cameraRepository = cameras;
            return;
        }
        DeleteAccountFragment fragment = (DeleteAccountFragment) instance;
        fragment.deleteAccountFragmentController = new ProfileNavigationController((NavigationDelegate) home.accountRepository.get());
        fragment.deleteAccountRepository = new DeleteAccountRepository((AccountRepository) app.routerHolder.get());
    }
}
