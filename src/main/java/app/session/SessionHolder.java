package app.session;

import app.viewmodel.ViewModelHost;

/**
 * Holds a {@link ViewModelHost} and starts it as soon as the holder is created.
 */
public final class SessionHolder {

    /**
     * Initialization runs before activation, so the delegate is already active when construction
     * returns.
     */
    public final ViewModelHost delegate;

    public SessionHolder(final ViewModelHost viewModel) {
        this.delegate = viewModel;
        viewModel.initialize();
        viewModel.activate();
    }
}
