package app.di;

import app.navigation.BaseWebHelper;
import app.navigation.WebPresenter;
import dalritor.applink.base.web.BaseWebFragment;

/**
 * Builds one presenter from the values of two providers; the kind says which one. Each get()
 * builds a new one.
 */
public final class ProviderWrapperG implements dagger.internal.Provider<Object> {
    public final javax.inject.Provider<?> first;
    public final javax.inject.Provider<?> second;
    public final int kind;

    public ProviderWrapperG(javax.inject.Provider<?> first, javax.inject.Provider<?> second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new WebPresenter((BaseWebFragment) first.get(), (BaseWebHelper) second.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
