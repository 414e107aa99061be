/*
 * Collects the remember, forget and side-effect events of one pass and later runs their callbacks,
 * with a trace section around each batch. start resets the stores and installs an abandoning set
 * and an error handler. recordModification and recordChange then fill recorded, forgetting and the
 * abandoning set, and the dispatch methods invoke the callbacks. build reads the same fields as
 * crash-report values and throws when a required one is null. containsRecursive and
 * removeRecursive search the nested pendingObservers stores of TrackedRememberObserver owners.
 */
package app.compose.wrappers;

import android.os.Trace;

import androidx.collection.W_2;
import androidx.collection.h0_2;
import androidx.collection.i0_2;

import app.account.StringHelpers;
import app.compose.diagnostics.ErrorHandler;
import app.compose.diagnostics.ErrorReporter;
import app.compose.runtime.ComposeValueHolder;
import app.compose.runtime.PainterOwner;
import androidx.compose.runtime.RememberObserver;
import app.compose.tracking.ComposeTrackingStore;
import app.core.DispatchLambda;
import app.crash.AppQualitySession;
import app.crash.CrashReport;
import app.crash.NdkPayload;
import app.crash.SessionInfo;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Records remember, forget and side-effect events and dispatches them. The same fields also
 * hold the properties of a {@link CrashReport}.
 */
public final class SessionReportBuilder {
    /**
     * Set by start and nulled by reset. The remember and forget dispatch does nothing while it is
     * null.
     */
    public Object abandoned;
    /**
     * Handler passed to start. When it is non-null, a failing remember or forget callback is
     * handed to ErrorReporter.reportFailure together with it and then rethrown.
     */
    public Object errorHandler;
    /**
     * Consulted during the forget dispatch: when its a returns true for a value holder,
     * onForgotten is called instead of onDeactivated.
     */
    public Object forgottenFilter;
    /**
     * Consulted by recordChange and cleared by dispatchRememberObservers before it dispatches.
     */
    public Object pendingFilter;
    public Object ndkPayload;
    public Object appQualitySession;
    public Object recorded;
    public Object snapshotWrites;
    public Object pendingChanges;
    public Object forgetting;
    public Object sideEffects;

    public SessionReportBuilder()
        {
        recorded = new ComposeTrackingStore(new RememberObserver[16]);
        W_2 sharedSet = i0_2.a;
        snapshotWrites = new W_2();
        // pendingChanges starts as the very same store as recorded, so recordModification appends
        // to the remember list.
        pendingChanges = recorded;
        forgetting = new ComposeTrackingStore(new Object[16]);
        sideEffects = new ComposeTrackingStore(new Function0[16]);
        }

    /**
     * Depth-first search. For each observer whose owner is a TrackedRememberObserver, it checks
     * that owner's pendingObservers directly and then recursively. Nothing is modified, and an
     * empty store gives false.
     */
    public static final boolean containsRecursive(RememberObserver value, ComposeTrackingStore parent) {
        Object[] objects = parent.items;
        int count = parent.count;

        for (int i = 0; true; i++) {
            if (i == count)
                return false;

            RememberObserver next = (RememberObserver) objects[i];
            PainterOwner owner = next.owner();
            if (owner instanceof TrackedRememberObserver) {
                ComposeTrackingStore pending = ((TrackedRememberObserver) owner).pendingObservers;
                if (pending.contains(value))
                    return true;

                if (containsRecursive(value, pending))
                    return true;
                }
            }
        }

    public CrashReport build() {
        String missing = "";

        // Only these six fields are required. forgetting, sideEffects and the three optional
        // objects may stay null.
        if (this.abandoned == null) {
            missing = missing + " sdkVersion";
            }
        if (this.errorHandler == null) {
            missing = missing + " gmpAppId";
            }
        if (this.recorded == null) {
            missing = StringHelpers.concatStrings(missing, " platform");
            }
        if (this.pendingChanges == null) {
            missing = StringHelpers.concatStrings(missing, " installationUuid");
            }
        if (this.snapshotWrites == null) {
            missing = StringHelpers.concatStrings(missing, " buildVersion");
            }
        if (this.forgottenFilter == null) {
            missing = StringHelpers.concatStrings(missing, " displayVersion");
            }
        // Example: when only abandoned and forgottenFilter are null, the message is "Missing
        // required properties: sdkVersion displayVersion".
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
            } else {
            // Each non-null field must already hold the type it is cast to here, or a
            // ClassCastException is thrown.
            return new CrashReport((String) this.abandoned, (String) this.errorHandler, (Integer) this.recorded, (String) this.pendingChanges, (String) this.forgetting, (String) this.sideEffects, (String) this.snapshotWrites, (String) this.forgottenFilter, (SessionInfo) this.pendingFilter, (NdkPayload) this.ndkPayload, (AppQualitySession) this.appQualitySession);
            }
        }

    /**
     * Clears the three tracking stores in place, keeping their arrays, and calls e on
     * snapshotWrites. It needs the stores created by the no-argument constructor, because a null
     * store throws NullPointerException. pendingFilter is left as it is.
     */
    public void reset() {
        this.abandoned = null;
        this.errorHandler = null;
        ComposeTrackingStore recorded = (ComposeTrackingStore) this.recorded;
        recorded.clear();
        ((W_2) this.snapshotWrites).e();
        this.pendingChanges = recorded;
        ((ComposeTrackingStore) this.forgetting).clear();
        ((ComposeTrackingStore) this.sideEffects).clear();
        this.forgottenFilter = null;
        this.ndkPayload = null;
        this.appQualitySession = null;
        }

    /**
     * Removes every abandoned owner and notifies it.
     */
    public void dispatchAbandons() {
        Set abandoning = (Set) this.abandoned;
        if (abandoning != null) {
            if (!abandoning.isEmpty()) {
                Trace.beginSection("Compose:abandons");

                try {
                    Iterator iterator = abandoning.iterator();

                    while (iterator.hasNext()) {
                        PainterOwner painterOwner = (PainterOwner) iterator.next();
                        // Each owner is removed before it is notified. If onAbandoned throws, that
                        // owner is already gone, the owners after it stay in the set, and the
                        // trace section is still closed.
                        iterator.remove();
                        painterOwner.onAbandoned();
                    }
                }
                finally {
                    Trace.endSection();
                }

                }
            }
        }

    /**
     * Dispatches the forget callbacks in reverse order, then the remember callbacks. A failing
     * callback is reported to the error handler, if any, and rethrown.
     */
    public void dispatchRememberObservers() {
        // Nothing is dispatched unless start supplied an abandoning set. Neither tracking store is
        // cleared here, so a second call without reset repeats the callbacks.
        Set abandoning = (Set) this.abandoned;
        if (abandoning != null) {
            this.pendingFilter = null;
            ComposeTrackingStore forgetting = (ComposeTrackingStore) this.forgetting;
            if (forgetting.count != 0) {
                Trace.beginSection("Compose:onForgotten");

                try {
                    h0_2 forgetFilter = (W_2) this.forgottenFilter;

                    // Forgets run from the last recorded item to the first.
                    for (int i = forgetting.count - 1; -1 < i; --i) {
                        Object instance = forgetting.items[i];

                        try {
                            if (instance instanceof RememberObserver) {
                                PainterOwner painterOwner = ((RememberObserver) instance).owner();
                                // An owner being forgotten is taken out of the abandoning set, so
                                // dispatchAbandons later skips it.
                                abandoning.remove(painterOwner);
                                painterOwner.onForgotten();
                                }

                            if (instance instanceof ComposeValueHolder) {
                                if (forgetFilter != null && forgetFilter.a(instance)) {
                                    ((ComposeValueHolder) instance).onForgotten();
                                    } else {
                                    ((ComposeValueHolder) instance).onDeactivated();
                                    }
                                }
                            } catch (Throwable error) {
                            ErrorHandler handler = (ErrorHandler) this.errorHandler;
                            if (handler != null) {
                                ErrorReporter.reportFailure(error, new DispatchLambda(3, handler, instance));
                                }
                            // Rethrowing stops the remaining forgets and skips the remember pass,
                            // while the finally block still ends the trace section.
                            throw error;
                            }
                        }
                    } finally {
                    Trace.endSection();
                    }

                }

            ComposeTrackingStore recorded = (ComposeTrackingStore) this.recorded;
            if (recorded.count != 0) {
                Trace.beginSection("Compose:onRemembered");

                try {
                    Set currentAbandoning = (Set) this.abandoned;
                    if (currentAbandoning != null) {
                        Object[] items = recorded.items;
                        int count = recorded.count;

                        for (int i = 0; i < count; ++i) {
                            RememberObserver instance = (RememberObserver) items[i];
                            PainterOwner painterOwner = instance.owner();
                            // The owner leaves the abandoning set before onRemembered runs, so
                            // even an owner whose callback throws is not abandoned later.
                            currentAbandoning.remove(painterOwner);

                            try {
                                painterOwner.onRemembered();
                                } catch (Throwable error) {
                                ErrorHandler handler = (ErrorHandler) this.errorHandler;
                                if (handler != null) {
                                    ErrorReporter.reportFailure(error, new DispatchLambda(3, handler, instance));
                                    }
                                throw error;
                                }
                            }
                        }
                    } finally {
                    Trace.endSection();
                    }

                }

            }
        }

    /**
     * Runs each effect in recording order. If one throws, the rest are skipped and the store is
     * not cleared, so every effect stays queued.
     */
    public void dispatchSideEffects() {
        ComposeTrackingStore effects = (ComposeTrackingStore) this.sideEffects;
        if (effects.count != 0) {
            Trace.beginSection("Compose:sideeffects");

            try {
                Object[] items = effects.items;
                int count = effects.count;

                for (int i = 0; i < count; ++i) {
                    Object effect = items[i];
                    ((Function0) effect).invoke();
                    }

                effects.clear();
                } finally {
                Trace.endSection();
                }

            }
        }

    /**
     * When snapshotWrites.a is true for the instance, l is called on it and the instance is
     * removed from pendingChanges, else from recorded, else from any nested pendingObservers, and
     * its owner then joins the abandoning set if one exists. Otherwise the instance is queued in
     * forgetting, unless pendingFilter is set and its a returns true.
     */
    public void recordChange(RememberObserver instance) {
        if (((W_2) this.snapshotWrites).a(instance)) {
            ((W_2) this.snapshotWrites).l(instance);
            if (!removeFrom((ComposeTrackingStore) this.pendingChanges, instance)) {
                ComposeTrackingStore recorded = (ComposeTrackingStore) this.recorded;
                if (!removeFrom(recorded, instance)) {
                    removeRecursive(instance, recorded);
                    }
                }

            Set abandoning = (Set) this.abandoned;
            if (abandoning == null) {
                return;
                }

            abandoning.add(instance.owner());
            } else {
            h0_2 filter = (W_2) this.pendingFilter;
            if (filter == null || !filter.a(instance)) {
                ((ComposeTrackingStore) this.forgetting).add(instance);
                }

            }
        }

    /**
     * reset runs first, so any events recorded before this call are discarded.
     */
    public void start(Set abandoning, ErrorHandler handler) {
        this.reset();
        this.abandoned = abandoning;
        this.errorHandler = handler;
        }

    private static boolean removeFrom(ComposeTrackingStore store, Object value) {
        Object[] items = store.items;
        int count = store.count;
        for (int i = 0; i < count; ++i) {
            if (value.equals(items[i])) {
                // Only the first equal item is removed. Example: items {A, B, C} with count 3 and
                // value B shifts C to index 1, nulls index 2 and sets count to 2. value must not
                // be null, since equals is called on it.
                System.arraycopy(items, i + 1, items, i, count - i - 1);
                items[count - 1] = null;
                store.count = count - 1;
                return true;
                }
            }
        return false;
        }

    /**
     * Stops at the first store that held the value, and returns false when no nested store did.
     */
    private static boolean removeRecursive(RememberObserver value, ComposeTrackingStore parent) {
        Object[] objects = parent.items;
        int count = parent.count;
        for (int i = 0; i < count; ++i) {
            PainterOwner owner = ((RememberObserver) objects[i]).owner();
            if (owner instanceof TrackedRememberObserver) {
                ComposeTrackingStore pending = ((TrackedRememberObserver) owner).pendingObservers;
                if (removeFrom(pending, value) || removeRecursive(value, pending))
                    return true;
                }
            }
        return false;
        }

    /**
     * Because pendingChanges normally aliases recorded, the observer is queued for onRemembered. d
     * is also called on snapshotWrites with it.
     */
    public void recordModification(RememberObserver obj) {
        ((ComposeTrackingStore) this.pendingChanges).add(obj);
        ((W_2) this.snapshotWrites).d(obj);
        }

    /**
     * Leaves every field null, so the values for build must be set through the public fields, and
     * the methods that use the tracking stores would throw NullPointerException. The int is not
     * read.
     */
    public SessionReportBuilder(int unused) {}
    }
