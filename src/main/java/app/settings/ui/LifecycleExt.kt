package app.settings.ui

import androidx.fragment.app.Fragment
import app.fragments.observers.DestroyActionObserver
import app.ui2.CreateCallbackObserver
import app.ui2.ResumeCallbackObserver

/**
 * Adds a [CreateCallbackObserver] driven by [predicate] to this fragment's lifecycle.
 */
inline fun Fragment.disposeOnDestroy(
    crossinline predicate: () -> Boolean
) {
    // Crossinline is needed because the observer calls predicate later, outside this call.
    lifecycle.addObserver(CreateCallbackObserver { predicate() })
}

/**
 * Adds a [DestroyActionObserver] driven by [predicate] to this fragment's lifecycle.
 */
inline fun Fragment.disposeOnStop(
    crossinline predicate: () -> Boolean
) {
    lifecycle.addObserver(DestroyActionObserver { predicate() })
}

/**
 * [Fragment.disposeOnStop] in the call form that takes the fragment as an argument: runs [action]
 * when [fragment] is destroyed (a [DestroyActionObserver] on its lifecycle).
 */
fun disposeOnStop(action: () -> Unit, fragment: Fragment) {
    fragment.lifecycle.addObserver(DestroyActionObserver(action = action))
}

/**
 * Adds a [ResumeCallbackObserver] driven by [predicate] to this fragment's lifecycle.
 */
inline fun Fragment.disposeOnPause(
    crossinline predicate: () -> Boolean
) {
    lifecycle.addObserver(ResumeCallbackObserver { predicate() })
}

/**
 * Runs [onResume] each time [fragment] resumes (a [ResumeCallbackObserver] on its lifecycle).
 */
fun disposeOnPause(onResume: () -> Unit, fragment: Fragment) {
    fragment.lifecycle.addObserver(ResumeCallbackObserver(onResume))
}
