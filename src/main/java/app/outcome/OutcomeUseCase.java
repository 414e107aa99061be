package app.outcome;

import app.factory.ScreenFactory;
import app.shared.TripleProviderFactory;

/**
 * The registration outcome screen's plan dialog: the ScreenFactory that builds the dialog over the
 * strings, the plans' repository and the snackbar helper that {@code dependencies} hold.
 */
public final class OutcomeUseCase {
    public final ScreenFactory dialogFactory;

    public OutcomeUseCase(TripleProviderFactory dependencies) {
        this.dialogFactory = new ScreenFactory(dependencies.dependencies);
    }
}
