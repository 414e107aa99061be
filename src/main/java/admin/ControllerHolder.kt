/*
 * Keeps a weak reference to an AdminShareController, which doesn't stop its collection.
 */
package admin

import java.lang.ref.WeakReference

internal class ControllerHolder(controller: AdminShareController) {
    val controllerRef: WeakReference<AdminShareController>

    init {
        this.controllerRef = WeakReference(controller)
    }
}
