package app.callbacks2;

import injection.AndroidInjector;

public interface CallbacksSupplierHolder {
    /**
     * Gives access to the AndroidInjector held by the implementer.
     */
    AndroidInjector getSupplier();
}
