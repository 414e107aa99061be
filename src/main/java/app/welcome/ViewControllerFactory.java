/*
 * Dagger provider that, on each get call, reads host and four Provider slots once and constructs a
 * new object of the kind the variant picks. The choices are a welcome server presenter, a
 * group-setting save helper, four map bottom-sheet helpers, a messaging controller, a
 * device-selection controller or a photo-viewer location helper. The three constructors differ in
 * argument order and in how the variant is set: two fix it, and one takes it as a parameter. Every
 * slot result is cast to the type its branch needs, so the wiring code must pass providers in the
 * order that branch reads them.
 */
package app.welcome;

import app.applink.prefs.PreferenceService;
import app.auth2.ApplicationContextProvider;
import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.controller.CameraListRepository;
import app.group.GroupSettingSaveHelper;
import app.group.GroupSettingViewModel;
import app.locale.StringProvider;
import app.map.advanced.EvleRenLineFormDisplayHelper;
import app.map.advanced.EvleRenLineFormHelper;
import app.map.advanced.EvleRenShapeFormDisplayHelper;
import app.map.advanced.EvleRenShapeFormDisplayHelper2;
import app.map.advanced.MapMarkerDisplayHelper;
import app.map.advanced.MapsMarkerEditHelper;
import app.map.advanced.MapsMarkerFormHelper;
import app.map.advanced.MapsShapeCustomLabelHelper;
import app.map.advanced.MarkerBottomSheetHelper;
import app.map.advanced.ShapeFormHelper;
import app.maps.repository.MapGroupRepository;
import app.maps.repository.UserMarkerRepository;
import app.photo.save.PhotoViewerLocationHelper;
import app.api.provider.ServerEndpointService;
import app.base.BaseActivity;
import app.device.repository.DeviceRepository;
import onboarding.PresenterView;
import app.onboarding.selectdevice.SelectDeviceFragmentController;
import app.exitreason.ApplicationNavigationDirector;
import app.notification2.NotificationBuilder;
import notification2.AppLinkMessagingController;
import notification3.NotificationRegistrationService;
import gallery.GalleryNavigationDelegate;

import android.app.Application;

import dalritor.applink.groups.GroupSettingActivity;
import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment;
import dalritor.applink.welcome.WelcomeActivity;

/**
 * One provider class for ten products. The variant chooses the product, and the four Provider2
 * slots carry different dependencies for each variant.
 * Variant 7 (StreamingPresenter over a StreamingHelper) is dropped: another version's code, which
 * nothing constructs, over classes that exist nowhere.
 */
public final class ViewControllerFactory implements dagger.internal.Provider {
    /**
     * Bound instance, cast in each branch to the screen that branch serves, to the Application in
     * variant 6, or to a BaseActivity in the default branch.
     */
    public final dagger.internal.InstanceFactory host;
    /**
     * Supplies the StringProvider for variants 0 to 5, but a PreferenceService in variant 6, a
     * LoadingOverlayHelper in variant 8 and a UserMarkerRepository in the default branch.
     */
    public final dagger.internal.Provider repository;
    public final dagger.internal.Provider settings;
    public final dagger.internal.Provider session;
    public final dagger.internal.Provider store;
    public final int variant;

    /**
     * Fixes variant 9, which has no case in get, so every object built this way takes the default
     * branch and is a PhotoViewerLocationHelper. repository comes before host here, and that
     * branch also reads repository first.
     */
    public ViewControllerFactory(dagger.internal.Provider repository, dagger.internal.InstanceFactory host, dagger.internal.Provider settings, dagger.internal.Provider session, dagger.internal.Provider store) {
        this.variant = 9;
        this.repository = repository;
        this.host = host;
        this.settings = settings;
        this.session = session;
        this.store = store;
    }

    /**
     * Fixed to variant 7, which is dropped (see the class comment).
     */
    public ViewControllerFactory(dagger.internal.Provider repository, dagger.internal.Provider settings, dagger.internal.InstanceFactory host, dagger.internal.Provider session, dagger.internal.Provider store) {
        this.variant = 7;
        this.repository = repository;
        this.settings = settings;
        this.host = host;
        this.session = session;
        this.store = store;
    }

    /**
     * Takes the variant directly. Any value other than 0 through 8 builds a PhotoViewerLocationHelper.
     */
    public ViewControllerFactory(dagger.internal.InstanceFactory host, dagger.internal.Provider repository, dagger.internal.Provider settings, dagger.internal.Provider session, dagger.internal.Provider store, int variant) {
        // Only stores the arguments and accepts any variant value; nothing is resolved until get.
        this.variant = variant;
        this.host = host;
        this.repository = repository;
        this.settings = settings;
        this.session = session;
        this.store = store;
    }

    @Override
    public final Object get() {
        // Each call builds and returns a new instance and keeps none, so two calls yield two
        // distinct objects.
        switch(this.variant) {
            case 0:
                // Variant 0 uses all four slots in field order for the presenter's parameters
                // after the WelcomeActivity, with store supplying the ServerEndpointService.
                WelcomeActivity welcomeActivity = (WelcomeActivity) this.host.get();

                StringProvider stringProvider = (StringProvider) this.repository.get();
                ApplicationNavigationDirector applicationNavigationDirector = (ApplicationNavigationDirector) this.settings.get();
                PreferenceService preferenceService = (PreferenceService) this.session.get();

                ServerEndpointService serverEndpointService = (ServerEndpointService) this.store.get();

                return new WelcomeServerPresenter(welcomeActivity, stringProvider, applicationNavigationDirector,
                        preferenceService, serverEndpointService);
            case 1:
                // Here session and store carry group-setting types rather than the
                // MapMarkerDisplayHelper and PreferenceService they carry in variants 2 to 5.
                GroupSettingActivity groupSettingActivity = (GroupSettingActivity) this.host.get();

                StringProvider stringProvider2 = (StringProvider) this.repository.get();
                LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.settings.get();

                MapGroupRepository mapGroupRepository = (MapGroupRepository) this.session.get();
                GroupSettingViewModel groupSettingViewModel = (GroupSettingViewModel) this.store.get();

                return new GroupSettingSaveHelper(groupSettingActivity, stringProvider2, loadingOverlayHelper, mapGroupRepository,
                        groupSettingViewModel);
            case 2:
                // Variants 2 to 5 share one shape. The EvleRenFragment, the StringProvider, a form
                // helper from settings and the MapMarkerDisplayHelper from session go to the
                // constructor. store's PreferenceService is then assigned through the
                // MarkerBottomSheetHelper type, so each of these branches returns its helper with
                // that field set.
                EvleRenFragment evleRenFragment = (EvleRenFragment) this.host.get();

                StringProvider stringProvider3 = (StringProvider) this.repository.get();
                EvleRenLineFormHelper evleRenLineFormHelper = (EvleRenLineFormHelper) this.settings.get();
                MapMarkerDisplayHelper mapMarkerDisplayHelper = (MapMarkerDisplayHelper) this.session.get();

                MarkerBottomSheetHelper evleRenLineFormDisplayHelper = new EvleRenLineFormDisplayHelper(evleRenFragment, stringProvider3, evleRenLineFormHelper, mapMarkerDisplayHelper);
                // The constructor does not receive the store value; the field holds it only from
                // this point on.
                evleRenLineFormDisplayHelper.preferenceService = (PreferenceService) this.store.get();

                return evleRenLineFormDisplayHelper;
            case 3:
                EvleRenFragment evleRenFragment2 = (EvleRenFragment) this.host.get();

                StringProvider stringProvider4 = (StringProvider) this.repository.get();
                MapsMarkerFormHelper mapsMarkerFormHelper = (MapsMarkerFormHelper) this.settings.get();
                MapMarkerDisplayHelper mapMarkerDisplayHelper2 = (MapMarkerDisplayHelper) this.session.get();

                MarkerBottomSheetHelper mapsMarkerEditHelper = new MapsMarkerEditHelper(evleRenFragment2, stringProvider4, mapsMarkerFormHelper, mapMarkerDisplayHelper2);
                mapsMarkerEditHelper.preferenceService = (PreferenceService) this.store.get();

                return mapsMarkerEditHelper;
            case 4:
                EvleRenFragment evleRenFragment3 = (EvleRenFragment) this.host.get();

                StringProvider stringProvider5 = (StringProvider) this.repository.get();
                MapsShapeCustomLabelHelper mapsShapeCustomLabelHelper = (MapsShapeCustomLabelHelper) this.settings.get();
                MapMarkerDisplayHelper mapMarkerDisplayHelper3 = (MapMarkerDisplayHelper) this.session.get();

                MarkerBottomSheetHelper evleRenShapeFormDisplayHelper2 = new EvleRenShapeFormDisplayHelper2(evleRenFragment3, stringProvider5, mapsShapeCustomLabelHelper, mapMarkerDisplayHelper3);
                evleRenShapeFormDisplayHelper2.preferenceService = (PreferenceService) this.store.get();

                return evleRenShapeFormDisplayHelper2;
            case 5:
                EvleRenFragment evleRenFragment4 = (EvleRenFragment) this.host.get();

                StringProvider stringProvider6 = (StringProvider) this.repository.get();
                ShapeFormHelper shapeFormHelper = (ShapeFormHelper) this.settings.get();
                MapMarkerDisplayHelper mapMarkerDisplayHelper4 = (MapMarkerDisplayHelper) this.session.get();

                MarkerBottomSheetHelper evleRenShapeFormDisplayHelper = new EvleRenShapeFormDisplayHelper(evleRenFragment4, stringProvider6, shapeFormHelper, mapMarkerDisplayHelper4);
                evleRenShapeFormDisplayHelper.preferenceService = (PreferenceService) this.store.get();

                return evleRenShapeFormDisplayHelper;
            case 6:
                // Variant 6 binds the Application instead of a screen, and repository carries a
                // PreferenceService rather than a StringProvider.
                Application application = (Application) this.host.get();

                PreferenceService preferenceService2 = (PreferenceService) this.repository.get();
                NotificationRegistrationService notificationRegistrationService = (NotificationRegistrationService)this.settings.get();
                NotificationBuilder notificationBuilder = (NotificationBuilder) this.session.get();

                AppLinkMessagingController appLinkMessagingController = new AppLinkMessagingController(application, preferenceService2, notificationRegistrationService, notificationBuilder);
                // Set after construction, in the same way as preferenceService in variants 2 to 5.
                appLinkMessagingController.applicationContextProvider = (ApplicationContextProvider) this.store.get();

                return appLinkMessagingController;
            case 8:
                // Variant 8 reads a different mix: repository gives a LoadingOverlayHelper and
                // session the StringProvider, and the controller takes them in that read order.
                SelectDeviceFragment selectDeviceFragment = (SelectDeviceFragment) this.host.get();

                LoadingOverlayHelper loadingOverlayHelper2 = (LoadingOverlayHelper) this.repository.get();
                DeviceRepository deviceRepository = (DeviceRepository)this.settings.get();
                StringProvider stringProvider8 = (StringProvider)this.session.get();

                PresenterView presenterView = (PresenterView)this.store.get();

                return new SelectDeviceFragmentController(selectDeviceFragment, loadingOverlayHelper2, deviceRepository, stringProvider8, presenterView);
            default:
                // Runs for 7, for 9 and for any other value without a case. It reads repository
                // before host, and the helper takes the UserMarkerRepository as its first argument
                // with the BaseActivity second.
                UserMarkerRepository userMarkerRepository2 = (UserMarkerRepository)this.repository.get();
                BaseActivity baseActivity2 = (BaseActivity)this.host.get();

                StringProvider stringProvider9 = (StringProvider)this.settings.get();
                CameraListRepository cameraListRepository2 = (CameraListRepository)this.session.get();

                GalleryNavigationDelegate galleryNavigationDelegate = (GalleryNavigationDelegate)this.store.get();

                return new PhotoViewerLocationHelper(userMarkerRepository2, baseActivity2, stringProvider9, cameraListRepository2, galleryNavigationDelegate);
        }
    }
}
