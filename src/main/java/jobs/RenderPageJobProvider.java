package jobs;

/**
 * A provider of the camera list's shared-camera status helper
 * (app.cameralist.CameraListStatusZalmeVexHelper) for the camera view model
 * (app.weather.ViewModelFactory, selector 7).
 */
public interface RenderPageJobProvider extends dagger.internal.Provider {
}
