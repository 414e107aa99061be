package app.settings.ui

import android.widget.EditText

/** The field's text, empty when it has none. */
fun EditText.getTextString(): String = text?.toString().orEmpty()

/** The same text, with the field passed as the argument. */
@JvmName("getTextStringOf")
fun getTextString(editText: EditText): String = editText.getTextString()
