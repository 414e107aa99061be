/*
 * Holds small fixed lambdas for map source and layer setup, sheet state checks, cursor movement in
 * text editing, link annotations, text-processing activities and number labels.
 * ShapeLambdaFunction exposes them through one untyped function: its mode picks a lambda, and the
 * argument is cast to that lambda's receiver or parameter type. If the argument has the wrong type
 * for its mode, the cast throws ClassCastException.
 */
package app.map.advanced

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.widget.TextView
import animation.Orientation
import app.channel.LinkedNode
import app.editing.EditingSession
import app.scope.Scope2
import app.sheet.SheetState
import app.store.Store
import app.store.Keys
import app.text.AnnotatedRange
import app.text.LinkAnnotationHolder
import app.text.PointerInputState
import app.text.SpanStyleData
import app.textinput.InputState
import app.textinput.SelectionRange
import app.ui5.ListItemContent
import app.ui5.SliderState
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import java.time.LocalDate
import kotlin.random.Random

/**
 * Modes 0 to 2 give a source an empty feature collection. Modes 3 and 4 read source layer
 * "parcels" at zero fill opacity, so the fill is invisible.
 */
private val ShapeLambdaFunction_0: GeoJsonSource.Builder.() -> Unit = { featureCollection(ShapeLayerHelper.EMPTY_COLLECTION) }
private val ShapeLambdaFunction_1: GeoJsonSource.Builder.() -> Unit = { featureCollection(ShapeLayerHelper.EMPTY_COLLECTION) }
private val ShapeLambdaFunction_2: GeoJsonSource.Builder.() -> Unit = { featureCollection(ShapeLayerHelper.EMPTY_COLLECTION) }
private val ShapeLambdaFunction_3: FillLayerDsl.() -> Unit = {
    sourceLayer("parcels")
    fillOpacity(0.0)
}
private val ShapeLambdaFunction_4: FillLayerDsl.() -> Unit = {
    sourceLayer("parcels")
    fillOpacity(0.0)
}
/**
 * Mode 5 is true for every sheet state except HalfExpanded.
 */
private val ShapeLambdaFunction_5: (SheetState) -> Boolean = { it != SheetState.HalfExpanded }
/**
 * Modes 6 to 10 and 21 do nothing and return Unit.
 */
private val ShapeLambdaFunction_6: PointerInputState?.() -> Unit = { }
private val ShapeLambdaFunction_7: PointerInputState?.() -> Unit = { }
private val ShapeLambdaFunction_8: Scope2?.() -> Unit = { }
private val ShapeLambdaFunction_9: Scope2?.() -> Unit = { }
private val ShapeLambdaFunction_10: InputState?.() -> Unit = { }
/**
 * Mode 11 measures the step back to the previous boundary. It returns null at offset 0 or below.
 * Otherwise it asks the navigator for the boundary before cursor - 1 and moves back one code point
 * when there is no navigator or the result is negative. For example, cursor 5 with boundary 3
 * gives SelectionRange(2, 0).
 */
private val ShapeLambdaFunction_11: EditingSession.() -> SelectionRange? = {
    val text = textField.text
    // the cursor is the end offset packed in the low 32 bits of the selection
    val sel = selection
    val cursor = (sel and 0xffffffffL).toInt()
    val prev = if (cursor <= 0) {
        -1
    } else {
        ListItemContent.navigator()?.let { nav ->
            val p = nav.previousBoundary(text, cursor - 1)
            if (p >= 0) p else if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
        } ?: if (cursor > 0) Character.offsetByCodePoints(text, cursor, -1) else -1
    }
    if (prev == -1) null else SelectionRange((selection and 0xffffffffL).toInt() - prev, 0)
}
/**
 * Mode 12 gives the distance forward to the next boundary as the second value. For example, cursor
 * 3 with boundary 7 gives SelectionRange(0, 4). It returns null when followingBoundary returns -1.
 */
private val ShapeLambdaFunction_12: EditingSession.() -> SelectionRange? = {
    val t = textField.text
    val sel = selection
    val nextRaw = ListItemContent.followingBoundary((sel and 0xffffffffL).toInt(), t)
    if (nextRaw == -1) null else SelectionRange(0, nextRaw - (selection and 0xffffffffL).toInt())
}
/**
 * Modes 13 to 16 measure from the cursor to the selection or composing start or end. A start goes
 * in the first slot as cursor minus start, and an end goes in the second slot as end minus cursor.
 * Each returns null when that position is absent.
 */
private val ShapeLambdaFunction_13: EditingSession.() -> SelectionRange? = {
    selectionStart()?.let { SelectionRange((selection and 0xffffffffL).toInt() - it.toInt(), 0) }
}
private val ShapeLambdaFunction_14: EditingSession.() -> SelectionRange? = {
    selectionEnd()?.let { SelectionRange(0, it.toInt() - (selection and 0xffffffffL).toInt()) }
}
private val ShapeLambdaFunction_15: EditingSession.() -> SelectionRange? = {
    composingStart()?.let { SelectionRange((selection and 0xffffffffL).toInt() - it.toInt(), 0) }
}
private val ShapeLambdaFunction_16: EditingSession.() -> SelectionRange? = {
    composingEnd()?.let { SelectionRange(0, it.toInt() - (selection and 0xffffffffL).toInt()) }
}
/**
 * Mode 17 rebuilds a SliderState from a list. Index 0 must be the Float value and index 1 a
 * Boolean, where true means vertical. A shorter list or other element types throw.
 */
private val ShapeLambdaFunction_17: (List<Any>) -> SliderState = {
    SliderState(
        orientation = if (it[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
        value = it[0] as Float
    )
}
/**
 * Mode 18 checks whether the range holds a LinkAnnotationHolder whose link has a url, interaction,
 * click action or styles set. If so, it returns the range plus a second range over the same start
 * and end, carrying the url or a default SpanStyleData when the url is null. Otherwise the list
 * holds only the original range.
 */
private val ShapeLambdaFunction_18: AnnotatedRange<*>.() -> List<AnnotatedRange<*>> = {
    (annotation as? LinkAnnotationHolder)
        ?.link()
        ?.takeUnless { it.url == null && it.linkInteraction == null && it.clickAction == null && it.styles == null }
        ?.let { arrayListOf(this, AnnotatedRange(start, end, (annotation as LinkAnnotationHolder).link()?.url ?: SpanStyleData())) }
        ?: arrayListOf(this)
}
/**
 * Mode 19 stores Unit under Keys.SELECTION.
 */
private val ShapeLambdaFunction_19: Store.() -> Unit = { set(Keys.SELECTION, Unit) }
/**
 * Mode 20 lists activities that handle the Android PROCESS_TEXT action for plain text. It keeps
 * this context's own package, plus exported activities that either need no permission or need one
 * this context has been granted.
 */
private val ShapeLambdaFunction_20: Context.() -> List<ResolveInfo> = {
    packageManager.queryIntentActivities(
        Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
        0
    ).filter {
        packageName == it.activityInfo.packageName ||
            (it.activityInfo.exported && (it.activityInfo.permission == null || checkSelfPermission(it.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))
    }
}
private val ShapeLambdaFunction_21: LocalDate.() -> Unit = { }
/**
 * Modes 22 and 23 read the node data's value and label.
 */
private val ShapeLambdaFunction_22: LinkedNode<String, String>.() -> String = { data.value }
private val ShapeLambdaFunction_23: LinkedNode<String, String>.() -> String = { data.label }
/**
 * Mode 24 splits the second element on commas and picks one piece at random. "a,b" yields "a" or
 * "b", and text with no comma comes back whole.
 */
private val ShapeLambdaFunction_24: Pair<String, CharSequence>.() -> String = { second.split(",").random(Random.Default) }
private val ShapeLambdaFunction_25: (Context) -> TextView = { TextView(it) }
/**
 * Mode 26 is true for multiples of 5, including 0 and -10.
 */
private val ShapeLambdaFunction_26: (Int) -> Boolean = { it % 5 == 0 }
/**
 * Mode 27 pads to at least two characters: 7 gives "07", while 12 and 123 are unchanged.
 */
private val ShapeLambdaFunction_27: Int.() -> String = { toString().padStart(2, '0') }
/**
 * Mode 28 maps 0 to "12" and 12 to "00". Every other value is printed as is, so 5 gives "5".
 */
private val ShapeLambdaFunction_28: Int.() -> String = {
    when (this) {
        0 -> "12"
        12 -> "00"
        else -> toString()
    }
}

// Selects one of the lambdas above by its index
class ShapeLambdaFunction(val mode: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> ShapeLambdaFunction_0(o as GeoJsonSource.Builder)
        1 -> ShapeLambdaFunction_1(o as GeoJsonSource.Builder)
        2 -> ShapeLambdaFunction_2(o as GeoJsonSource.Builder)
        3 -> ShapeLambdaFunction_3(o as FillLayerDsl)
        4 -> ShapeLambdaFunction_4(o as FillLayerDsl)
        5 -> ShapeLambdaFunction_5(o as SheetState)
        6 -> ShapeLambdaFunction_6(o as PointerInputState?)
        7 -> ShapeLambdaFunction_7(o as PointerInputState?)
        8 -> ShapeLambdaFunction_8(o as Scope2?)
        9 -> ShapeLambdaFunction_9(o as Scope2?)
        10 -> ShapeLambdaFunction_10(o as InputState?)
        11 -> ShapeLambdaFunction_11(o as EditingSession)
        12 -> ShapeLambdaFunction_12(o as EditingSession)
        13 -> ShapeLambdaFunction_13(o as EditingSession)
        14 -> ShapeLambdaFunction_14(o as EditingSession)
        15 -> ShapeLambdaFunction_15(o as EditingSession)
        16 -> ShapeLambdaFunction_16(o as EditingSession)
        17 -> ShapeLambdaFunction_17(o as List<Any>)
        18 -> ShapeLambdaFunction_18(o as AnnotatedRange<*>)
        19 -> ShapeLambdaFunction_19(o as Store)
        20 -> ShapeLambdaFunction_20(o as Context)
        21 -> ShapeLambdaFunction_21(o as LocalDate)
        22 -> ShapeLambdaFunction_22(o as LinkedNode<String, String>)
        23 -> ShapeLambdaFunction_23(o as LinkedNode<String, String>)
        24 -> ShapeLambdaFunction_24(o as Pair<String, CharSequence>)
        25 -> ShapeLambdaFunction_25(o as Context)
        26 -> ShapeLambdaFunction_26(o as Int)
        27 -> ShapeLambdaFunction_27(o as Int)
        28 -> ShapeLambdaFunction_28(o as Int)
        else -> {
            // Any mode outside 0 to 28 still requires an Int: the cast throws on anything else
            // before true is returned.
            o as Int
            true
        }
    }
}
