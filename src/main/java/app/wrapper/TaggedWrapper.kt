/*
 * Wraps one payload object so that a single class can serve as many unrelated callbacks, and the
 * integer kind decides what that payload must be: a ContentInfo for 5, a PageFetcherSnapshot for
 * 3, a ServiceRequest for 17, an H1_2 tree for 1, and for the kind-only constructor a BitSet,
 * Region, AtomicInteger, LinkedHashSet or PointerVelocityTracker. Each method casts payload to the
 * type it needs, so calling a method meant for another kind fails with ClassCastException. Only
 * onResponse, onFailure and toString branch on kind themselves. No method reassigns payload after
 * construction, though several change the object it holds.
 */
package app.wrapper

import android.content.ClipData
import android.content.Context
import android.graphics.Region
import android.graphics.Typeface
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.p
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.BitSet
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import app.connection.ConnectionListener
import org.json.JSONObject
import retrofit2.HttpException
import app.menu.CascadingPopup
import app.menu.MenuBuilder
import app.menu.MenuCallback
import app.menu.MenuItemData
import app.menu.ShownMenu
import app.widget.MenuItemClickHandler
import app.widget.MenuItemClickListener
import app.widget.MenuItemHoverListener
import app.widget.TaskContinuation
import app.api.ApiCall
import app.api.ApiCallback
import app.api.ApiResponse
import app.api.CallFuture
import app.compose.screen.IndexedAction
import app.settings.ui.DeferredTask
import app.settings.ui.VelocityPacking
import density.IntBounds
import density.Velocity
import app.ui.Tasks
import app.messaging.HttpRequest
import app.subscriptions.CompletionSource
import app.subscriptions.RemoteCall
import app.channel.AccessHint
import app.channel.PageFetcherSnapshot
import app.channel.ViewportHint
import app.image.decode.ContentWrapper
import boundary.rules.Matcher
import boundary.rules.ScoreCalculator
import app.scoring.ElementScorer
import app.scoring.MatchVisitor
import app.model.Element
import app.model.Expression
import app.store.NodeStore
import app.hints.HintHandler
import app.await.ResultContinuation
import app.holders.ValueHolder
import app.config.SettingsLoader
import app.config.data.CallbackHolder
import app.config.data.Settings
import app.config.data.SettingsRequest
import app.config.network.SettingsCall
import app.io.Closeables
import app.checks.Preconditions
import app.bits.BitIntSet
import app.bits.BitIterator
import app.bits.IntSet
import app.logging.LogWriter
import app.logging.Logger
import app.text.TextLayoutHelper
import app.fonts.FontApplier
import app.actionbar.MenuClicker
import app.service.ResultCallback
import app.service.ServiceApi
import app.service.ServiceClient
import app.service.ServiceProxy
import app.service.ServiceRequest
import app.client.BaseClient
import app.binder.BaseProxy
import app.binder.ParcelCodec

// Holds a single payload whose type and meaning depend on kind.
class TaggedWrapper : RemoteCall,
    ContentWrapper,
    ElementScorer,
    TaskContinuation,
    FontApplier,
    ConnectionListener,
    MenuItemHoverListener, Logger, MenuCallback, ApiCallback<Any?> {
    /**
     * Set once by every constructor and read by onResponse, onFailure and toString to choose how
     * payload is treated.
     */
    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    /**
     * Leaves payload null, so any method that casts and dereferences it fails on this instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(api: ServiceApi, request: ServiceRequest) {
        this.kind = 17
        this.payload = request
    }

    /**
     * Builds an H1_2 over a fresh NodeStore from the given list; matches() later walks this tree.
     */
    constructor(list: ArrayList<*>) {
        this.kind = 1
        val tree = H1_2()
        tree.d = NodeStore()
        tree.e = null
        tree.y(list)
        this.payload = tree
    }

    /**
     * Kinds 6, 14, 16 and 24 get a fresh BitSet, Region, AtomicInteger(0) or LinkedHashSet; any
     * other number, including 0 or a negative value, falls back to a new PointerVelocityTracker
     * rather than failing.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                val set = BitSet()
                payload = set
            }
            14 -> payload = Region()
            16 -> payload = AtomicInteger(0)
            24 -> payload = LinkedHashSet<Any?>()
            else -> payload = PointerVelocityTracker()
        }
    }

    constructor(snapshot: PageFetcherSnapshot) {
        this.kind = 3
        this.payload = snapshot
    }

    constructor(content: ContentInfo) {
        this.kind = 5
        this.payload = content
    }

    override fun getWrapped(): ContentInfo {
        return payload as ContentInfo
    }

    /**
     * Writes the interface token, a ResultCallback bound to the caller's CompletionSource, the
     * stored request and a null binder in that order, then sends transaction code 2 one-way; the
     * result arrives later through the callback, not through this method.
     */
    override fun accept(client: Any?, source: Any?) {
        val serviceClient: BaseClient = client as ServiceClient
        val completionSource = source as CompletionSource
        val callback = ResultCallback(1, completionSource)
        val proxy: BaseProxy = serviceClient.getService() as ServiceProxy
        val request = payload as ServiceRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelCodec.writeStrongInterface(parcel, callback)
        ParcelCodec.writeParcelable(parcel, request)
        parcel.writeStrongBinder(null)
        proxy.transactOneway(parcel, 2)
    }

    /**
     * Uses a new ScoreCalculator on each call, so no scoring state carries over between elements.
     */
    override fun score(element: Element): Int {
        return ScoreCalculator().calculate(element, payload as Expression)
    }

    /**
     * The hint is passed as an AccessHint only when it really is one, and as null otherwise; it is
     * always passed wrapped in an IndexedAction with code 4.
     */
    fun accessHint(viewportHint: ViewportHint) {
        val snapshot = payload as PageFetcherSnapshot
        val hintHandler: HintHandler = snapshot.hintHandler
        val accessHint = if (viewportHint is AccessHint) viewportHint else null
        val action = IndexedAction(viewportHint, 4)
        (hintHandler.state as p).n(accessHint, action)
    }

    /**
     * The incoming result is ignored, and the returned task is always an already-completed null
     * task, whether the fetch, the parse or the cache write succeeded or not.
     */
    override fun then(result: Any?): Task<*> {
        val ignored = result as Void?
        val loader = payload as SettingsLoader
        val request = loader.request as SettingsRequest
        val settingsCall = loader.settingsCall as SettingsCall
        val url = settingsCall.url
        var writer: FileWriter? = null
        var json: JSONObject?
        try {
            val params = SettingsCall.buildQueryParams(request)
            val httpRequest = HttpRequest(url, params)
            val headers = httpRequest.headers as HashMap<String, String>
            headers["User-Agent"] = "Crashlytics Android SDK/18.6.3"
            headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_DEVELOPER_TOKEN"
            SettingsCall.applyHeaders(httpRequest, request)
            val requestMessage = "Requesting settings from $url"
            // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so each message is built but
            // written only when that tag is enabled at that level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", requestMessage, null)
            }
            val paramsMessage = "Settings query params were: $params"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null)
            }
            json = settingsCall.handleResponse(httpRequest.execute())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            json = null
        }
        if (json != null) {
            val settings: Settings = (loader.parser as CallbackHolder).parseSettings(json)
            val expiresAt = settings.expiresAt
            val cache = loader.cache as ValueHolder
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added to the JSON before it is written, so the cached file carries
                // the expiry computed by the parser.
                json.put("expires_at", expiresAt)
                val file = cache.value as File
                writer = FileWriter(file)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Runs on success and on failure; writer is still null if the FileWriter could not
                // be opened.
                Closeables.closeQuietly(writer, "Failed to close settings writer.")
            }
            SettingsLoader.logSettings(json, "Loaded settings: ")
            val instanceId = request.instanceId
            val editor = (loader.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            // Records the instance id the settings were fetched for under
            // existing_instance_identifier in the com.google.firebase.crashlytics preferences.
            editor.putString("existing_instance_identifier", instanceId)
            // The settings reference is set before the pending source is completed, so code woken
            // by that completion already sees the new settings; trySetResult does nothing if the
            // source was already completed.
            editor.apply()
            (loader.settings as AtomicReference<Any?>).set(settings)
            ((loader.pendingTasks as AtomicReference<*>).get() as CompletionSource).trySetResult(settings)
        }
        return Tasks.forResult(null)
    }

    override fun getClip(): ClipData {
        return (payload as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    /**
     * Copies every set bit of the given set into the stored BitSet; earlier bits stay, and
     * duplicates are harmless.
     */
    fun addAll(set: IntSet) {
        val bitIntSet = set as BitIntSet
        val iterator = BitIterator(bitIntSet)
        while (iterator.hasNext()) {
            (payload as BitSet).set(iterator.nextInt())
        }
    }

    /**
     * Decodes the stored bytes as UTF-8; a null payload yields an empty string rather than
     * throwing.
     */
    override fun get(): String {
        val bytes = payload as ByteArray?
        return if (bytes == null) "" else String(bytes, Charset.forName("UTF-8"))
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    /**
     * Returns true when the ActionMenuView has a D listener and either toolbar.J.a(item) returns
     * true or, failing that, the L handler's window callback accepts the item; with no D listener,
     * or no L handler after J.a returns false, it returns false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener: MenuItemClickListener? = (payload as ActionMenuView).D
        var handled = false
        if (listener != null) {
            val toolbar = (listener as CallbackHolder).target as Toolbar
            val selected: Boolean
            if (toolbar.J.a(item)) {
                selected = true
            } else {
                val clickHandler: MenuItemClickHandler? = toolbar.L
                selected = if (clickHandler != null) {
                    ((clickHandler as ValueHolder).value as MenuClicker).actionBar.windowCallback
                        .onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (selected) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Clones the BitSet, so later addAll calls on this builder do not change a set already built.
     */
    fun build(): BitIntSet {
        return BitIntSet((payload as BitSet).clone() as BitSet)
    }

    /**
     * Both components of the packed maximum must be strictly above zero; zero, negative or NaN
     * values fail the > 0 test and are rejected before any tracker is queried.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = payload as PointerVelocityTracker
        if (!(Velocity.getX(maximumVelocity) > 0.0f) || !(Velocity.getY(maximumVelocity) > 0.0f)) {
            Preconditions.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + Velocity.asString(maximumVelocity)
            )
        }
        // Each axis is computed by its own tracker against its own limit, and the two results are
        // packed back into one Long.
        return VelocityPacking.pack(
            tracker.xTracker.calculateVelocity(Velocity.getX(maximumVelocity)),
            tracker.yTracker.calculateVelocity(Velocity.getY(maximumVelocity))
        )
    }

    /**
     * Level 1 is passed to LogWriter here; warn uses 3 and the error variants use 4.
     */
    fun debug(message: Any?) {
        (payload as LogWriter).log(1, message)
    }

    /**
     * Only forwards the mode change when the ActionMenuView has a y callback; otherwise nothing
     * happens.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val callback: MenuCallback? = (payload as ActionMenuView).y
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Cancels only the callbacks posted with this menu as their token, which is the delayed task
     * onItemHoverEnter queues.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItemData) {
        (payload as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * The layout is recalculated only when applyTypeface reports a change.
     */
    override fun applyFont(typeface: Typeface) {
        val helper = payload as TextLayoutHelper
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * Clears every pending callback on the handler, since a null token matches all, then finds the
     * hovered menu among the menus being shown. A menu that is not showing gives index -1 and
     * nothing is posted.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemData) {
        val popup = payload as CascadingPopup
        val handler = popup.handler
        val none: ShownMenu? = null
        handler.removeCallbacksAndMessages(null)
        val showing: ArrayList<*> = popup.showingMenus
        val size = showing.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showing[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The next showing menu is the one after the hovered one: with showing menus [A, B, C],
        // hovering in B (index 1) selects C, and hovering in C selects null.
        index++
        val next = if (index < showing.size) showing[index] as ShownMenu else none
        val task = DeferredTask(this, next, item, menu, 9, false)
        // The DeferredTask runs 200 ms from now unless onItemHoverExit or another hover enter
        // removes it first; the menu token is what lets onItemHoverExit cancel it.
        val time = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(task, menu, time)
    }

    /**
     * Kind 22 completes a CallFuture exceptionally; any other kind resumes a ResultContinuation
     * with the failure.
     */
    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        when (kind) {
            22 -> {
                (payload as CallFuture<Any?>).completeExceptionally(t)
            }
            else -> {
                val failure = Result.failure<Any?>(t)
                (payload as ResultContinuation<Any?>).resumeWith(failure)
            }
        }
    }

    /**
     * A response that is not successful is delivered as an HttpException, not as a null body; a
     * successful response delivers its body, which may itself be null.
     */
    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        when (kind) {
            22 -> {
                val successful = response.raw.isSuccessful()
                val future: CompletableFuture<Any?> = payload as CallFuture<Any?>
                if (successful) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }
            else -> {
                val successful = response.raw.isSuccessful()
                val continuation = payload as ResultContinuation<Any?>
                if (successful) {
                    continuation.resumeWith(Result.success(response.body))
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    fun debugArgument(argument: Any?, format: String) {
        (payload as LogWriter).logArgument(argument, 1, format)
    }

    fun debugArguments(format: String, first: Any?, second: Any?) {
        (payload as LogWriter).logArguments(1, first, second, format)
    }

    fun errorArgument(format: String, argument: Serializable) {
        (payload as LogWriter).logArgument(argument, 4, format)
    }

    fun errorFormatted(format: String, vararg arguments: Any?) {
        (payload as LogWriter).logFormatted(4, format, arguments)
    }

    /**
     * A fresh visitor starts with matched false, so the result is false unless the C walk over the
     * stored tree sets it to true.
     */
    fun matches(list: ArrayList<*>): Boolean {
        val matcher = Matcher()
        val visitor = MatchVisitor()
        visitor.matched = false
        visitor.matcher = matcher
        (payload as H1_2).C(list, visitor)
        return visitor.matched
    }

    /**
     * Kind 5 wraps the ContentInfo text in ContentInfoCompat{...}, kind 9 returns the stored
     * exception's full stack trace, and every other kind uses the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            5 -> return "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            9 -> {
                val writer = StringWriter()
                val printWriter = PrintWriter(writer)
                (payload as Exception).printStackTrace(printWriter)
                return writer.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns the highest set bit: for bits {2, 5}, length() is 6 and the result is 5. An empty
     * set also returns 0, the same as a set holding only bit 0.
     */
    fun lastIndex(): Int {
        val bitSet = payload as BitSet
        if (bitSet.isEmpty) {
            return 0
        }
        return bitSet.length() - 1
    }

    /**
     * Replaces the whole region with the single rectangle left, top, right, bottom, dropping
     * whatever shape it held before.
     */
    fun setBounds(bounds: IntBounds) {
        val region = payload as Region
        val right = bounds.right
        val bottom = bounds.bottom
        region.set(bounds.left, bounds.top, right, bottom)
    }

    fun warn(message: String) {
        (payload as LogWriter).log(3, message)
    }
}
