/*
 * Dagger factory that builds one of three screen objects from eight injected providers, chosen by
 * an int variant fixed at construction. Variant 0 builds a MyGroupsController, 1 an
 * EvleRenContext, and any other value a CameraListAdapter. Each get() call reads all eight
 * providers and passes the results to a new object, so no result is cached here. The meaning of
 * each slot field changes with the variant, and the casts in get() throw ClassCastException if a
 * provider returns another type.
 */
package app.factory2;

import app.applink.prefs.PreferenceService;
import app.cameralist.CameraLevelBinder;
import app.cameralist.CameraListItemBinder;
import app.cameralist.CameraStatusViewHelper;
import app.cameralist.SubscriptionDialogFactory;
import app.cameralist.adapter.CameraListAdapter;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.viewmodel2.CameraOnDemandBottomSheetViewModel;
import app.camera.viewmodel2.CameraViewModel;
import app.cameralist2.CameraCommandDelegate;
import app.exitreason.ApplicationNavigationDirector;
import app.group.GroupEditViewModel;
import app.locale.StringProvider;
import app.map.advanced.CustomLabelHelper;
import app.map.advanced.MapsMarkerEditHelper;
import app.map.advanced.MapsMarkerSaveHelper;
import app.map.advanced.MapsMarkerTypeHelper;
import app.map.advanced.MarkerCreationHelper;
import app.map.ui.EvleRenContext;
import app.map.ui.EvleRenViewModel;
import app.maps.repository.MapGroupRepository;
import connectivity.ConnectivityState;
import subscription.storage.StorageSubscriptionsRepository;

import dalritor.applink.groups.MyGroupsActivity;
import dalritor.applink.maps.mapbox.EvleRenFragment;

public final class MapScreenProvider implements dagger.internal.Factory {
    
    /**
     * Read only in get(). Both constructors set it, the second one always to 2.
     */
    public final int variant;

    /**
     * Gives the MyGroupsActivity in variant 0, the EvleRenFragment in variant 1, and the
     * CameraCommandDelegate object in the default branch.
     */
    public final dagger.internal.InstanceFactory activityProvider;
    /**
     * Slot names give the position, not the content. For example, this slot gives storage
     * subscriptions in variant 0, strings in variant 1 and strings in the default branch.
     */
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fourthProvider;
    public final dagger.internal.Provider fifthProvider;
    public final dagger.internal.Provider sixthProvider;
    /**
     * Last slot: preferences in variant 0, the map view model in variant 1, and the on-demand
     * bottom sheet view model otherwise.
     */
    public final dagger.internal.Provider seventhProvider;

    /**
     * Variant is taken as given. 0 builds MyGroupsController and 1 builds EvleRenContext. Any
     * other value, not just 2, falls through to the camera list adapter.
     */
    public MapScreenProvider(dagger.internal.InstanceFactory provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8, int kind) {
        super();
        this.variant = kind;
        this.activityProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
        this.thirdProvider = provider4;
        this.fourthProvider = provider5;
        this.fifthProvider = provider6;
        this.sixthProvider = provider7;
        this.seventhProvider = provider8;
    }

    /**
     * Fixes variant 2 and takes dagger.internal.InstanceFactory in sixth place. Argument order is what separates it from
     * the other overload.
     */
    public MapScreenProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.InstanceFactory provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8) {
        super();
        // Because 2 reaches the default case of get(), this overload always yields a
        // CameraListAdapter.
        this.variant = 2;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        // The sixth argument goes to activityProvider, so the last two arguments fill
        // sixthProvider and seventhProvider.
        this.activityProvider = provider6;
        this.sixthProvider = provider7;
        this.seventhProvider = provider8;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 0: {
                // Variant 0 reads the slots in order: activity, storage subscriptions, group edit
                // view model, navigation director, group repository, overlay helper, connectivity
                // state and preferences.
                MyGroupsActivity activity = (MyGroupsActivity) activityProvider.get();
                StorageSubscriptionsRepository subData = (StorageSubscriptionsRepository) firstProvider.get();
                GroupEditViewModel group = (GroupEditViewModel) secondProvider.get();
                ApplicationNavigationDirector navigation = (ApplicationNavigationDirector) thirdProvider.get();
                MapGroupRepository repository = (MapGroupRepository) fourthProvider.get();
                LoadingOverlayHelper overlay = (LoadingOverlayHelper) fifthProvider.get();
                ConnectivityState state = (ConnectivityState) sixthProvider.get();
                PreferenceService pref = (PreferenceService) seventhProvider.get();
                // Constructor arguments follow the read order above. A provider in the wrong slot
                // fails at its cast, before this constructor runs.
                return new MyGroupsController(activity, subData, group, navigation, repository, overlay, state, pref);
            }
            case 1: {
                // Variant 1 takes a fragment, not an activity, from activityProvider and marker
                // helpers from the middle slots.
                EvleRenFragment fragment = (EvleRenFragment) activityProvider.get();
                StringProvider strings = (StringProvider) firstProvider.get();
                MarkerCreationHelper marker = (MarkerCreationHelper) secondProvider.get();
                MapsMarkerEditHelper edit = (MapsMarkerEditHelper) thirdProvider.get();
                MapsMarkerTypeHelper type = (MapsMarkerTypeHelper) fourthProvider.get();
                CustomLabelHelper label = (CustomLabelHelper) fifthProvider.get();
                MapsMarkerSaveHelper save = (MapsMarkerSaveHelper) sixthProvider.get();
                EvleRenViewModel map = (EvleRenViewModel) seventhProvider.get();
                return new EvleRenContext(fragment, strings, marker, edit, type, label, save, map);
            }
            default: {
                // In the default branch activityProvider is read after fifthProvider, not first,
                // and its value goes sixth to the adapter.
                StringProvider strings = (StringProvider) firstProvider.get();
                CameraLevelBinder level = (CameraLevelBinder) secondProvider.get();
                CameraStatusViewHelper status = (CameraStatusViewHelper) thirdProvider.get();
                CameraListItemBinder binder = (CameraListItemBinder) fourthProvider.get();
                SubscriptionDialogFactory dialog = (SubscriptionDialogFactory) fifthProvider.get();
                // The object held in activityProvider.get() must implement CameraCommandDelegate, or
                // this cast throws.
                CameraCommandDelegate delegate = (CameraCommandDelegate) activityProvider.get();
                CameraViewModel camera = (CameraViewModel) sixthProvider.get();
                CameraOnDemandBottomSheetViewModel sheet = (CameraOnDemandBottomSheetViewModel) seventhProvider.get();
                // The constructor order again follows the read order, with the delegate between
                // the dialog factory and the camera view model.
                return new CameraListAdapter(strings, level, status, binder, dialog, delegate, camera, sheet);
            }
        }
    }
}
