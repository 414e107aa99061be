/*
 * Extension on i_2 that appends a d_2 to a, like addEndAnchor but passing 0 where that passes 1.
 */
package app.settings.ui

import M1.i_2

@androidx.compose.runtime.Stable
fun i_2.addStartAnchor(anchor: M1.j_2, margin: Float = 0f) {
    a.add(M1.d_2(this, anchor, margin, 0.0f, 0))
}
