/*
 * Stores the activity, fragment and seven bindings given by the caller and turns them into a
 * DraneNexLevel2Presenter each time get() is called. Nothing is read or built at construction, so
 * a binding that cannot be resolved surfaces only on the first get().
 */
package app.onboarding.createaccount;

import app.base.BaseActivity;
import app.camera.banner.LoadingOverlayHelper;
import app.cameralist.controller.CameraListRepository;
import app.dranenex.DraneNexRepository;
import app.dranenex.level2.DraneNexLevel2Adapter;
import app.dranenex.level2.DraneNexLevel2Presenter;
import app.locale.StringProvider;
import app.profile.base.NavigationDelegate;

import connectivity.ConnectivityState;

import dalritor.applink.dranenex.level2.DraneNexLevel2Fragment;

/**
 * Builds the level 2 transmission plan screen's presenter for StatusFragmentInjector (kind 1, the only kind
 * that is built), from the activity, the fragment and the bindings in the presenter's own parameter order.
 * A new presenter on every get().
 */
public final class CreateAccountProvider implements dagger.internal.Factory {
    public final int kind;
    /**
     * The activity and fragment come in as fixed instances, and the remaining fields are providers
     * resolved on each get().
     */
    public final dagger.internal.InstanceFactory activityProvider;
    public final dagger.internal.InstanceFactory fragmentProvider;
    public final dagger.internal.Provider adapterProvider;
    public final dagger.internal.Provider navigationProvider;
    public final dagger.internal.Provider cameraListProvider;
    public final dagger.internal.Provider loadingOverlayProvider;
    public final dagger.internal.Provider planRepositoryProvider;
    public final dagger.internal.Provider stringsProvider;
    public final dagger.internal.Provider connectivityProvider;

    /**
     * The bindings arrive in the presenter's order and kind comes last, the reverse of its field
     * position. Since every binding is an untyped Provider, a mix-up compiles and fails only on
     * the casts in get().
     */
    public CreateAccountProvider(dagger.internal.InstanceFactory activity, dagger.internal.InstanceFactory fragment,
            dagger.internal.Provider adapter, dagger.internal.Provider navigation, dagger.internal.Provider cameraList,
            dagger.internal.Provider loadingOverlay, dagger.internal.Provider planRepository, dagger.internal.Provider strings,
            dagger.internal.Provider connectivity, int kind) {
        this.kind = kind;
        this.activityProvider = activity;
        this.fragmentProvider = fragment;
        this.adapterProvider = adapter;
        this.navigationProvider = navigation;
        this.cameraListProvider = cameraList;
        this.loadingOverlayProvider = loadingOverlay;
        this.planRepositoryProvider = planRepository;
        this.stringsProvider = strings;
        this.connectivityProvider = connectivity;
    }

    @Override
    public Object get() {
        // Each call reads all nine sources afresh and passes them positionally. Whether the
        // collaborators are shared between presenters depends on the scope of each provider, not
        // on this class.
        return new DraneNexLevel2Presenter((BaseActivity) activityProvider.get(),
                (DraneNexLevel2Fragment) fragmentProvider.get(),
                (DraneNexLevel2Adapter) adapterProvider.get(),
                (NavigationDelegate) navigationProvider.get(),
                (CameraListRepository) cameraListProvider.get(),
                (LoadingOverlayHelper) loadingOverlayProvider.get(),
                (DraneNexRepository) planRepositoryProvider.get(),
                (StringProvider) stringsProvider.get(),
                (ConnectivityState) connectivityProvider.get());
    }
}
