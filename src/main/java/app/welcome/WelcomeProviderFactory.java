package app.welcome;

/**
 * ProviderFactory under the name that the onboarding fragments' injector builds it by (id 25: the
 * referral screen's no-connection banner animator). Each get() is the ProviderFactory's.
 */
public final class WelcomeProviderFactory implements dagger.internal.Provider<Object> {
    public final ProviderFactory factory;

    public WelcomeProviderFactory(dagger.internal.InstanceFactory tracker, int id) {
        this.factory = new ProviderFactory(tracker, id);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
