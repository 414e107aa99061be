/*
 * Scroll view for onboarding forms that jumps to the bottom after a registered text field gains
 * focus. The focus listener set in addEditText raises needsScroll. The next onLayout then posts
 * fullScroll(FOCUS_DOWN) to the main thread, so the scroll runs after the current layout pass.
 */
package dalritor.applink.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputEditText
import app.mainthread.MainHandlerHolder

class OnboardingScrollView(context: Context, attrs: AttributeSet): ScrollView(context, attrs) {

    internal var needsScroll = false

    internal var focusedView: View? = null

    var enableOnLayoutChangeScrollDown = true

    internal val editTexts = mutableListOf<TextInputEditText>()


    fun addEditText(editText: TextInputEditText) {
        editTexts.add(editText)
        // remembers the focused field so the next layout pass scrolls down
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                focusedView = view
                needsScroll = true
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // needsScroll is not cleared in this class. Once a field has gained focus, each later
        // layout posts another scroll while enableOnLayoutChangeScrollDown stays true.
        if (enableOnLayoutChangeScrollDown && needsScroll) {
            MainHandlerHolder.post { scrollDown() }
        }
    }

    private fun scrollDown() {
        fullScroll(View.FOCUS_DOWN)
    }

    companion object {
        const val INITIAL_SCROLL = 0
    }
}
