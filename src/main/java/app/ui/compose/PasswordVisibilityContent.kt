/*
 * Renders one of several password-field pieces from one shared MutableState, with kind choosing
 * the body. Kind 0 and any unlisted kind pass the state's Boolean to N0_2.a.a. Kind 1 draws a
 * button that flips that Boolean, and kind 2 stacks two lock images and turns the top one. The
 * value's type depends on kind: kind 2 reads a Number, and every other kind reads a Boolean.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import j0.N0_2

// Several composable lambdas over one state merged into one class; kind selects the body.
@Suppress("UNCHECKED_CAST")
class PasswordVisibilityContent(
    val visibleState: MutableState<*>,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> N0_2.a.a(0, null, currentComposer, visibleState.value as Boolean)
            1 -> {
                // The icon and its description both read the state, so a flip updates them
                // together.
                val icon = if (visibleState.value as Boolean) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                val description = if (visibleState.value as Boolean) "Hide password" else "Show password"
                // The click writes back the negated value; the cast is needed because the field is
                // typed MutableState<*>.
                IconButton(onClick = {
                    (visibleState as MutableState<Boolean>).value = !(visibleState.value as Boolean)
                }) {
                    Icon(icon, contentDescription = description)
                }
            }
            2 -> {
                val plain = R.drawable.lock_open_right_24dp_e3e3e3_fill0_wght400_grad0_opsz24
                val purple = R.drawable.lock_open_right_purple_24dp_e3e3e3_fill0_wght400_grad0_opsz24
                Box {
                    Image(painterResource(id = plain), contentDescription = null)
                    // This image is drawn after the plain one, so it sits on top; a value of 30
                    // turns it 30 degrees counter-clockwise.
                    Image(
                        painterResource(id = purple),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .rotate(-(visibleState.value as Number).toFloat()),
                    )
                }
            }
            else -> N0_2.a.a(0, null, currentComposer, visibleState.value as Boolean)
        }
    }
}
