package dalritor.applink.promocode.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.dispatch.FocusDispatcher

/**
 * The promo-code field. A focus listener set on it is kept as [delegateFocusListener] and runs
 * first when the focus changes; while the field keeps the focus, the cursor then goes to the end
 * of what was typed.
 */
class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    var delegateFocusListener: OnFocusChangeListener? = null

    /** Set when the user moves the cursor; cleared when the focus moves it. */
    var selectionChanged: Boolean = false

    /** The code as typed. */
    val rawText: String?
        get() = text?.toString()

    init {
        super.setOnFocusChangeListener(FocusDispatcher(this, 3))
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        delegateFocusListener = listener
    }

    /** The position just after the last character typed. */
    fun maskedSelectionEnd(): Int = text?.length ?: 0

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChanged = true
    }
}
