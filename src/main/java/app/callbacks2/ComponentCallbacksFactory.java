package app.callbacks2;

import android.content.ComponentCallbacks;

public interface ComponentCallbacksFactory {
    /**
     * Creates callbacks for the component; the returned registrar can later unregister them.
     */
    ComponentCallbacksRegistrar createCallbacks(final ComponentCallbacks component);
}
