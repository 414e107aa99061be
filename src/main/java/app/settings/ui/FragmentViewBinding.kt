package app.settings.ui

import app.base.BaseActivity
import app.messaging.client.ViewBindingDelegate

/**
 * Returns a delegate bound to this activity that builds its binding through viewBindingFactory.
 */
fun <T : Any> BaseActivity.viewBindingProperty(
    viewBindingFactory: (Any) -> T
): ViewBindingDelegate<T> {
    return ViewBindingDelegate(this,viewBindingFactory)
}
