package app.group;

/**
 * The group screens' shared view models, one each for the whole process, so that the member and settings
 * screens see the same group: the member screen's view model, and the settings view model built over it.
 * GroupActivityInjector reads them as providers.
 */
public final class GroupInstances {
    public static final dagger.internal.Provider getMemberInstance =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider) () -> new GroupMemberViewModel());

    public static final dagger.internal.Provider getSharedInstance =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider) () -> new GroupSettingViewModel((GroupMemberViewModel) getMemberInstance.get()));

    private GroupInstances() {
    }
}
