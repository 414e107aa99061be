/*
 * Declares the writes a future base needs on its wait state: plain sets of a waiter node's next
 * link and thread, and three compare-and-set operations on a future's waiter list, listener list
 * and value, each reporting success as a boolean.
 */
package app.ui;

import com.google.android.gms.internal.play_billing.FutureBase;
import com.google.android.gms.internal.play_billing.ListenerNode;
import com.google.android.gms.internal.play_billing.WaiterNode;

public abstract class WaiterCasHelper {
    public abstract void setNext(WaiterNode waiter, WaiterNode newNext);

    public abstract void setThread(WaiterNode waiter, Thread newThread);

    public abstract boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update);
    public abstract boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update);
    public abstract boolean casValue(FutureBase future, Object expect, Object update);
}
