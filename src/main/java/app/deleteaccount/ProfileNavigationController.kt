/*
 * Exposes the given NavigationDelegate as a read-only navigationDelegate property.
 */
package app.deleteaccount

import app.profile.base.NavigationDelegate

class ProfileNavigationController(profileNavigationDelegate: NavigationDelegate) {
    val navigationDelegate = profileNavigationDelegate
}
