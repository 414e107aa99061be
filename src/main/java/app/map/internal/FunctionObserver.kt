/*
 * Wraps a one-argument function as an Observer: each changed value goes straight to it. Through
 * FunctionAdapter, equals and hashCode use the wrapped function, so two wrappers of the same
 * function count as equal. Every method branches on kind, yet each branch does the same.
 */
package app.map.internal

import app.actions.ActionLambda

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Observer that passes each value to a function and equals any adapter wrapping the same function. */
class FunctionObserver : Observer<Any>, FunctionAdapter {

    val kind: Int
    val function: Function1<Any?, Any?>

    constructor(kind: Int, function: Function1<Any?, Any?>) {
        this.kind = kind
        this.function = function
    }

    /**
     * Kind 2 is stored for an ActionLambda, so only the else branches apply.
     */
    constructor(function: ActionLambda) {
        this.kind = 2
        this.function = function
    }

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> function
        1 -> function
        else -> function
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        // Matches any FunctionAdapter observer with an equal delegate, ignoring its kind.
        0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        1 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        else -> function.hashCode()
    }
}
