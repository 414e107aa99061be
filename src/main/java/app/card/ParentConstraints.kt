package app.card

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins an element to the top and start edges of its parent.
 */
val ParentConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}
