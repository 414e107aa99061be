/*
 * A Dagger factory that builds one of two objects from five injected providers, chosen by the kind
 * passed in. Kind 0 builds a DeviceActivationSubmitHelper, and any other kind builds a
 * CustomTagRepository. The same five provider fields feed both, so a field's name need not match
 * what it supplies for a given kind. Each call to get pulls values from the providers and
 * constructs a new instance.
 */
package app.onboarding.flow;

import app.applink.prefs.PreferenceService;
import app.cache.repo.CustomTagRepository;
import app.cameralist.controller.CameraListRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.customtags.CustomTagService;
import app.device.repository.DeviceRepository;
import camera.api.CameraListNetworkService;
import onboarding.PresenterView;
import dalritor.applink.component.customtags.db.CustomTagDatabase;
import dalritor.applink.gallery.db.GalleryPhotoDatabase;
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase;

public final class ScreenProvider implements dagger.internal.Factory {

    public final int kind;
    /**
     * What a field supplies is decided by its position, not its name. For kind 0, sessionSource
     * must yield a CameraListNetworkService; otherwise it must yield a CustomTagService. The casts
     * in get throw ClassCastException if a provider yields another type.
     */
    public final dagger.internal.Provider sessionSource;
    public final dagger.internal.Provider dataSource;
    public final dagger.internal.Provider fileSource;
    public final dagger.internal.Provider networkSource;
    public final dagger.internal.Provider cacheSource;

    public ScreenProvider(dagger.internal.Provider sessionSource, dagger.internal.Provider dataSource, dagger.internal.Provider fileSource, dagger.internal.Provider networkSource, dagger.internal.Provider cacheSource, int kind) {
        this.kind = kind;
        this.sessionSource = sessionSource;
        this.dataSource = dataSource;
        this.fileSource = fileSource;
        this.networkSource = networkSource;
        this.cacheSource = cacheSource;
    }

    @Override
    public Object get() {
        // The order of the provider reads must match each target constructor's parameter order,
        // because the casts only check types and cannot tell two arguments apart by role.
        switch (kind) {
            case 0:
                return new DeviceActivationSubmitHelper(
                        (CameraListNetworkService) sessionSource.get(),
                        (CameraListRepository) dataSource.get(),
                        (LoadingOverlayHelper) fileSource.get(),
                        (DeviceRepository) networkSource.get(),
                        (PresenterView) cacheSource.get()
                );

            default:
                return new CustomTagRepository(
                        (CustomTagService) sessionSource.get(),
                        (CustomTagDatabase) dataSource.get(),
                        (GalleryPhotoDatabase) fileSource.get(),
                        (PreferenceService) networkSource.get(),
                        (GallerySharedPhotoDatabase) cacheSource.get()
                );
        }
    }
}
