/*
 * Wraps a CancellableContinuationImpl for a mutex waiter and forwards context, cancellation and
 * plain resume calls to it unchanged. Two paths also record ownership in Mutex.OWNER: resumeOwned
 * always does so, and tryResume does so only when the delegate returns a token. Both pass the
 * delegate a handler bound to the mutex and this wrapper instead of the handler argument they
 * receive.
 */
package semaphore;

import app.pagerender.SwitchFunction3;

import coroutines.CancellableContinuationImpl;
import coroutines.SelectInstance;

import internal.GetMarkerByIdContinuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.callbacks3.DispatchingLambda;

import symbols.Symbol;

/**
 * Cancellable continuation that records its owner on the mutex when it is resumed.
 */
public final class SemaphoreContinuation implements coroutines.CancellableContinuation, SelectInstance {

    /**
     * The mutex this waiter belongs to, for cancellation/ownership.
     */
    public final Mutex semaphore;

    public final CancellableContinuationImpl delegate;
    /**
     * This value is written into Mutex.OWNER when this waiter is resumed through resumeOwned or a
     * successful tryResume.
     */
    public final Object owner;

    public SemaphoreContinuation(Mutex mutex, CancellableContinuationImpl delegate, Object owner) {
        this.semaphore = mutex;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.context;
    }

    @Override
    public final void onCancellation(GetMarkerByIdContinuation segment, int index) {
        delegate.onCancellation(segment, index);
    }

    @Override public boolean cancel(Throwable cause) {
        return delegate.cancel(cause);
    }

    @Override public void completeWith(Object outcome) {
        delegate.completeWith(outcome);
    }

    @Override public void resumeWith(Object outcome) {
        delegate.resumeWith(outcome);
    }

    @Override
    public final void resumeWithHandler(Object v, Function1 handler) {
        delegate.resumeWithHandler(v, handler);
    }

    @Override
    public final void resumeOwned(Object token, Function3 handler) {
        // The owner is set before the continuation is resumed.
        Mutex.OWNER.set(semaphore, owner);
        delegate.resumeWithHandler(token, new DispatchingLambda(28, semaphore, this));
    }

    @Override
    public final Symbol tryResume(Object data, Function3 handler) {
        Symbol token = delegate.tryResume(data, new SwitchFunction3(6, semaphore, this));
        // A null token means the resume did not take effect, so OWNER is left as it was.
        if (token != null) {
            Mutex.OWNER.set(semaphore, owner);
        }
        return token;
    }
}
