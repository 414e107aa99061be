package app.camera;

import app.camera.banner.DateStringHelper;
import app.dranenex.DraneNexRepository;
import clock.TimeProvider;

/**
 * Builds the cameras' subscription mapper from the date formatter, the clock and the storage plans'
 * repository (the cameras' repository and its model assembler take it). Each get() builds a new one.
 */
public final class MapsMarkerCameraHelper implements dagger.internal.Factory<Object> {
    public final dagger.internal.Provider dateStringHelper;
    public final dagger.internal.Provider timeProvider;
    public final dagger.internal.Provider draneNexRepository;

    public MapsMarkerCameraHelper(dagger.internal.Provider dateStringHelper, dagger.internal.Provider timeProvider,
            dagger.internal.Provider draneNexRepository) {
        this.dateStringHelper = dateStringHelper;
        this.timeProvider = timeProvider;
        this.draneNexRepository = draneNexRepository;
    }

    @Override
    public Object get() {
        return new CameraSubscriptionMapper((DateStringHelper) dateStringHelper.get(), (TimeProvider) timeProvider.get(),
                (DraneNexRepository) draneNexRepository.get());
    }
}
