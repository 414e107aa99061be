package di;

/**
 * A provider of the plan change helper (app.dranenex.DraneNexChangePlanHelper) for the level-2
 * plan adapter (app.weather.ViewModelFactory, selector 6).
 */
public interface ChangePlanHelperProvider extends dagger.internal.Provider {
}
