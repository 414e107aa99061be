package app.factory2;

/**
 * The name under which the group settings screen's injector builds ScreenProvider variant 0 (the screen's
 * GroupSettingDependencies), with the same bindings in the same order. Each get() is the ScreenProvider's.
 */
public final class SettingScreenProvider implements dagger.internal.Factory {
    public final ScreenProvider provider;

    public SettingScreenProvider(dagger.internal.InstanceFactory activity, dagger.internal.Provider viewModel, dagger.internal.Provider groupRepository,
            dagger.internal.Provider loadingOverlay, dagger.internal.Provider saveHelper, dagger.internal.Provider connectivity,
            dagger.internal.DelegateFactory account, dagger.internal.Provider navigation) {
        this.provider = new ScreenProvider(activity, viewModel, groupRepository, loadingOverlay, saveHelper, connectivity, account, navigation);
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
