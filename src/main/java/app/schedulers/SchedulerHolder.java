package app.schedulers;

import app.di.providers.AppProviderFactory;

/**
 * Both factories are created once, when this class is first loaded, and shared by every user.
 */
public abstract class SchedulerHolder {

    public static final AppProviderFactory ioScheduler = new AppProviderFactory(5);

    public static final AppProviderFactory computeScheduler = new AppProviderFactory(6);

    /** The IO factory, under the name that the weather screen's view-model factory reads. */
    public static final AppProviderFactory INSTANCE = ioScheduler;
}
