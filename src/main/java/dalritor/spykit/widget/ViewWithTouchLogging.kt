/*
 * Plain View whose touch handler only delegates to View, so it keeps standard touch behavior and
 * defaults.
 */
package dalritor.spykit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ViewWithTouchLogging : View {
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

	override fun onTouchEvent(event: MotionEvent): Boolean {
		return super.onTouchEvent(event)
	}

}
