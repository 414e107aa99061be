/*
 * Maps an integer kind to a one-argument callback over a single MutableState. The class at the end
 * wraps that callback so it can be passed as an object. Most kinds cast the argument and store it,
 * or store a value derived from it. Others toggle a stored Boolean, append to a list held in the
 * state, or call a function held in the state. A wrong argument type throws ClassCastException. A
 * null state throws NullPointerException in every kind except 7 and 18.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sheet

import effects.StateEffectDisposer
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString

// Builds the callback selected by [kindIndex]; each one reads or writes [stateVar].
fun StateSetterBlock(kindIndex: Int, stateVar: MutableState<Any?>?): (Any?) -> Any? =
    when (kindIndex) {
        // Appends the Triple to the ArrayList already held in the state, mutating that list in
        // place instead of assigning a new value.
        0 -> { { value: Any? ->
            val timeSlotsRect = value as Triple<*, *, *>
            (stateVar!!.value as ArrayList<Any?>).add(timeSlotsRect)
            Unit
        } }
        1 -> { { value: Any? ->
            stateVar!!.value = value as Boolean
            Unit
        } }
        // The state holds a function; the argument passes through it and the result is returned as
        // a Float. For example, a doubling function turns 2.5f into 5.0f. This kind and kind 18
        // are the only ones that do not return Unit.
        2 -> { { value: Any? ->
            val input = value as Float
            ((stateVar!!.value as (Float) -> Any?).invoke(input) as Number).toFloat()
        } }
        // Flips the stored Boolean and ignores the argument's value, though the argument must
        // still be a Boolean or the cast throws. Kinds 12 and 17 behave the same.
        3 -> { { value: Any? ->
            value as Boolean
            val state = stateVar!!
            state.value = !(state.value as Boolean)
            Unit
        } }
        4 -> { { value: Any? ->
            stateVar!!.value = value as Boolean
            Unit
        } }
        5 -> { { value: Any? ->
            stateVar!!.value = value as Boolean
            Unit
        } }
        6 -> { { value: Any? ->
            val selection = value as TextAnnotatedStringNode.TextSubstitutionValue
            // The substitution is stored while it is shown, otherwise the original.
            val anchor: AnnotatedString = if (selection.isShowingSubstitution) selection.substitution else selection.original
            stateVar!!.value = anchor
            Unit
        } }
        // Only this kind tolerates a null state: the safe call skips the write. A null list is
        // stored as it is.
        7 -> { { value: Any? ->
            val list = value as List<*>?
            stateVar?.value = list
            Unit
        } }
        // Calls the function held in the state with the Offset, which may be null, and discards
        // the function's result.
        8 -> { { value: Any? ->
            (stateVar!!.value as (Any?) -> Any?).invoke(value as Offset?)
            Unit
        } }
        9 -> { { value: Any? ->
            val focus = value as FocusState
            stateVar!!.value = focus.isFocused
            Unit
        } }
        10 -> { { value: Any? ->
            val focus = value as FocusState
            stateVar!!.value = focus.isFocused
            Unit
        } }
        // Sets the flag to true whatever the argument is; the argument is never cast.
        11 -> { { _: Any? ->
            stateVar!!.value = true
            Unit
        } }
        12 -> { { value: Any? ->
            value as Boolean
            val state = stateVar!!
            state.value = !(state.value as Boolean)
            Unit
        } }
        13 -> { { value: Any? ->
            stateVar!!.value = value as LayoutCoordinates?
            Unit
        } }
        14 -> { { value: Any? ->
            stateVar!!.value = value as LayoutCoordinates?
            Unit
        } }
        // The argument must be a String, but only the flag is set to true; the text itself is not
        // stored.
        15 -> { { value: Any? ->
            value as String
            stateVar!!.value = true
            Unit
        } }
        16 -> { { value: Any? ->
            stateVar!!.value = value as LayoutCoordinates?
            Unit
        } }
        17 -> { { value: Any? ->
            value as Boolean
            val state = stateVar!!
            state.value = !(state.value as Boolean)
            Unit
        } }
        // Returns the disposer built from the state and 8 instead of Unit, without reading the
        // state at this point.
        18 -> { { value: Any? ->
            value as DisposableEffectScope
            StateEffectDisposer(stateVar, 8)
        } }
        // Stores the window position of the node's local origin. For example, a node whose
        // top-left corner sits at (10, 40) in the window stores Offset(10, 40).
        19 -> { { value: Any? ->
            val position = (value as LayoutCoordinates).localToWindow(Offset.Zero)
            stateVar!!.value = position
            Unit
        } }
        20 -> { { value: Any? ->
            stateVar!!.value = value as LayoutCoordinates?
            Unit
        } }
        21 -> { { value: Any? ->
            val focus = value as FocusState
            stateVar!!.value = focus.isFocused
            Unit
        } }
        // Kind 22 and every index outside 0..22 store the String argument.
        22 -> { { value: Any? ->
            stateVar!!.value = value as String
            Unit
        } }
        else -> { { value: Any? ->
            stateVar!!.value = value as String
            Unit
        } }
    }

/**
 * The callback of [kindIndex] over [stateVar] as an object, in the argument order that the
 * composables pass (state first).
 */
class StateSetterBlock(stateVar: MutableState<*>?, kindIndex: Int) :
    (Any?) -> Any? by StateSetterBlock(kindIndex, @Suppress("UNCHECKED_CAST") (stateVar as MutableState<Any?>?))
