package app.shared;

import app.factory.ValdaRaDialogDependencies;

/**
 * The plan dialog's dependencies (ValdaRaDialogDependencies) under the name that the onboarding
 * fragments' injector builds them by: the strings, the plans' repository and the snackbar helper.
 */
public final class TripleProviderFactory {
    public final ValdaRaDialogDependencies dependencies;

    public TripleProviderFactory(dagger.internal.Provider strings, dagger.internal.Provider planRepository,
            dagger.internal.Provider snackbarHelper, int kind) {
        this.dependencies = new ValdaRaDialogDependencies(strings, planRepository, snackbarHelper, kind);
    }
}
