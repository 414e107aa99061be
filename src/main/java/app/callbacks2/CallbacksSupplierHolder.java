package app.callbacks2;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface CallbacksSupplierHolder extends HasAndroidInjector {
    /**
     * Gives access to the AndroidInjector held by the implementer.
     */
    AndroidInjector<Object> getSupplier();

    /**
     * The name under which dagger-android asks for the same injector.
     */
    @Override
    default AndroidInjector<Object> androidInjector() {
        return getSupplier();
    }
}
