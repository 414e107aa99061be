/*
 * Injects one of three targets, chosen by the constructor used: the admin console activity, the
 * auto-login scan activity or the camera settings fragment. For an activity, unregisterCallbacks
 * rebuilds the application's table of injectors, adds that activity's fragments and installs the
 * result, so the fragments are injected later through this object. For the settings fragment it
 * builds the whole object graph in one call and then assigns it.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import app.account.AccountRepository;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.banner.DateStringHelper;
import app.camera.settings.CameraSettingsFormViewModel;
import app.camerasettings.data.CameraSettingsNavigationDelegate;
import app.camerasettings.data.CameraSettingsRepository;
import app.camerasettings.snackbar.CameraSettingsSnackBar;
import app.cameralist.controller.CameraListRepository;
import app.di.providers.AppProviderFactory;
import app.home.wiring.FeatureProvider;
import app.home.wiring.ScheduleController;
import app.lines.network.ServiceFactory;
import app.locale.StringProvider;
import app.settings.CameraSettingsStrings;
import app.settings.ScheduleModel;
import app.ui.lambdas.DialogController;
import app.welcome.ProviderFactory;
import camera.settings.CameraSettingsPresenter;
import camera.settings.DurationPickerModel;
import camera.settings.TimePickerModel;
import camera.settings.ViewModelHolder;
import clock.TimeProvider;
import dagger.android.DispatchingAndroidInjector_Factory;
import dalritor.applink.app.admin.AdminActivity;
import dalritor.applink.app.admin.AdminAdFragment;
import dalritor.applink.app.admin.AdminAdvancedFragment;
import dalritor.applink.app.admin.AdminGeneralFragment;
import dalritor.applink.app.admin.featureFlagManager.FeatureFlagsFragment;
import dalritor.applink.autologin.AutoLoginScanActivity;
import dalritor.applink.scan.CameraPermissionFragment;
import dalritor.applink.scan.ScanFragment;
import dalritor.applink.settings_new.CameraSettingsFragmentNew;
import kotlinx.coroutines.CoroutineDispatcher;
import schedule.adapter.ScheduleAdapter;
import toolbar.ToolbarManager;

/**
 * Injector of the admin screen, of the auto-login scan screen and of the camera settings fragment;
 * {@code kind} says which (one constructor each). The admin and scan injectors hand their activity
 * the injectors of its fragments (ComponentProviderFactory and IndexedProvider2 over this object,
 * which read {@code component}, {@code owner}, {@code context} and {@code provider}); the settings
 * injector fills the fragment's form model and helpers from the application's and the home screen's
 * providers.
 */
public final class SwitchInjector implements ComponentCallbacksRegistrar {
    /**
     * Fixed by the constructor: 0 admin, 1 scan, 2 camera settings; unregisterCallbacks treats any
     * value other than 0 and 1 as the settings case.
     */
    public final int kind;
    /** The application's graph. */
    public final Object component;
    /** This injector, as the fragments' factories take it. */
    public final Object owner = this;
    /** The activity, as a dagger.internal.InstanceFactory (admin and scan). */
    public Object context;
    /** The activity's controller: AdminActivityController (admin), AutoLoginScanNavigator (scan). */
    public Object provider;
    /**
     * Read by the scan fragment's injector (WebScanInjectorFactory kind 1) as its fifth provider;
     * no code of this version says what it holds, so it stays unset.
     */
    public Object fourthFactory;
    /** The home screen's injector (camera settings). */
    public final HomeActivityInjector activityComponent;

    /**
     * activityComponent stays null, which works because only the settings branch reads it.
     * DoubleCheck builds the ProviderFactory result (index 3) at most once, so every reader of
     * provider gets the same controller.
     */
    public SwitchInjector(AppComponent component, AdminActivity activity) {
        this.kind = 0;
        this.component = component;
        this.activityComponent = null;
        this.context = dagger.internal.InstanceFactory.create(activity);
        this.provider = dagger.internal.DoubleCheck.provider(
                new ProviderFactory((dagger.internal.InstanceFactory) context, 3));
    }

    /**
     * Same shape as the admin constructor, with index 21. Injection never calls provider.get()
     * here, so the controller is built only when something first asks for it.
     */
    public SwitchInjector(AppComponent component, AutoLoginScanActivity activity) {
        this.kind = 1;
        this.component = component;
        this.activityComponent = null;
        this.context = dagger.internal.InstanceFactory.create(activity);
        this.provider = dagger.internal.DoubleCheck.provider(
                new ProviderFactory((dagger.internal.InstanceFactory) context, 21));
    }

    /**
     * context and provider stay null; the settings branch reads neither, but it dereferences
     * activityComponent, so that must not be null.
     */
    public SwitchInjector(AppComponent component, HomeActivityInjector activityComponent) {
        this.kind = 2;
        this.component = component;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks instance) {
        // Every constructor takes an AppComponent, so this cast holds; the casts of instance below
        // throw ClassCastException if the target does not match kind.
        AppComponent app = (AppComponent) component;
        switch (kind) {
            case 0: {
                AdminActivity activity = (AdminActivity) instance;
                // The expected size only presizes the builder. Guava's build throws
                // IllegalArgumentException if a fragment class added below is already among the
                // application's entries.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
                builder.putAll(app.activityInjectors());
                // Each factory keeps this injector and an index that picks the fragment, so it
                // reads the fields set in the constructor when the fragment is injected later.
                builder.put(AdminGeneralFragment.class, new ComponentProviderFactory(this, 0));
                builder.put(AdminAdFragment.class, new ComponentProviderFactory(this, 1));
                builder.put(AdminAdvancedFragment.class, new ComponentProviderFactory(this, 2));
                builder.put(FeatureFlagsFragment.class, new ComponentProviderFactory(this, 3));
                // The empty second map means no injectors keyed by class name; each injection
                // replaces the activity's injector with a fresh one over the new table.
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
                // The console's controller comes with the activity's injection: it shows the first
                // page and swaps the pages from the menu.
                ((javax.inject.Provider) provider).get();
                break;
            }
            case 1: {
                AutoLoginScanActivity activity = (AutoLoginScanActivity) instance;
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
                builder.putAll(app.activityInjectors());
                builder.put(CameraPermissionFragment.class, new IndexedProvider2(this, 0));
                builder.put(ScanFragment.class, new IndexedProvider2(this, 1));
                activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
                break;
            }
            default: {
                CameraSettingsFragmentNew fragment = (CameraSettingsFragmentNew) instance;
                HomeActivityInjector home = activityComponent;
                // Each dependency is fetched once here, and the same instance is handed to every
                // consumer below.
                StringProvider strings = (StringProvider) app.stringProviderProvider.get();
                CameraSettingsSnackBar snackBar = (CameraSettingsSnackBar) new AppProviderFactory(4).get();
                DialogController dialogs = (DialogController) new ServiceFactory(app.stringProviderProvider, 8).get();
                CoroutineDispatcher io = AppProviderFactory.ioDispatcher();
                CameraSettingsRepository settingsRepository = (CameraSettingsRepository) app.downloadProvider.get();
                CameraListRepository listRepository = (CameraListRepository) app.cameraStreamProvider.get();
                AccountRepository accounts = (AccountRepository) app.routerHolder.get();
                // The home screen's director is the settings screen's navigation.
                CameraSettingsNavigationDelegate navigation = (CameraSettingsNavigationDelegate) home.navigationProvider.get();
                // This single view model instance is passed to the holder, the presenter and both
                // picker models below.
                CameraSettingsFormViewModel viewModel = new CameraSettingsFormViewModel(settingsRepository, listRepository, io,
                        navigation, strings, snackBar, dialogs, accounts,
                        (PreferenceService) app.preferenceServiceProvider.get(),
                        (LaunchDarklyServiceImpl) app.launchDarklyServiceProvider.get(),
                        (DateStringHelper) app.dateStringHelperProvider.get());
                // The schedule's adapter and model refer to each other lazily.
                TimeProvider time = (TimeProvider) app.timeServiceProvider.get();
                // The adapter and the model need each other, so this DelegateFactory stands in for
                // the adapter until setDelegate fills it; calling get() on it earlier throws
                // IllegalStateException.
                dagger.internal.DelegateFactory adapter = new dagger.internal.DelegateFactory();
                // The model gets only a Lazy over the adapter. The first adapter.get() makes the
                // ScheduleAdapter, which calls model.get(); that makes the ScheduleModel without
                // touching the adapter. A later Lazy.get() returns that same adapter, because both
                // are DoubleCheck-wrapped.
                dagger.internal.Provider model = dagger.internal.DoubleCheck.provider(
                        (dagger.internal.Provider) () -> new ScheduleModel(dagger.internal.DoubleCheck.lazy(adapter), time));
                dagger.internal.DelegateFactory.setDelegate(adapter, dagger.internal.DoubleCheck.provider(
                        (dagger.internal.Provider) () -> new ScheduleAdapter((ScheduleModel) model.get())));
                // This comes after setDelegate, so if FeatureProvider reads the adapter it gets
                // the real one rather than an exception.
                ScheduleController schedule = (ScheduleController) new FeatureProvider(adapter, app.timeServiceProvider,
                        home.activityInstance).get();
                // Fields are assigned only after every object is built, so a failure above leaves
                // the fragment with none of them.
                fragment.cameraSettingsViewModel = viewModel;
                fragment.settingsHandler = new ViewModelHolder(viewModel);
                fragment.settingsPresenter = new CameraSettingsPresenter(listRepository, settingsRepository, navigation, strings,
                        new CameraSettingsStrings(strings), viewModel, io, dialogs, snackBar, accounts);
                fragment.settingsCoordinator = new TimePickerModel(viewModel, schedule);
                fragment.cameraSettingsDurationHandler = new DurationPickerModel(viewModel, strings);
                fragment.settingsRouter = dialogs;
                fragment.settingsTracker = snackBar;
                fragment.stringProvider = strings;
                fragment.toolbarManager = (ToolbarManager) home.deferredRepositories.get();
                break;
            }
        }
    }
}
