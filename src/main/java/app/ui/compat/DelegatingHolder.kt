package app.ui.compat

import accessibility.LoadState
import alerts.AlertLevel
import alerts.AlertLevelUtils
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.callbacks2.ComponentCallbacksRegistrar
import app.injection.AppComponent
import app.notification2.NotificationBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.messaging.TreeNode
import app.parcel.Checks
import connection.ConnectionListener
import entries.Entry
import entries.EntryImpl
import entries.EntryProvider
import inflation.ViewFactory
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import iteration.IteratorUtils
import notification2.AppLinkMessagingController
import notification3.NotificationRegistrationService
import queue.TaskQueue
import remote.ParcelUtils
import remote.RemoteService
import remote.ServiceCallbacks
import results.ImmediateState
import results.RequestListener
import dalritor.applink.notification.AppLinkFirebaseMessagingService
import runtime.ComposerUtils
import androidx.compose.runtime.State
import app.subscriptions.ResultCallback
import app.subscriptions.ReviewResultSource
import tasks.SubscriptionListener
import vector.PathNodeArcTo
import vector.PathNodeClose
import androidx.compose.ui.graphics.vector.PathNode.CubicTo as PathNodeCubicTo
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo as PathNodeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo as PathNodeLineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo as PathNodeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCubicTo as PathNodeRelativeCubicTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo as PathNodeRelativeLineTo
import vector.PathNodeTangent
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo as PathNodeVerticalTo

/** Holds a single delegate object that each callback role below casts to the type it needs. */
public open class DelegatingHolder : ConnectionListener, EntryProvider, ComponentCallbacksRegistrar, LoadState,
    SubscriptionListener, OnApplyWindowInsetsListener, ViewFactory {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Mode 22 gives a list with capacity 32 for the path-building add methods. Any other mode
     * gives an asynchronous Handler on the main looper.
     */
    constructor(mode: Int) {
        delegate = when (mode) {
            22 -> ArrayList<Any?>(32)
            else -> Handler.createAsync(Looper.getMainLooper())
        }
    }

    constructor(factory2: LayoutInflater.Factory2) {
        delegate = factory2
    }

    /**
     * Leaves delegate null, so every role that casts delegate to a non-null type throws until
     * delegate is assigned.
     */
    constructor()

    override fun accept(
        we: Any?,
        sesh: Any?
    ) {
        val callback = sesh as ReviewResultSource

        val flow = we as ServiceCallbacks

        // Cast as nullable so a missing delegate is reported by checkNotNull rather than by the
        // cast.
        val reviewInfo = delegate as PendingIntent?

        Checks.checkNotNull(reviewInfo)

        val service =
            flow.getService() as RemoteService
        val parcel = service.obtainParcel()
        ParcelUtils.writeParcelable(parcel, reviewInfo)
        // The callback gets a null result right after this send; nothing from the remote side is
        // awaited.
        service.transactOneway(parcel, 6)

        callback.setResult(null)
    }

    /**
     * The token repository is set before the controller is attached to the service, so the service
     * never holds a controller without one.
     */
    override fun onCallbackUnregister(service: ComponentCallbacks) {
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

        appLinkMessagingController.applicationContextProvider = component.authRepositoryProvider.get() as ApplicationContextProvider
        app.appLinkFirebaseMessagingServiceController = appLinkMessagingController
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        return (delegate as LayoutInflater.Factory2).onCreateView(parent, name, context, attrs)
    }

    fun getOrRequestResult(): State<Boolean> {
        val queue = TaskQueue.getInstance()
        // Load state 1 returns an already-true state. Otherwise the state starts false and
        // RequestListener updates it later.
        return if (queue.getLoadState() == 1) {
            ImmediateState(true)
        } else {
            val state = ComposerUtils.mutableStateOf(false)

            queue.registerCallback(RequestListener(state, this))

            state
        }
    }

    override fun perform(view: View): Boolean {
        // The next index comes from the clicked pager, but the page change goes to the delegate's
        // pager. It is applied only when that pager accepts user input, and the click is always
        // reported as handled.
        val nextItem = (view as ViewPager2).currentItem + 1

        val viewPager = (delegate as TreeNode).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(nextItem, true)
        }

        return true
    }

    override fun onSuccess(result: Any?) {
        (delegate as ResultCallback).onComplete()
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout = this.delegate as AppBarLayout
        // Insets are kept only when the app bar fits system windows; otherwise null is stored.
        val windowInsets2: WindowInsetsCompat? =
            if (appBarLayout.fitsSystemWindows) windowInsets else null
        // Redraw and relayout happen only when the stored insets change. Drawing is enabled only
        // with a status bar foreground and a top inset above 0.
        if (appBarLayout.lastInsets != windowInsets2) {
            appBarLayout.lastInsets = windowInsets2
            appBarLayout.setWillNotDraw(
                !(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0)
            )
            appBarLayout.requestLayout()
        }
        // Insets are passed on unchanged, not consumed.
        return windowInsets
    }

    /**
     * Path nodes are appended in call order; these methods need the list made by mode 22.
     */
    fun addEmptyItem() {
        (delegate as ArrayList<Any?>).add(PathNodeClose.instance)
    }

    fun addCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (delegate as ArrayList<Any?>).add(PathNodeCubicTo(x1, y1, x2, y2, x3, y3))
    }

    fun addRelativeCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (delegate as ArrayList<Any?>).add(PathNodeRelativeCubicTo(x1, y1, x2, y2, x3, y3))
    }

    fun addHorizontalLineTo(x: Float) {
        (delegate as ArrayList<Any?>).add(PathNodeHorizontalTo(x))
    }

    fun addVerticalLineTo(y: Float) {
        (delegate as ArrayList<Any?>).add(PathNodeVerticalTo(y))
    }

    /**
     * The index is ignored; every index returns the same delegate entry.
     */
    override fun get(index: Int): Entry {
        return this.delegate as EntryImpl
    }

    fun addMoveTo(x: Float, y: Float) {
        (this.delegate as ArrayList<Any?>).add(PathNodeMoveTo(x, y))
    }

    fun addRelativeLineTo(x: Float, y: Float) {
        (this.delegate as ArrayList<Any?>).add(PathNodeRelativeLineTo(x, y))
    }

    fun addLineTo(x: Float, y: Float) {
        (this.delegate as ArrayList<Any?>).add(PathNodeLineTo(x, y))
    }

    fun addArcTo(horizontalEllipseRadius: Float, verticalEllipseRadius: Float, theta: Float, isMoreThanHalf: Float) {
        (delegate as ArrayList<Any?>).add(PathNodeArcTo(horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf))
    }

    fun addTangent(c: Float) {
        (delegate as ArrayList<Any?>).add(PathNodeTangent(c))
    }

    fun getServiceInstance(): AlertLevel {
        val level = AlertLevelUtils.getInstance(delegate as Service, null, null).alertLevel
        AlertLevelUtils.ensureInitialized(level)
        return level
    }

    companion object ops {
        @JvmStatic
        fun ensureEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw IteratorUtils.unexpectedElement(iterator)
            }
        }
    }
}
