/*
 * A zero-argument function whose behaviour is picked by selector, with each branch casting target
 * to the type it needs; a target of the wrong type fails with ClassCastException. The branches
 * check popup readiness and run a traced position dispatch. They also remove a file path from a
 * shared collection under a lock, produce certificate lists, validate a preferences file name and
 * build input-method objects for a view.
 */
package compose

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import keyboard.ViewRef
import r1.b_2
import r2.T_2
import textinput.InputConnectionSource
import w9.k_2

class CaseDispatchLambda(val target: Any?, val selector: Int) : Function0<Any?> {
    /**
     * Wrapping a plain function selects branch 3, the certificate list that falls back to empty.
     */
    constructor(function: Function0<*>): this(target = function, selector = 3)

    override operator fun invoke(): Any? {
        when(selector){
            0 -> {
                // True only once both values have been written, which PopupStateUpdater does for
                // anchorBounds and windowSize.
                val allValuesReady = (target as PopupLayout).anchorBounds.value != null
                        && target.windowSize.value != null
                return allValuesReady
            }
            1 -> {
                val positionDispatcher = target as b_2
                // h is cleared before a() runs, and the try/finally keeps the trace section
                // balanced even if a() throws.
                positionDispatcher.h = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    positionDispatcher.a()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            2 -> {
                // The removal holds the lock on T_2.d, so it is serialised with other code that
                // locks the same object.
                synchronized(T_2.d){
                    T_2.c.remove((target as File).absolutePath)
                }

                return Unit
            }
            3 -> {
                // An unverified peer yields an empty list instead of an exception; any other
                // exception still propagates.
                val peerCerts = try {
                    (target as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Certificate>()
                }

                return peerCerts
            }
            4 -> {
                val file = (target as Function0<*>).invoke() as File
                // Any other extension throws IllegalStateException with this message; for example
                // settings.json fails and settings.preferences_pb passes.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match " +
                            "required extension for Preferences file: preferences_pb"
                }
                return file.absoluteFile
            }
            5 -> {
                // Throws NullPointerException when e is null, and a ClassCastException if any
                // element is not an X509Certificate.
                val handshake = (target as k_2).e!!
                val x509Certificates = (handshake.a() as Iterable<*>).map {
                    it as X509Certificate
                }
                return x509Certificates
            }
            6 -> {
                val view = target as ViewRef
                return (view.view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            else ->
            {
                // Every selector outside 0 to 6 lands here; the connection is created with
                // fullEditor set to false.
                val inputConnection = target as InputConnectionSource
                return BaseInputConnection(inputConnection.view, false)
            }
        }
    }
}
