/*
 * Registers a DestroyActionObserver wrapping the given action on this activity's lifecycle.
 */
package app.camera.ui

import app.base.BaseActivity
import app.fragments.observers.DestroyActionObserver

fun BaseActivity.observeUntil(predicate: () -> Unit) {
    lifecycle.addObserver(DestroyActionObserver(1, predicate))
}
