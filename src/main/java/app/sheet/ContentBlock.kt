/*
 * Calls c() on the given F_2 first, then renders the given content.
 */
package app.sheet

import M1.F_2
import androidx.compose.runtime.Composable

@Composable
fun ContentBlock(constraintLayoutContent: F_2, content: @Composable () -> Unit) {
    constraintLayoutContent.c()
    content.invoke()
}
