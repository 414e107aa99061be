// Stand-in for the Material spinner widget (com.tiper:material-spinner), which no registry serves:
// a text-input layout that reports the selection of one of its items to one listener. Only the
// members that the app's spinner subclass uses are here.
package com.tiper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout

open class MaterialSpinner(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    /** Told when an item is selected or the selection is cleared. */
    interface OnItemSelectedListener {
        fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long)
        fun onNothingSelected(parent: MaterialSpinner)
    }

    var onItemSelectedListener: OnItemSelectedListener? = null
}
