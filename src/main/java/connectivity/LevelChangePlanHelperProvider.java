package connectivity;

/**
 * A provider of the level-2 plan change helper (app.dranenex.level2.DraneNexLevel2ChangePlanHelper)
 * for the level-2 plan adapter (app.weather.ViewModelFactory, selector 6).
 */
public interface LevelChangePlanHelperProvider extends dagger.internal.Provider {
}
