/*
 * Runs one deferred UI or result-delivery action, chosen by kind when the object is built and
 * carried out later in run(). The three constructors differ only in parameter order and all fill
 * the same four fields. Each branch casts subject and payload to the types it needs, so a kind
 * that does not match its arguments fails with a ClassCastException only when run() executes.
 * Depending on the branch, code serves as a pixel inset, a transaction id or a request code.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.util.Pair
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.camera.camera2.internal.ExposureControl
import androidx.media3.common.util.q
import androidx.media3.common.util.s_2
import androidx.media3.exoplayer.drm.i_2
import androidx.media3.exoplayer.drm.j_2
import androidx.media3.exoplayer.g0_2
import app.choreo.Level2ToolbarDelegate
import app.home.choreographer.ActionDispatcher
import app.settings.ui.setClickListener
import app.snackbar.AnimatedFragment
import app.snackbar.SecondaryToolbarFragment
import delivery.ResultSink
import exposure.ExposureCallback
import holders.ResultHolder
import i.k_2
import results.Badge
import dalritor.applink.R
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class AppComponent : Runnable {

    /**
     * Selects the branch in run(). Values 0 through 8 have their own cases, and any other value
     * delivers through a ResultHolder.
     */
    private val kind: Int
    private val code: Int
    private val subject: Any?
    private val payload: Any?

    // Toolbar update
    constructor(code: Int, subject: Level2ToolbarDelegate?, payload: SecondaryToolbarFragment?, kind: Int) {
        this.kind = kind
        this.code = code
        this.subject = subject
        this.payload = payload
    }

    constructor(subject: Any?, code: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.code = code
        this.payload = payload
    }

    constructor(subject: Any?, payload: Any?, code: Int, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.payload = payload
        this.code = code
    }

    override fun run() {
        when (kind) {
            0 -> {
                val rect = Rect()
                val tag = subject as ImageView
                tag.getHitRect(rect)

                // Grows the image's hit rectangle by code pixels on every side and installs it on
                // the payload view, so touches just outside the image still reach it. For example,
                // a 0,0,48,48 rect with code 16 becomes -16,-16,64,64.
                rect.top -= code
                rect.left -= code
                rect.bottom += code
                rect.right += code

                val delegate = TouchDelegate(rect, tag)
                (payload as View).touchDelegate = delegate
            }

            1 -> {
                val toolbarDelegate = subject as Level2ToolbarDelegate
                // Acts only when code still equals the delegate's current transactionId and the
                // toolbar is visible, so a run posted for an earlier transaction leaves the
                // toolbar unchanged.
                if (code == toolbarDelegate.transactionId) {
                    if (toolbarDelegate.toolbarVisible) {
                        with(toolbarDelegate.saveBinding) {
                            val fragment = payload as AnimatedFragment
                            headerScreenTitle.text = fragment.title()
                            headerSaveLabel.text = toolbarDelegate.stringProvider.getString(
                                R.string.header_save
                            )
                            headerSaveButton.setClickListener(
                                ActionDispatcher(
                                    fragment,
                                    4
                                )
                            )
                        }
                        toolbarDelegate.updateSaveButtonState(false)
                    }
                }
            }

            2 -> {
                val toolbarDelegate = subject as Level2ToolbarDelegate
                // Uses the same transactionId and visibility guard as kind 1, but only sets the
                // secondary header's title.
                if (code == toolbarDelegate.transactionId) {
                    if (toolbarDelegate.toolbarVisible) {
                        toolbarDelegate.secondaryBinding.headerScreenTitle.text =
                            (payload as SecondaryToolbarFragment).title()
                    }
                }
            }

            // Kinds 3 to 6 only forward the stored values to static helpers, in the argument order
            // each helper takes.
            3 -> ExposureControl.a(
                code,
                payload as ExposureCallback,
                subject as ExposureControl
            )
            4 -> s_2.a(
                subject as CopyOnWriteArraySet<*>,
                code,
                payload as q
            )
            5 -> g0_2.a_2.a(
                subject as g0_2.a_2,
                payload as Pair<*, *>,
                code
            )
            6 -> i_2.c(
                subject as i_2,
                payload as j_2,
                code
            )
            7 -> {
                val syncResult = payload as Badge
                val registry = subject as k_2
                // Looks up the key for this request code, and an unknown code does nothing. With
                // no callback record, or a record without a callback, the key leaves g and the
                // value is stored in f under it.
                val key = registry.a[code]
                if (key != null) {
                    val callbackRecord = registry.e[key]
                    val callback = callbackRecord?.a
                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, syncResult.value)
                    }
                    else {
                        // The callback runs only if removing the key from d succeeds, so a key not
                        // in d, or a second run for the same key, delivers nothing.
                        if (registry.d.remove(key)) {
                            callback.onActivityResult(syncResult.value)
                        }

                    }
                }
            }

            8 -> {
                // Builds a result carrying the SendIntentException under the androidx
                // intent-sender request action and extra names, then hands it to k_2.a with the
                // request code as cancelled.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (subject as k_2).a(
                    code,
                    Activity.RESULT_CANCELED,
                    intent
                )
            }

            else -> ((subject as ResultHolder).sink as ResultSink).deliver(
                code,
                payload as Serializable
            )
        }
    }
}
