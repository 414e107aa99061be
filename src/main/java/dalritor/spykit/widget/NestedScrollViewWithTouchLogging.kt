/*
 * NestedScrollView subclass whose three touch hooks pass each call straight to the superclass, so
 * scrolling and interception are unchanged.
 */
package dalritor.spykit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class NestedScrollViewWithTouchLogging : NestedScrollView {
	/**
	 * LayoutInflater calls this constructor when the view is declared in XML.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	// TOUCH EVENT related
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// Returning true here lets the scroll view take the gesture from its children and send
		// later events to onTouchEvent.
		return super.onInterceptTouchEvent(ev)
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		return super.onTouchEvent(event)
	}

	override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
		super.requestDisallowInterceptTouchEvent(disallowIntercept)
	}

}
