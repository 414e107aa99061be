/*
 * Creates a new dependency object on each get() call, choosing among seven constructions by a
 * switchId that the chosen constructor fixes. Ids 0 through 5 make a GallerySharedViewModel,
 * ZalmeVexManageViewModel, GalleryViewModel, SharedGalleryDelegate, CameraViewModel and
 * ScheduleRepository, and id 6 makes a CameraSettingsScheduleViewModel. Every constructor fills
 * the same eleven fields from eleven arguments, but in a different order, so one field feeds a
 * different argument type in each case. Most arguments come from calling get() on a field, while
 * some fields are cast to d_2 and their field a is passed on unchanged.
 */
package app.provider;

import R8.a_2;
import R8.c_2;
import R8.d_2;
import R8.e_2;

import account.AccountProvider;
import app.account.AccountRepository;

import analytics.AnalyticsLogger;

import api.ApiProvider;

import battery.BatteryRepository;

import binding.LazyProvider;

import calendar.CalendarHelper;

import camera.CameraState;
import camera.CameraViewModel;

import camerasettings.CameraConfigRepository;
import app.camerasettings.data.CameraSettingsRepository;
import camerasettings.CameraStatusRepository;

import concurrency.TaskDispatcher;

import config.ConfigProvider;
import config.ScheduleConfig;
import config.ScheduleDefaults;

import core.CameraRepository;
import core.ConnectivityMonitor;
import core.DateProvider;
import core.UserRepository;

import device.DeviceRepository;
import device.DeviceSettings;

import dialogs.DialogManager;

import dispatch.DispatcherModule;

import di.providers.RepositoryProvider;

import files.FileManager;

import filters.FilterRepository;

import gallery.GalleryFilterState;
import gallery.GalleryPreferences;
import gallery.GalleryRepository;
import gallery.GalleryStore;
import gallery.GalleryViewModel;

import app.flow.ZalmeVexManageViewModel;

import host.HostActivity;

import invite.InviteRepository;

import location.LocationRepository;

import media.MediaCache;
import media.MediaRepository;
import media.MediaUploader;

import modules.BindingProvider;
import modules.ModuleProvider;

import network.NetworkClient;

import notification.NotificationCenter;

import permission.PermissionManager;

import photos.PhotoCache;
import photos.PhotoRepository;

import plans.PlanRepository;

import preferences.PreferenceStore;

import resources.ResourceProvider;

import schedulescreen.CameraSettingsScheduleViewModel;

import scheduleui.ScheduleFormatter;

import scheduling.ScheduleRepository;

import selection.SelectionArguments;
import selection.SelectionRepository;
import selection.SelectionStore;

import sharedgallery.SharedGalleryDelegate;
import gallery.SharedGalleryRepository;

import sharing.SharingRepository;

import singletons.DispatcherFactory;

import storage.StorageManager;

import subscription.SubscriptionRepository;

import sync.SyncProvider;

import time.TimeFormatter;

import timezone.TimeZoneRepository;

import tracking.EventTracker;

import transfer.TransferProvider;
import transfer.TransferQueue;
import transfer.TransferService;

import users.GuestRepository;

import dalritor.applink.gallery.GalleryFragment;
import dalritor.applink.gallery.tabfragments.shared.GallerySharedFragment;
import dalritor.applink.settings.schedule.CameraSettingsScheduleFragment;
import dalritor.applink.zalmevex.manageGuestScreen.ZalmeVexManageFragment;

// Builds one of several objects; which one is fixed by the constructor that was used.
public final class SwitchingProvider implements c_2 {
  /**
   * get() casts its result to a SharedGalleryDelegate for id 0, a ResourceProvider for ids 1 to 3,
   * a CameraState for 4, a ScheduleConfig for 5 and a ScheduleFormatter for 6.
   */
  public final c_2 applicationProvider;

  /**
   * Every branch except id 5 casts this to d_2 and reads its field a. Id 5 calls get() instead and
   * casts the result to DeviceSettings.
   */
  public final c_2 fragmentProvider;

  /**
   * Only id 3 casts this to d_2 and reads its field a, as SelectionArguments. Every other branch
   * calls get().
   */
  public final e_2 sharedProvider;

  public final e_2 firstProvider;

  public final e_2 secondProvider;

  /**
   * get() reads this in every branch, just like the other fields, and nothing here checks it for
   * null or skips it.
   */
  public final e_2 optionalProvider;

  public final e_2 thirdProvider;

  public final e_2 fourthProvider;

  public final e_2 fifthProvider;

  public final e_2 sixthProvider;

  public final e_2 seventhProvider;

  /**
   * Only the constructors set this, to a value from 0 to 6. Because it is final, one instance
   * always builds the same kind of object.
   */
  public final int switchId;

  /**
   * Sets up the SharedGalleryDelegate branch. fragmentProvider and sharedProvider must be d_2
   * because get() reads their field a, and the two a_2 arguments go to applicationProvider and
   * optionalProvider.
   */
  public SwitchingProvider(a_2 applicationProvider, d_2 fragmentProvider, d_2 sharedProvider,
      e_2 firstProvider, e_2 secondProvider, a_2 optionalProvider, e_2 thirdProvider,
      e_2 fourthProvider, e_2 fifthProvider, e_2 sixthProvider, e_2 seventhProvider) {
    this.switchId = 3;
    this.applicationProvider = applicationProvider;
    this.fragmentProvider = fragmentProvider;
    this.sharedProvider = sharedProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.optionalProvider = optionalProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  /**
   * Sets up the default branch. fragmentProvider and seventhProvider must be d_2 because that
   * branch reads their field a, while sharedProvider and optionalProvider take a_2 values read
   * through get().
   */
  public SwitchingProvider(d_2 fragmentProvider, d_2 seventhProvider, e_2 firstProvider,
      e_2 secondProvider, a_2 applicationProvider, e_2 thirdProvider, e_2 fourthProvider,
      e_2 fifthProvider, e_2 sixthProvider, a_2 sharedProvider, a_2 optionalProvider) {
    this.switchId = 6;
    this.fragmentProvider = fragmentProvider;
    this.seventhProvider = seventhProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.sharedProvider = sharedProvider;
    this.optionalProvider = optionalProvider;
  }

  /**
   * Sets up the GallerySharedViewModel branch. The RepositoryProvider in sharedProvider and the
   * ConfigProvider in optionalProvider are held as e_2, and get() casts their results to
   * SharingRepository and SelectionStore.
   */
  public SwitchingProvider(e_2 firstProvider, d_2 fragmentProvider,
      RepositoryProvider sharedProvider, e_2 secondProvider, a_2 applicationProvider,
      e_2 thirdProvider, e_2 fourthProvider, e_2 fifthProvider, e_2 sixthProvider,
      e_2 seventhProvider, ConfigProvider optionalProvider) {
    this.switchId = 0;
    this.firstProvider = firstProvider;
    this.fragmentProvider = fragmentProvider;
    this.sharedProvider = sharedProvider;
    this.secondProvider = secondProvider;
    this.applicationProvider = applicationProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.optionalProvider = optionalProvider;
  }

  /**
   * Sets up the CameraViewModel branch. The LazyProvider in sharedProvider supplies the
   * CameraConfigRepository, and the AccountProvider in applicationProvider supplies the
   * CameraState.
   */
  public SwitchingProvider(d_2 fragmentProvider, e_2 firstProvider, e_2 secondProvider,
      e_2 thirdProvider, e_2 fourthProvider, LazyProvider sharedProvider, e_2 fifthProvider,
      AccountProvider applicationProvider, e_2 sixthProvider, e_2 seventhProvider,
      e_2 optionalProvider) {
    this.switchId = 4;
    this.fragmentProvider = fragmentProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.sharedProvider = sharedProvider;
    this.fifthProvider = fifthProvider;
    this.applicationProvider = applicationProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.optionalProvider = optionalProvider;
  }

  /**
   * Sets up the GalleryViewModel branch. The ModuleProvider in seventhProvider yields the
   * PhotoCache, the LazyProvider in sharedProvider the StorageManager, and the TransferProvider in
   * optionalProvider the FileManager.
   */
  public SwitchingProvider(e_2 firstProvider, ModuleProvider seventhProvider,
      d_2 fragmentProvider, e_2 secondProvider, LazyProvider sharedProvider, e_2 thirdProvider,
      e_2 fourthProvider, TransferProvider optionalProvider, a_2 applicationProvider,
      e_2 fifthProvider, e_2 sixthProvider) {
    this.switchId = 2;
    this.firstProvider = firstProvider;
    this.seventhProvider = seventhProvider;
    this.fragmentProvider = fragmentProvider;
    this.secondProvider = secondProvider;
    this.sharedProvider = sharedProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.optionalProvider = optionalProvider;
    this.applicationProvider = applicationProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  /**
   * switchId 1, which builds a ZalmeVexManageViewModel. Only fragmentProvider is read through
   * field a.
   */
  public SwitchingProvider(e_2 firstProvider, e_2 secondProvider, e_2 thirdProvider,
      e_2 fourthProvider, e_2 fifthProvider, e_2 sixthProvider, e_2 seventhProvider,
      d_2 fragmentProvider, e_2 sharedProvider, a_2 applicationProvider,
      e_2 optionalProvider) {
    this.switchId = 1;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.fragmentProvider = fragmentProvider;
    this.sharedProvider = sharedProvider;
    this.applicationProvider = applicationProvider;
    this.optionalProvider = optionalProvider;
  }

  /**
   * Sets up the ScheduleRepository branch, the only one that calls get() on fragmentProvider
   * instead of casting it to d_2, which is why a SyncProvider fits there. The ConfigProvider gives
   * ScheduleConfig and the BindingProvider gives ScheduleDefaults.
   */
  public SwitchingProvider(e_2 firstProvider, SyncProvider fragmentProvider,
      ApiProvider sharedProvider, e_2 secondProvider, e_2 thirdProvider, e_2 fourthProvider,
      ConfigProvider applicationProvider, BindingProvider optionalProvider, e_2 fifthProvider,
      e_2 sixthProvider, e_2 seventhProvider) {
    this.switchId = 5;
    this.firstProvider = firstProvider;
    this.fragmentProvider = fragmentProvider;
    this.sharedProvider = sharedProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.applicationProvider = applicationProvider;
    this.optionalProvider = optionalProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  /**
   * Nothing is cached, so every call calls get() again on the fields it uses and returns a
   * distinct new object. The casts are checked only at runtime, so a field yielding the wrong type
   * throws ClassCastException here.
   */
  @Override
  public final Object get() {
    switch (switchId) {
      // The fragment comes straight from fragmentProvider's field a. applicationProvider must
      // yield a SharedGalleryDelegate, the same type that case 3 builds.
      case 0:
          return new GallerySharedViewModel((GalleryRepository) firstProvider.get(),
              (GallerySharedFragment) ((d_2) fragmentProvider).a,
              (SharingRepository) sharedProvider.get(),
              (SelectionRepository) secondProvider.get(),
              (SharedGalleryDelegate) applicationProvider.get(),
              (GalleryPreferences) thirdProvider.get(),
              (UserRepository) fourthProvider.get(),
              (AnalyticsLogger) fifthProvider.get(),
              (EventTracker) sixthProvider.get(),
              (ConnectivityMonitor) seventhProvider.get(),
              (SelectionStore) optionalProvider.get());
      // This is the only branch that takes its TaskDispatcher from DispatcherFactory.INSTANCE. The
      // constructor takes twelve arguments, and the eleven fields fill the rest.
      case 1:
          return new ZalmeVexManageViewModel(
          (AnalyticsLogger) firstProvider.get(),
          (GuestRepository) secondProvider.get(),
          (InviteRepository) thirdProvider.get(),
          (EventTracker) fourthProvider.get(),
          (NotificationCenter) fifthProvider.get(),
          (TaskDispatcher) DispatcherFactory.INSTANCE.get(),
          (AccountRepository) sixthProvider.get(),
          ((CameraSettingsRepository) seventhProvider.get()),
          ((ZalmeVexManageFragment) ((d_2) fragmentProvider).a),
          ((PermissionManager) sharedProvider.get()),
          ((ResourceProvider) applicationProvider.get()),
          ((PreferenceStore) optionalProvider.get()));
      // A new TransferQueue is created on each call instead of coming from a field, so two
      // GalleryViewModel instances from here never share one.
      case 2:
          return new GalleryViewModel((PhotoRepository) firstProvider.get(),
          (PhotoCache) seventhProvider.get(),
          (GalleryFragment) ((d_2) fragmentProvider).a,
          (EventTracker) secondProvider.get(),
          (StorageManager) sharedProvider.get(),
          (FilterRepository) thirdProvider.get(),
          (UserRepository) fourthProvider.get(),
          new TransferQueue(),
          (FileManager) optionalProvider.get(),
          (ResourceProvider) applicationProvider.get(),
          (PreferenceStore) fifthProvider.get(),
          (MediaRepository) sixthProvider.get());
      // Two fields are read directly through field a: the HostActivity from fragmentProvider and
      // the SelectionArguments from sharedProvider. The other nine arguments come from get().
      case 3:
          return new SharedGalleryDelegate((ResourceProvider) applicationProvider.get(),
          (HostActivity) ((d_2) fragmentProvider).a,
          (SelectionArguments) ((d_2) sharedProvider).a,
          (CameraRepository) firstProvider.get(),
          (EventTracker) secondProvider.get(),
          (SubscriptionRepository) optionalProvider.get(),
          (GalleryFilterState) thirdProvider.get(),
          (SharedGalleryRepository) fourthProvider.get(),
          (UserRepository) fifthProvider.get(),
          (PreferenceStore) sixthProvider.get(),
          (GalleryPreferences) seventhProvider.get());
      // The dispatcher comes first, from DispatcherModule.provideDispatcher() and not from a
      // field, and the HostActivity is read from fragmentProvider's field a.
      case 4:
          return new CameraViewModel(DispatcherModule.provideDispatcher(),
              (HostActivity) ((d_2) fragmentProvider).a,
              (EventTracker) firstProvider.get(),
              (GalleryStore) secondProvider.get(),
              (LocationRepository) thirdProvider.get(),
              (CameraStatusRepository) fourthProvider.get(),
              (CameraConfigRepository) sharedProvider.get(),
              (GalleryPreferences) fifthProvider.get(),
              (CameraState) applicationProvider.get(),
              (TransferService) sixthProvider.get(),
              (PermissionManager) seventhProvider.get(),
              (NotificationCenter) optionalProvider.get());
      // No field is read through field a here: all eleven come from get(), and a new TimeFormatter
      // is added on each call.
      case 5:
          return new ScheduleRepository((DeviceRepository) firstProvider.get(),
              (DeviceSettings) fragmentProvider.get(),
              (NetworkClient) sharedProvider.get(),
              (TimeZoneRepository) secondProvider.get(),
              (MediaUploader) thirdProvider.get(),
              (MediaCache) fourthProvider.get(),
              (ScheduleConfig) applicationProvider.get(),
              (ScheduleDefaults) optionalProvider.get(),
              new TimeFormatter(),
              (DateProvider) fifthProvider.get(),
              (BatteryRepository) sixthProvider.get(),
              (ConnectivityMonitor) seventhProvider.get());
      // Only switchId 6 reaches this branch, since the constructors set no other value outside 0
      // to 5. It reads HostActivity and the fragment from field a of fragmentProvider and
      // seventhProvider, and it takes from secondProvider a ScheduleRepository, the type that case
      // 5 builds.
      default:
          return new CameraSettingsScheduleViewModel((HostActivity) ((d_2) fragmentProvider).a,
              (CameraSettingsScheduleFragment) ((d_2) seventhProvider).a,
              (EventTracker) firstProvider.get(),
              (ScheduleRepository) secondProvider.get(),
              (ScheduleFormatter) applicationProvider.get(),
              (UserRepository) thirdProvider.get(),
              (CalendarHelper) fourthProvider.get(),
              (CameraStatusRepository) fifthProvider.get(),
              (PlanRepository) sixthProvider.get(),
              (DialogManager) sharedProvider.get(),
              (ResourceProvider) optionalProvider.get());
    }
  }
}
