/*
 * Extension on i_2 that appends to a a new d_2 built from the receiver, anchor, margin, 0f and 1.
 */
package app.settings.ui

import M1.i_2

@androidx.compose.runtime.Stable
fun i_2.addEndAnchor(anchor: M1.k_2, margin: Float = 0f) {
    a.add(M1.d_2(this, anchor, margin, 0.0f, 1))
}
