/*
 * Injectable holder that exposes a navigation delegate, a server endpoint service and a string
 * provider. It defines no behaviour.
 */
package app.dranenex.level2

import app.api.provider.ServerEndpointService
import app.locale.StringProvider
import app.profile.base.NavigationDelegate
import javax.inject.Inject

class DraneNexLevel2ChangePlanHelper @Inject constructor(
    val profileNavigationDelegate: NavigationDelegate,
    val serverEndpointService: ServerEndpointService,
    val stringProvider: StringProvider,
)
