package app.editing

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A text field's prepared selection, as the key-command lambdas merged into
 * app.map.advanced.ShapeLambdaFunction (11 to 16) read it. Compose's own key handling runs its copy
 * of those lambdas on its own prepared selection, so nothing in the app creates one.
 */
interface EditingSession {
    val textField: TextFieldValue

    /** The selection packed as TextRange packs it: start in the high 32 bits, end in the low 32. */
    val selection: Long

    /** Where deleting back to the start of the previous word stops; null when there is none. */
    fun selectionStart(): Int?

    /** Where deleting forward to the end of the next word stops; null when there is none. */
    fun selectionEnd(): Int?

    /** The start of the cursor's line; null without a layout. */
    fun composingStart(): Int?

    /** The end of the cursor's line; null without a layout. */
    fun composingEnd(): Int?
}
