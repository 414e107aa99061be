package app.settings.ui

import androidx.fragment.app.Fragment
import app.fragments.observers.ViewLifecycleObserver

/**
 * Each helper registers a ViewLifecycleObserver with exactly one callback slot filled and the
 * other two null.
 */
public fun Fragment.addOnCreateObserver(predicate: () -> Unit) {
  return lifecycle.addObserver(ViewLifecycleObserver(this, predicate, null, null))
}

public fun Fragment.addOnStartObserver(predicate: () -> Unit) {
  return lifecycle.addObserver(ViewLifecycleObserver(this, null, predicate, null))
}

public fun Fragment.addOnDestroyObserver(predicate: () -> Unit) {
  return lifecycle.addObserver(ViewLifecycleObserver(this, null, null, predicate))
}
