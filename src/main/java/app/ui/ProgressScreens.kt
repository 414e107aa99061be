/*
 * Draws a gold information panel with three image-and-caption columns, followed by a round gold
 * cancel button at the right edge. showCancelProgress holds the animation state. It passes the
 * current animated height as a modifier into showInfoItems, so the panel grows from 0 to 150dp
 * once when it first appears. Captions come from the StringProvider via getString2. Cancel clicks
 * go straight to the caller's onCancelPressed.
 */
@file:JvmName("ProgressScreens")

package app.ui

import app.theme.AppFonts
import app.R
import app.locale.StringProvider
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun showCancelProgress(
    modifier: Modifier,
    onCancelPressed: () -> Unit,
    stringProvider: StringProvider
) {

    // height of the info panel in dp, animated once when shown
    val progress = remember {
        // Starting at 0 means the panel starts collapsed, and remember keeps this one Animatable
        // across recompositions, so the animation is not restarted on every redraw.
        Animatable(0.0f)
    }

    // The Unit key makes the effect run only when this composable enters the composition, not on
    // later recompositions.
    LaunchedEffect(Unit) {
        // No animation spec is given, so the default spring is used, and the target 150f is read
        // as 150dp below.
        progress.animateTo(150f)
    }

    Column(modifier = modifier) {

        // Reading progress.value here recomposes this call on each animation frame, and the height
        // is applied before the background and padding inside showInfoItems. With 10dp padding on
        // each side, the full 150dp leaves 130dp for the images and captions.
        showInfoItems(Modifier.height(progress.value.dp), stringProvider)

        Spacer(modifier = Modifier.height(16.dp))

        // This is the ColumnScope align, which moves only this row to the column's end edge.
        Row(modifier = Modifier.align(Alignment.End).padding(end = 16.dp)) {
            // The button keeps no state and simply forwards clicks to onCancelPressed.
            FloatingActionButton(
                onClick = onCancelPressed,
                modifier = Modifier.size(48.dp, 48.dp),
                shape = CircleShape,
                containerColor = colorResource(R.color.gold)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun showInfoItems(modifier: Modifier, stringProvider: StringProvider) {

    // The caller's modifier comes first, so the gold fill covers the animated height including the
    // 10dp padding rather than only the inner content.
    val paddingMod = modifier
        .background(colorResource(R.color.gold), RectangleShape)
        .padding(horizontal = 10.dp, vertical = 10.dp)
    Box(modifier = paddingMod) {
        Row(verticalAlignment = Alignment.CenterVertically) {

            // All three columns have weight 1f, so they split the row width equally after the two
            // 5dp spacers are taken out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.mystar),
                    contentDescription = null,
                    modifier = Modifier.weight(1f, true),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(5.dp))
                val myValue = stringProvider.getString2(R.string.mystars)
                Text(text = myValue, color = Color.White, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.width(5.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This column has the same layout as the first, but its painter is loaded by a
                // numeric resource id rather than an R reference.
                Image(
                    painter = painterResource(2131231191),
                    contentDescription = null,
                    modifier = Modifier.weight(1f, true),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(5.dp))
                val remaining = stringProvider.getString2(R.string.remainingaf)
                Text(text = remaining, color = Color.White, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.width(5.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This column also loads its painter by a numeric resource id and is otherwise
                // laid out like the other two.
                Image(
                    painter = painterResource(2131231259),
                    contentDescription = null,
                    modifier = Modifier.weight(1f, true),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(5.dp))
                val clicked = stringProvider.getString2(R.string.clickwhenready)
                Text(text = clicked, color = Color.White, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
