/*
 * A Closeable that is also a lifecycle observer, so once registered, close runs when the observed
 * lifecycle reaches ON_DESTROY.
 */
package ui.listmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import api.ModuleApi;

public interface ScopedResource extends Closeable, LifecycleObserver, ModuleApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public abstract void close();
}
