package app.factory;

/**
 * The providers that ScreenFactory reads each time it builds the plan dialog: the strings, the device
 * plans' repository and the snackbar helper (the registration outcome screen, FragmentFactory2 case 20).
 */
public final class ValdaRaDialogDependencies {
    public final dagger.internal.Provider stringProviderProvider;
    public final dagger.internal.Provider planRepositoryProvider;
    public final dagger.internal.Provider snackbarHelperProvider;
    public final int kind;

    public ValdaRaDialogDependencies(dagger.internal.Provider strings, dagger.internal.Provider planRepository,
                                     dagger.internal.Provider snackbarHelper, int kind) {
        this.stringProviderProvider = strings;
        this.planRepositoryProvider = planRepository;
        this.snackbarHelperProvider = snackbarHelper;
        this.kind = kind;
    }
}
