/*
 * One holder class whose meaning depends on type, which the chosen constructor fixes, with count,
 * cond, item and flag reused for different contents in each form. In type 0, format appends the
 * caller's stack trace below a message. Types 2 and 8 merge sheet state changes into one posted
 * Runnable. Type 1 fills direct float buffers with coordinates, and type 3 wraps a
 * GestureDetector. build turns a holder into a type 6 one. format and build cast fields without
 * looking at type, so callers must use only the methods that match the holder's form.
 */
package logging.printer

import android.content.Context
import android.view.GestureDetector
import android.view.View
import app.camera.AlertLevel
import app.camera.PowerLevel
import app.logging.LogLevel
import app.parcel.Checks
import boundary.rules.IntersectionSolver
import com.google.android.gms.common.Feature
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.gms.common.api.internal.RemoteCall
import format.TraceFormatter
import geometry.Vertex
import gesture.GestureCallback
import gesture.GestureListener
import logging.names.LoggerNames
import solver.SolverConfig
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Shared holder; which of its fields are used, and how, depends on [type].
 */
open class LogcatPrinter {

    /**
     * Set only by the constructors: 0 category, 1 vertex buffers, 2 bottom sheet, 3 gesture, 4
     * default, 5 solver, 6 feature list, 7 camera reading, 8 side sheet.
     */
    @JvmField val type: Int
    @JvmField var count: Int = 0
    @JvmField var cond: Any? = null
    @JvmField var item: Any? = null
    @JvmField var flag: Boolean = false

    /** A camera reading's power level and alert level (type 7), under the names the camera list reads. */
    val payload: Any? get() = cond
    /**
     * For type 7 this is the alert level. Other types return whatever item holds.
     */
    val extra: Any? get() = item

    constructor() {
        // Every other field keeps its default value. createDefault then sets flag and count.
        type = 4
    }

    constructor(item: IntersectionSolver?, cond: SolverConfig?, flag: Boolean, count: Int) {
        type = 5
        this.item = item
        this.cond = cond
        this.flag = flag
        this.count = count
    }

    constructor(item: LogcatPrinter?, cond: Array<Feature>?, autoResolve: Boolean, count: Int) {
        type = 6
        this.item = item
        this.cond = cond
        // flag is true only when a feature array is given and autoResolve is requested, so a null
        // array always gives false.
        flag = cond != null && autoResolve
        this.count = count
    }

    constructor(size: Int) {
        type = 1
        val vertices = Array(size) { Vertex() }
        // count is the number of floats per vertex and the step for offset in the copy loop below.
        count = 2
        cond = FloatArray(2 * size)
        // 8 bytes per vertex hold its two 4-byte floats, so size 4 gives 32 bytes, which is 8
        // floats.
        val vertexBuffer = ByteBuffer.allocateDirect(size * 8)
        vertexBuffer.order(ByteOrder.nativeOrder())
        item = vertexBuffer.asFloatBuffer()
        // 32 bytes hold 8 floats, which is four texture coordinate pairs.
        val textureBuffer = ByteBuffer.allocateDirect(32)
        textureBuffer.order(ByteOrder.nativeOrder())
        val textureCoords = textureBuffer.asFloatBuffer()
        val flippedBuffer = ByteBuffer.allocateDirect(32)
        flippedBuffer.order(ByteOrder.nativeOrder())
        val flippedTextureCoords = flippedBuffer.asFloatBuffer()
        (textureCoords as Buffer).clear()
        textureCoords.put(floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f))
        (textureCoords as Buffer).rewind()
        (flippedTextureCoords as Buffer).clear()
        // These are the same four pairs as above, with each y replaced by 1 - y.
        flippedTextureCoords.put(floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f))
        (flippedTextureCoords as Buffer).rewind()
        // A new instance starts with flag false, so the copy always runs here and leaves flag
        // true.
        if (!flag) {
            flag = true
            var offset = 0
            // Vertex i fills coords[2i] and coords[2i + 1] with its x and y.
            for (vertex in vertices) {
                val coords = cond as FloatArray
                coords[offset] = vertex.x
                coords[offset + 1] = vertex.y
                offset += count
            }
            val floats = item as FloatBuffer
            (floats as Buffer).clear()
            // The buffer holds exactly 2 * size floats, so the whole array fits. The rewind after
            // the put lets readers start at position 0.
            floats.put(cond as FloatArray)
            (floats as Buffer).rewind()
        }
    }

    constructor(category: LogLevel, flag: Boolean, count: Int) {
        type = 0
        cond = category
        this.flag = flag
        this.count = count
        System.lineSeparator()
        item = TraceFormatter(18, 0.toByte())
    }

    constructor(level: PowerLevel, count: Int, flag: Boolean, alertLevel: AlertLevel) {
        type = 7
        cond = level
        this.count = count
        this.flag = flag
        item = alertLevel
    }

    constructor(item: SideSheetBehavior<*>?) {
        type = 8
        this.item = item
        // The posted runnable clears flag and applies the latest count as the sheet's state.
        // Several updateSheetOffset calls before it runs therefore post a single runnable, and
        // only the last state is applied.
        cond = Runnable { flag = false; item?.state = count }
    }

    constructor(item: BottomSheetBehavior<*>?) {
        type = 2
        this.item = item
        cond = Runnable { flag = false; item?.state = count }
    }

    constructor(context: Context?, cond: GestureCallback?) {
        type = 3
        this.cond = cond
        count = 0
        // The listener gets this holder, so gesture callbacks can reach cond and count.
        item = GestureDetector(context, GestureListener(this))
    }

    companion object {
        /** The sheet behavior's reference to its view (the libraries keep it in a field of theirs). */
        private fun viewRef(behavior: Any): java.lang.ref.WeakReference<*>? {
            // getDeclaredField searches only the runtime class itself, so if the behavior's class
            // does not declare viewRef, for example a subclass, this throws NoSuchFieldException.
            val field = behavior.javaClass.getDeclaredField("viewRef")
            field.isAccessible = true
            return field.get(behavior) as java.lang.ref.WeakReference<*>?
        }

        @JvmStatic
        fun createDefault(): LogcatPrinter {
            // The result is a type 4 holder with flag true and count 0.
            val builder = LogcatPrinter()
            builder.flag = true
            builder.count = 0
            return builder
        }
    }

    open fun build(): LogcatPrinter {
        // Fails when cond is null, and the cast fails if cond is not a RemoteCall.
        Checks.checkArgument("execute parameter required", (cond as RemoteCall<*, *>?) != null)
        // The new type 6 holder takes this holder as its item and this holder's item as its
        // feature array. A null item therefore gives the new holder flag false.
        return LogcatPrinter(this, item as Array<Feature>?, flag, count)
    }

    /**
     * Any type other than 2 takes the side sheet branch, so only types 2 and 8 can use this
     * without a cast failure.
     */
    open fun updateSheetOffset(state: Int) {
        when (type) {
            2 -> {
                val behavior = item as BottomSheetBehavior<*>
                val reference = viewRef(behavior)
                // Without a live view the new state is dropped and count stays as it was.
                if (reference != null && reference.get() != null) {
                    count = state
                    // flag marks a runnable already posted. While it is set, later calls only
                    // overwrite count, which that runnable reads when it runs.
                    if (!flag) {
                        val view = reference.get() as View
                        val runnable = cond as Runnable
                        view.postOnAnimation(runnable)
                        flag = true
                    }
                }
            }
            else -> {
                val behavior = item as SideSheetBehavior<*>
                val reference = viewRef(behavior)
                if (reference != null && reference.get() != null) {
                    count = state
                    if (!flag) {
                        val view = reference.get() as View
                        val runnable = cond as Runnable
                        view.postOnAnimation(runnable)
                        flag = true
                    }
                }
            }
        }
    }

    open fun format(message: String): String {
        var stackTrace = ""
        // When flag is false, the message is returned unchanged.
        val showTrace = flag
        if (showTrace) {
            val elements = Throwable("LogccatPrinter format").stackTrace
            val length = elements.size
            // Skip every frame up to and including the last logger frame.
            var start = 0
            // Scanning from the end finds the logger frame with the highest index. For example, 8
            // frames with logger frames at 1 and 3 give start 4, which keeps 4 frames. With no
            // match, start stays 0 and the full trace is kept.
            var index = length - 1
            while (index >= 0) {
                if (elements[index].className.contains(LoggerNames.loggerClassName)) {
                    start = index + 1
                    break
                }
                index--
            }
            var size = length - start
            val callerElements = elements.copyOfRange(start, length)
            // A count above 0 caps the frames: count 2 with 4 frames keeps the 2 frames right
            // after the logger. A count of 0 or less keeps them all.
            if (count > 0) {
                size = Math.min(count, size)
            }
            val trimmedElements = callerElements.copyOfRange(0, size)
            val formatter = item as TraceFormatter
            val builder = StringBuilder(256)
            if (size != 0) {
                // A single frame gets one "─" line. Several frames each start with "├", followed
                // by formatter.payload, and the last starts with "└" and has no payload after it.
                if (size == 1) {
                    stackTrace = "\t\u2500 " + trimmedElements[0]
                } else {
                    for (i in 0 until size) {
                        if (i != size - 1) {
                            builder.append("\t\u251c ")
                            builder.append(trimmedElements[i].toString())
                            builder.append(formatter.payload as String)
                        } else {
                            builder.append("\t\u2514 ")
                            builder.append(trimmedElements[i].toString())
                        }
                    }
                    stackTrace = builder.toString()
                }
            }
        }

        val stringFormat = StringBuilder(message)

        // Even when no frames remain, a shown trace still adds a line separator after the message.
        if (showTrace) {
            stringFormat.append(System.lineSeparator())

            stringFormat.append(stackTrace)
        }

        return stringFormat.toString()
    }
}
