package dalritor.applink.app.home.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView

/*
    Bottom navigation view that ignores any relative padding set on it.
*/
class HomeBottomNavigationView(
    context: Context,
    attrs: AttributeSet?
) : BottomNavigationView(context, attrs) {

    /**
     * Every relative padding call is dropped, so padding set with setPadding or from layout
     * attributes stays as it is.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {}
}
