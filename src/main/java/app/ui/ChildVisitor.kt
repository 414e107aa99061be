package app.ui

import android.view.View

/**
 * A step run on each child of the photo page's container ([kind] = the caller's step number).
 * Kind 22, the only one built (the photo viewer's return from fullscreen), shows the child
 * again, as the page does for every child when it leaves fullscreen.
 */
class ChildVisitor(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.VISIBLE
    }
}
