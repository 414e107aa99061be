/*
 * Builds one of five dependency objects on each get call, chosen by the kind fixed at
 * construction: a notification repository, an SDK consent initializer, a map marker form helper, a
 * gallery item assembler, or a bundle of four gallery databases. The four providers are positional
 * slots whose expected types change with kind, so whatever creates this factory must pass them in
 * the order that branch reads them. Every call asks the providers again and constructs a new
 * object, leaving any reuse to whatever scope wraps the factory.
 */
package di.providers;

import app.applink.prefs.LaunchDarklyServiceImpl;

import app.applink.prefs.PreferenceService;

import app.auth2.ApplicationContextProvider;

import app.camera.photos.GalleryItemAssembler;

import app.consent.ConsentSdkManager;
import app.consent.SdkConsentInitializer;

import app.gallery.photodelete.PhotoDeleteHelper;

import app.gallery2.GalleryDatabases;

import app.locale.StringProvider;

import app.map.advanced.CustomLabelHelper;
import app.map.advanced.MapsMarkerFormHelper;
import app.map.advanced.MapsMarkerTypeHelper;
import app.map.advanced.MarkerCameraHelper;

import app.maps.repository.UserMarkerRepository;

import app.schedulers.SchedulerHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import clock.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import notification.NotificationService;

import java.util.Map;

import dalritor.applink.component.notifications.db.NotificationDatabase;
import dalritor.applink.gallery.db.GalleryPhotoDatabase;
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase;
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase;
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase;

public final class RepositoryProvider implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Selects the branch in get: 0 to 3 each pick a specific object, and any other value,
     * including negatives, falls through to the gallery-databases default.
     */
    public final int kind;

    public RepositoryProvider(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider,
            int kind
    ) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 takes its dispatcher from the static SchedulerHolder io slot rather than
                // from a provider, so only four of its five constructor arguments come from the
                // slots.
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) SchedulerHolder.ioScheduler.get();
                // Each cast throws ClassCastException if the provider in that slot supplies a
                // different type, so a miswired slot fails here when get is called rather than
                // inside the constructor.
                ApplicationContextProvider contextProvider = (ApplicationContextProvider) firstProvider.get();
                NotificationService notificationService = (NotificationService) secondProvider.get();
                NotificationDatabase database = (NotificationDatabase) thirdProvider.get();
                PreferenceService preferenceService = (PreferenceService) fourthProvider.get();

                return new NotificationRepository(
                    dispatcher,
                    contextProvider,
                    notificationService,
                    database,
                    preferenceService
                );
            }
            case 1: {
                ConsentSdkManager consentSdkManager = (ConsentSdkManager) firstProvider.get();
                LaunchDarklyServiceImpl launchDarklyService = (LaunchDarklyServiceImpl) secondProvider.get();
                PreferenceService preferenceService = (PreferenceService) thirdProvider.get();
                // The fourth slot yields a raw Map whose key and value types are not checked here;
                // it goes straight to the initializer.
                Map map = (Map) fourthProvider.get();

                return new SdkConsentInitializer(
                    consentSdkManager,
                    launchDarklyService,
                    preferenceService,
                    map
                );
            }
            case 2: {
                MapsMarkerTypeHelper markerTypeHelper = (MapsMarkerTypeHelper) firstProvider.get();
                MarkerCameraHelper markerCameraHelper = (MarkerCameraHelper) secondProvider.get();
                CustomLabelHelper customLabelHelper = (CustomLabelHelper) thirdProvider.get();
                UserMarkerRepository userMarkerRepository = (UserMarkerRepository) fourthProvider.get();

                return new MapsMarkerFormHelper(
                    markerTypeHelper,
                    markerCameraHelper,
                    customLabelHelper,
                    userMarkerRepository
                );
            }
            case 3: {
                PreferenceService preferenceService = (PreferenceService) firstProvider.get();
                PhotoDeleteHelper photoDeleteHelper = (PhotoDeleteHelper) secondProvider.get();
                TimeProvider timeProvider = (TimeProvider) thirdProvider.get();
                StringProvider stringProvider = (StringProvider) fourthProvider.get();

                return new GalleryItemAssembler(
                    preferenceService,
                    photoDeleteHelper,
                    timeProvider,
                    stringProvider
                );
            }
            // Reached for kind 4 or any other unmatched value; the providers are read first to
            // fourth, and GalleryDatabases receives them in that same order.
            default: {
                GalleryDatabases databasesObj = new GalleryDatabases(
                    (GalleryPhotoDatabase) firstProvider.get(),
                    (UnfilteredGalleryPhotoCacheDatabase) secondProvider.get(),
                    (GallerySharedPhotoDatabase) thirdProvider.get(),
                    (UnfilteredGallerySharedPhotoCacheDatabase) fourthProvider.get()
                );

                return databasesObj;
            }
        }
    }
}
