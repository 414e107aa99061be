/*
 * Wraps one untyped delegate whose meaning depends on the constructor used: a path-node list, a
 * main-looper Handler, an inflater factory or a dependency component. The add methods append
 * Compose vector PathNodes to the list form, and unregisterCallbacks reads the delegate as an
 * AppComponent to build a messaging controller for a Firebase messaging service. Each method casts
 * the delegate itself, so calling one on the wrong form throws.
 */
package app.ui.compat

import android.content.ComponentCallbacks
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.callbacks2.ComponentCallbacksRegistrar
import app.injection.AppComponent
import app.notification2.NotificationBuilder
import notification2.AppLinkMessagingController
import notification3.NotificationRegistrationService
import dalritor.applink.notification.AppLinkFirebaseMessagingService
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo

/** The close node under the name that the path-building code reads. */
private val Close.instance: Close get() = this

/** Holds a single delegate object that each callback role below casts to the type it needs. */
// Roles dropped (review flow, inflater factory, emoji load state, pager page action, task result, app bar insets, entry list, arc/tangent nodes, alert level, empty check): library internals that nothing constructs.
public open class DelegatingHolder : ComponentCallbacksRegistrar {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(mode: Int) {
        delegate = when (mode) {
            // Mode 22 gives an empty list with room for 32 nodes that the add methods fill; every
            // other mode gives an asynchronous Handler on the main looper, on which the add
            // methods fail their cast.
            22 -> ArrayList<Any?>(32)
            else -> Handler.createAsync(Looper.getMainLooper())
        }
    }

    constructor(factory2: LayoutInflater.Factory2) {
        delegate = factory2
    }

    /**
     * Leaves delegate null until it is set through the public field.
     */
    constructor()

    /**
     * Builds an AppLinkMessagingController from providers held by the component and stores it on
     * the service; the service must be an AppLinkFirebaseMessagingService and the delegate an
     * AppComponent, or the casts throw.
     */
    override fun unregisterCallbacks(service: ComponentCallbacks) {
        val app = service as AppLinkFirebaseMessagingService

        val component = delegate as AppComponent

        val preferenceService =
            component.sessionStore.get() as PreferenceService
        val appLinkBillingApi = component.deviceProvider.get() as NotificationRegistrationService
        val appLinkApiService = component.apiServiceProvider.get() as NotificationBuilder
        val appLinkMessagingController =
            AppLinkMessagingController(
                component.application,
                preferenceService,
                appLinkBillingApi,
                appLinkApiService)

        // Set after construction because the constructor does not take it, and before the
        // controller is handed to the service.
        appLinkMessagingController.applicationContextProvider = component.authRepositoryProvider.get() as ApplicationContextProvider
        app.appLinkFirebaseMessagingServiceController = appLinkMessagingController
    }

    /**
     * Appends a Close node, ending the current subpath in the list being built.
     */
    fun addEmptyItem() {
        (delegate as ArrayList<Any?>).add(Close.instance)
    }

    fun addCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (delegate as ArrayList<Any?>).add(CurveTo(x1, y1, x2, y2, x3, y3))
    }

    /**
     * The relative variants take offsets from the previous end point instead of absolute
     * coordinates.
     */
    fun addRelativeCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (delegate as ArrayList<Any?>).add(RelativeCurveTo(x1, y1, x2, y2, x3, y3))
    }

    fun addHorizontalLineTo(x: Float) {
        (delegate as ArrayList<Any?>).add(HorizontalTo(x))
    }

    fun addVerticalLineTo(y: Float) {
        (delegate as ArrayList<Any?>).add(VerticalTo(y))
    }

    fun addMoveTo(x: Float, y: Float) {
        (this.delegate as ArrayList<Any?>).add(MoveTo(x, y))
    }

    fun addRelativeLineTo(x: Float, y: Float) {
        (this.delegate as ArrayList<Any?>).add(RelativeLineTo(x, y))
    }

    fun addLineTo(x: Float, y: Float) {
        (this.delegate as ArrayList<Any?>).add(LineTo(x, y))
    }
}
