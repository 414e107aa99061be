/*
 * Dagger factory whose get() builds one of eleven objects, chosen by caseIndex. Each object is
 * made from the instance held in owner (an activity or fragment) plus the values of three
 * providers, f1, f2 and f3. The meaning of the three providers depends entirely on the case,
 * because each case casts them to fixed types. The caller must pair each caseIndex with an owner
 * and providers of matching types.
 */
package admin;

import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.camera.banner.LoadingOverlayHelper;
import app.choreo.RootFragmentChoreographer;
import app.factory2.CreateGroupDependencies;
import app.group.CreateGroupResultHandler;
import app.group.GroupCreateViewModel;
import app.group.GroupMemberResultHelper;
import app.home.LogoAndSecondaryBehavior;
import app.injection3.SpyLogger;
import app.location.UserLocationHelper;
import app.locale.StringProvider;
import app.map.advanced.EvleRenController;
import app.map.advanced.EvleRenViewHelper;
import app.map.advanced.MapMarkerDisplayHelper;
import app.map.advanced.MarkerBottomSheetHelper;
import app.map.advanced.MarkerCreationHelper;
import app.maps.repository.MapGroupRepository;
import app.maps.restore.MapsRestoreHelper;
import app.permission.camera.PermissionController;
import app.permission.camera.ScanFlashController;
import app.rating.RatingGalleryMonitor;
import app.schedulers.SchedulerHolder;
import app.weather3.AdvancedWeatherObserver;
import app.weather3.WeatherObserver;
import app.weather3.WeatherRepository;
import clock.TimeProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import connectivity.ConnectivityState;
import gallery.GalleryRepository;
import dagger.internal.Factory;
import androidx.activity.result.ActivityResultRegistry;

import dalritor.applink.app.admin.AdminActivity;
import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.groups.CreateGroupActivity;
import dalritor.applink.groups.GroupMemberActivity;
import dalritor.applink.maps.mapbox.EvleRenFragment;
import dalritor.applink.scan.ScanFragment;
import dalritor.applink.weather.AdvancedWeatherFragment;
import dalritor.applink.weather.WeatherFragment;

public final class ProviderFactory implements Factory {



    /**
     * Selects the product of get(): 0 to 9 are the listed cases, and any other value falls to the
     * default weather observer.
     */
    public final int caseIndex;
    /**
     * Holds the host activity or fragment, which each case casts to its own type; an owner of the
     * wrong type for the chosen case fails with ClassCastException.
     */
    public final dagger.internal.InstanceFactory owner;

    /**
     * First dependency source; depending on the case it yields a time provider, view model, string
     * provider, choreographer, location helper, marker display helper, preferences or result
     * registry.
     */
    public final dagger.internal.Provider f1;

    /**
     * Second dependency source; cases 4 and 8 wrap it in a Lazy instead of reading it directly.
     */
    public final dagger.internal.Provider f2;

    /**
     * Third dependency source; case 6 assigns its value to a field after construction rather than
     * passing it to the constructor.
     */
    public final dagger.internal.Provider f3;

    /**
     * Stores the same fields as the other constructor; only the parameter order differs, with a
     * provider before the instance holder.
     */
    public ProviderFactory(dagger.internal.Provider provider2, dagger.internal.InstanceFactory instanceHolder, dagger.internal.Provider provider3, dagger.internal.Provider provider4, int i) {
        this.caseIndex = i;
        this.f1 = provider2;
        this.owner = instanceHolder;
        this.f2 = provider3;
        this.f3 = provider4;
    }

    /**
     * Takes the instance holder first, then the three providers in f1, f2, f3 order, and the case
     * number last.
     */
    public ProviderFactory(dagger.internal.InstanceFactory instanceHolder, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, int i) {
        this.caseIndex = i;
        this.owner = instanceHolder;
        this.f1 = provider2;
        this.f2 = provider3;
        this.f3 = provider4;
    }

    // Each case builds one object from the held instance and the three providers.
    @Override
    public final Object get() {
        // Every call constructs a fresh object; this class caches nothing, so any reuse has to
        // come from whatever wraps this factory.
        switch (this.caseIndex) {
            case 0: {
                // Case 0 builds a ShareLogsDelegate for the admin activity from a time provider, a
                // logger and the preference service.
                AdminActivity adminActivity = (AdminActivity) this.owner.get();
                dagger.internal.Provider object2 = this.f1;
                TimeProvider timeProvider = (TimeProvider) object2.get();
                object2 = this.f2;
                SpyLogger appLogger = (SpyLogger) object2.get();
                object2 = this.f3;
                PreferenceService preferenceService = (PreferenceService) object2.get();
                return new ShareLogsDelegate(adminActivity, timeProvider, appLogger, preferenceService);
            }
            case 1: {
                // Cases 1 and 3 both use a CreateGroupActivity; case 3 builds the result handler
                // that case 1 expects to receive from f2.
                CreateGroupActivity createGroupActivity = (CreateGroupActivity) this.owner.get();
                dagger.internal.Provider object2 = this.f1;
                GroupCreateViewModel groupCreateViewModel = (GroupCreateViewModel) object2.get();
                object2 = this.f2;
                CreateGroupResultHandler createGroupResultHandler = (CreateGroupResultHandler) object2.get();
                object2 = this.f3;
                ConnectivityState connectivityState = (ConnectivityState) object2.get();
                return new CreateGroupDependencies(createGroupActivity, groupCreateViewModel, createGroupResultHandler, connectivityState);
            }
            case 2: {
                // Cases 2 and 3 read the same three dependency types and differ only in the host
                // activity type and the helper class built.
                GroupMemberActivity groupMemberActivity = (GroupMemberActivity) this.owner.get();
                dagger.internal.Provider object2 = this.f1;
                StringProvider stringProvider = (StringProvider) object2.get();
                object2 = this.f2;
                LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) object2.get();
                object2 = this.f3;
                MapGroupRepository mapGroupRepository = (MapGroupRepository) object2.get();
                return new GroupMemberResultHelper(groupMemberActivity, stringProvider, loadingOverlayHelper, mapGroupRepository);
            }
            case 3: {
                CreateGroupActivity createGroupActivity = (CreateGroupActivity) this.owner.get();
                dagger.internal.Provider object2 = this.f1;
                StringProvider stringProvider = (StringProvider) object2.get();
                object2 = this.f2;
                LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) object2.get();
                object2 = this.f3;
                MapGroupRepository mapGroupRepository = (MapGroupRepository) object2.get();
                return new CreateGroupResultHandler(createGroupActivity, stringProvider, loadingOverlayHelper, mapGroupRepository);
            }
            case 4: {
                HomeActivity homeActivity = (HomeActivity) this.owner.get();
                dagger.internal.Provider object2 = this.f1;
                RootFragmentChoreographer choreographer = (RootFragmentChoreographer) object2.get();
                object2 = this.f2;
                // DoubleCheck.lazy defers f2 until the Lazy is first asked for a value and then
                // returns that same value on later calls, so the controller is not created while
                // this behaviour object is being built.
                dagger.Lazy controllerProvider = dagger.internal.DoubleCheck.lazy(object2);
                object2 = this.f3;
                LaunchDarklyServiceImpl launchDarklyServiceImpl = (LaunchDarklyServiceImpl) object2.get();
                return new LogoAndSecondaryBehavior(homeActivity, choreographer, controllerProvider, launchDarklyServiceImpl);
            }
            case 5: {
                // The providers are read in a different order from the constructor arguments; only
                // the order in which dependencies are resolved changes, not which argument
                // receives which value.
                UserLocationHelper userLocationHelper = (UserLocationHelper) this.f1.get();
                EvleRenFragment fragment = (EvleRenFragment) this.owner.get();
                EvleRenViewHelper evleRenViewHelper = (EvleRenViewHelper) this.f2.get();
                MapsRestoreHelper mapsRestoreHelper = (MapsRestoreHelper) this.f3.get();
                return new EvleRenController(userLocationHelper, fragment, evleRenViewHelper, mapsRestoreHelper);
            }
            case 6: {
                EvleRenFragment fragment = (EvleRenFragment) this.owner.get();
                MapMarkerDisplayHelper markerDisplayHelper = (MapMarkerDisplayHelper) this.f1.get();
                StringProvider stringProvider = (StringProvider) this.f2.get();
                // The helper is declared as MarkerBottomSheetHelper, and preferenceService is
                // assigned only after construction, so the MarkerCreationHelper constructor cannot
                // use the f3 value.
                MarkerBottomSheetHelper helper = new MarkerCreationHelper(fragment, markerDisplayHelper, stringProvider);
                helper.preferenceService = (PreferenceService) this.f3.get();
                return helper;
            }
            case 7: {
                // The IO dispatcher comes from the static SchedulerHolder rather than from a
                // field, which is how this case gets a fifth dependency with only three providers.
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) SchedulerHolder.ioScheduler.get();
                BaseActivity activity = (BaseActivity) this.owner.get();
                PreferenceService preferenceService = (PreferenceService) this.f1.get();
                GalleryRepository galleryRepository = (GalleryRepository) this.f2.get();
                TimeProvider timeProvider = (TimeProvider) this.f3.get();
                return new RatingGalleryMonitor(ioDispatcher, activity, preferenceService, galleryRepository, timeProvider);
            }
            case 8: {
                ScanFragment scanFragment = (ScanFragment) this.owner.get();
                StringProvider stringProvider = (StringProvider) this.f1.get();
                dagger.internal.Provider object2 = this.f2;
                dagger.Lazy controllerProvider = dagger.internal.DoubleCheck.lazy(object2);
                object2 = this.f3;
                PermissionController permissionController = (PermissionController) object2.get();
                return new ScanFlashController(scanFragment, stringProvider, controllerProvider, permissionController);
            }
            case 9: {
                // Cases 9 and default have the same shape; they differ only in the fragment type
                // cast from owner and in the observer class built.
                ActivityResultRegistry weatherHelper = (ActivityResultRegistry) this.f1.get();
                AdvancedWeatherFragment fragment = (AdvancedWeatherFragment) this.owner.get();
                WeatherRepository weatherRepository = (WeatherRepository) this.f2.get();
                UserLocationHelper userLocationHelper = (UserLocationHelper) this.f3.get();
                return new AdvancedWeatherObserver(weatherHelper, fragment, weatherRepository, userLocationHelper);
            }
            // Covers caseIndex 10 and every unlisted value, including negative ones.
            default: {
                ActivityResultRegistry weatherHelper = (ActivityResultRegistry) this.f1.get();
                WeatherFragment fragment = (WeatherFragment) this.owner.get();
                WeatherRepository weatherRepository = (WeatherRepository) this.f2.get();
                UserLocationHelper userLocationHelper = (UserLocationHelper) this.f3.get();
                return new WeatherObserver(weatherHelper, fragment, weatherRepository, userLocationHelper);
            }
        }
    }
}
